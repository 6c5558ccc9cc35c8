/*
 * Registers and logs in through the real screens against Backend's shared server, then checks the
 * server's maps and the app's UserInfoCache. Each test uses its own phone number because the
 * server store lasts the whole run.
 */
package com.android.haocai;

import com.android.haocai.activity.UserLoginActivity;
import com.android.haocai.userinfo.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerThenLogIn() throws Exception {
        Backend.register("13800000001", "secret1");
        assertTrue(SERVER.store.usersByPhone.containsKey("13800000001"));

        UserLoginActivity login = Backend.login("13800000001", "secret1");
        Backend.await(login::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(UserInfoCache.isLoggedIn(login));
        String token = UserInfoCache.getToken(login);
        // The token the app cached maps back, in the server's usersByToken, to the same account.
        assertEquals("13800000001", SERVER.store.usersByToken.get(token).mobile);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Backend.register("13800000002", "secret2");
        UserLoginActivity login = Backend.login("13800000002", "wrong-one");
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves the screen open and caches no user info.
        assertTrue(!login.isFinishing());
        assertNull(UserInfoCache.getUserInfo(login));
    }
}
