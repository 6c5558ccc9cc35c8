package com.android.haocai;

import android.content.Intent;
import android.widget.EditText;

import com.android.haocai.activity.GetVerificationCodeActivity;
import com.android.haocai.activity.RegisterActivity;
import com.android.haocai.activity.UserLoginActivity;
import com.android.haocai.userinfo.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    static {
        Backend.SERVER.url();
    }

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers through the two register screens; returns the phone. */
    static String register(String phone, String password) throws Exception {
        GetVerificationCodeActivity first = Robolectric.setupActivity(GetVerificationCodeActivity.class);
        type(first, R.id.activity_get_verification_code_phone, phone);
        first.findViewById(R.id.activity_get_verification_code_next).performClick();
        Intent next = shadowOf(first).getNextStartedActivity();
        final RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        Backend.await(() -> SERVER.store.lastCode(phone, "register") != null);
        type(register, R.id.activity_register_code, SERVER.store.lastCode(phone, "register"));
        type(register, R.id.activity_register_password, password);
        register.findViewById(R.id.activity_register_submit).performClick();
        Backend.await(register::isFinishing);
        return phone;
    }

    static UserLoginActivity login(String phone, String password) {
        UserLoginActivity login = Robolectric.setupActivity(UserLoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void registerThenLogIn() throws Exception {
        register("13800000001", "secret1");
        assertTrue(SERVER.store.usersByPhone.containsKey("13800000001"));

        UserLoginActivity login = login("13800000001", "secret1");
        Backend.await(login::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserInfoCache.isLoggedIn(login));
        String token = UserInfoCache.getUserName(login);
        assertEquals("13800000001", SERVER.store.usersByToken.get(token).mobile);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        register("13800000002", "secret2");
        UserLoginActivity login = login("13800000002", "wrong-one");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!login.isFinishing());
        assertNull(UserInfoCache.getUserInfo(login));
    }
}
