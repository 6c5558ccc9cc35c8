/*
 * Drives the account and profile screens in Robolectric against the shared server from Backend,
 * reading verification codes and stored users straight from the server's store. Each test
 * registers its own phone number because the store lives for the whole run and is never reset.
 * Server replies come on the HTTP client's threads and are posted to the main looper, so every
 * check that depends on a reply goes through Backend.await, which pumps that looper. Toasts from
 * local input checks are asserted right after the click instead.
 */
package com.android.haocai;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.android.haocai.activity.BonusRuleActivity;
import com.android.haocai.activity.FeedBackActivity;
import com.android.haocai.activity.ForgotPswActivity;
import com.android.haocai.activity.ModifyPasswordActivity;
import com.android.haocai.activity.ModifyPhoneActivity;
import com.android.haocai.activity.ModifyUserInfoActivity;
import com.android.haocai.activity.MyBonusActivity;
import com.android.haocai.activity.UserLoginActivity;
import com.android.haocai.model.UserInfoModel;
import com.android.haocai.userinfo.UserInfoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import backend.User;

import static com.android.haocai.Backend.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account and personal screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    private static String text(Activity activity, int id) {
        // The id must belong to a TextView or a subclass of it, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types the code the server sent to the phone for the type and the password, submits, waits until the screen closes. */
    private static void submitWithCode(Activity screen, String phone, String type, int codeId, int passwordId,
            String password, int submitId) throws Exception {
        // The code request runs in the background, so the code is read only after the store holds
        // one for this phone and type. The type must match what the screen sends, such as reset,
        // modify or newbind.
        Backend.await(() -> SERVER.store.lastCode(phone, type) != null);
        Backend.type(screen, codeId, SERVER.store.lastCode(phone, type));
        Backend.type(screen, passwordId, password);
        screen.findViewById(submitId).performClick();
        // The screen finishes only on a successful reply; a refused submission makes this wait
        // fail after ten seconds.
        Backend.await(screen::isFinishing);
    }

    /** Logging in with the old password is refused, then the new one logs in. */
    private static void onlyNewPasswordLogsIn(String phone, String oldPassword, String newPassword) throws Exception {
        UserLoginActivity old = Backend.login(phone, oldPassword);
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login keeps the login screen open.
        assertFalse(old.isFinishing());
        UserLoginActivity login = Backend.login(phone, newPassword);
        Backend.await(login::isFinishing);
        assertEquals(phone, UserInfoCache.getUserInfo(login).getMobile());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        Backend.register("13930000001", "oldpass1");
        ForgotPswActivity screen = Robolectric.setupActivity(ForgotPswActivity.class);
        Backend.type(screen, R.id.activity_forgot_psw_phone, "13930000001");
        // The code request has to go out before submitWithCode, which waits for the code it
        // produces.
        screen.findViewById(R.id.activity_forgot_psw_get_code).performClick();
        submitWithCode(screen, "13930000001", "reset", R.id.activity_forgot_psw_verification_code,
                R.id.activity_forgot_psw_password, "newpass1", R.id.activity_forgot_psw_submit);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        onlyNewPasswordLogsIn("13930000001", "oldpass1", "newpass1");
    }

    @Test
    public void resetRefusesShortCodeAndPassword() {
        ForgotPswActivity screen = Robolectric.setupActivity(ForgotPswActivity.class);
        Backend.type(screen, R.id.activity_forgot_psw_phone, "13930000002");
        Backend.type(screen, R.id.activity_forgot_psw_verification_code, "123");
        Backend.type(screen, R.id.activity_forgot_psw_password, "newpass2");
        screen.findViewById(R.id.activity_forgot_psw_submit).performClick();
        // No await: this toast appears on the click itself. The phone is never registered, so only
        // the local checks are exercised.
        assertEquals(screen.getString(R.string.reg_verification_digit_hint), ShadowToast.getTextOfLatestToast());
        // Four digits pass the code check, so the next toast can only come from the password
        // length check on the five-character password.
        Backend.type(screen, R.id.activity_forgot_psw_verification_code, "1234");
        Backend.type(screen, R.id.activity_forgot_psw_password, "short");
        screen.findViewById(R.id.activity_forgot_psw_submit).performClick();
        assertEquals(screen.getString(R.string.reg_password_digit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changedPasswordWorksAtNextLogin() throws Exception {
        // signIn registers with secret plus the last four digits, here secret0003, which is why
        // that is the old password below.
        Backend.signIn("13930000003");
        // the screen asks for a code to the cached mobile as it opens
        ModifyPasswordActivity screen = Robolectric.setupActivity(ModifyPasswordActivity.class);
        submitWithCode(screen, "13930000003", "modify", R.id.code, R.id.password, "changed3", R.id.btn_submit);
        onlyNewPasswordLogsIn("13930000003", "secret0003", "changed3");
    }

    @Test
    public void phoneChangeShowsOnServerAndInCache() throws Exception {
        // The returned User is the server's live object in this JVM, so its fields show
        // server-side changes directly.
        User user = Backend.signIn("13930000004");
        ModifyPhoneActivity screen = Robolectric.setupActivity(ModifyPhoneActivity.class);
        Backend.type(screen, R.id.phone, "13930000005");
        screen.findViewById(R.id.sendCode).performClick();
        // The code goes to the new number, and the password field takes the account's current
        // password, secret0004 from signIn.
        submitWithCode(screen, "13930000005", "newbind", R.id.code, R.id.password, "secret0004", R.id.btn_modify);
        assertEquals("13930000005", user.mobile);
        assertEquals(user, SERVER.store.usersByPhone.get("13930000005"));
        // The old number's entry is removed, not just shadowed by the new one.
        assertFalse(SERVER.store.usersByPhone.containsKey("13930000004"));
        assertEquals("13930000005", UserInfoCache.getUserInfo(screen).getMobile());
    }

    @Test
    public void profileEditComesBackFromServer() throws Exception {
        Backend.signIn("13930000006");
        ModifyUserInfoActivity screen = Robolectric.setupActivity(ModifyUserInfoActivity.class);
        // The server's default nick, which ends with the phone's last four digits.
        assertEquals("用户0006", text(screen, R.id.info_nick));
        Backend.type(screen, R.id.info_nick, "小厨");
        Backend.type(screen, R.id.introduction, "爱做饭");
        screen.findViewById(R.id.female).performClick();
        // tv_retry_tip is the view that submits the form on this screen.
        screen.findViewById(R.id.tv_retry_tip).performClick();
        Backend.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A fresh login reloads the profile from the server, so the checks below prove the edit
        // was stored there and not only cached.
        UserLoginActivity login = Backend.login("13930000006", "secret0006");
        Backend.await(login::isFinishing);
        UserInfoModel user = UserInfoCache.getUserInfo(login);
        assertEquals("小厨", user.getNick());
        assertEquals("F", user.getGender());
        assertEquals("爱做饭", user.getIntroduction());
    }

    @Test
    public void pointsReflectRecordedActions() throws Exception {
        User user = Backend.signIn("13930000007");
        // Held on the store's lock because the server's own threads use the same store.
        synchronized (SERVER.store) {
            SERVER.store.addPoints(user, "COOK");
            SERVER.store.addPoints(user, "COOK");
            SERVER.store.addPoints(user, "MENU_SHARE");
        }
        MyBonusActivity screen = Robolectric.setupActivity(MyBonusActivity.class);
        // Points arrive asynchronously, so the total is awaited first. Two COOK actions show 10
        // and one MENU_SHARE shows 5, so the total is 2 × 5 + 5 = 15.
        Backend.await(() -> "15".equals(text(screen, R.id.total_points)));
        assertEquals("10", text(screen, R.id.cook));
        assertEquals("5", text(screen, R.id.menu_share));
        assertEquals("0", text(screen, R.id.upload_menu));

        screen.findViewById(R.id.error_tip_icon).performClick();
        assertEquals(BonusRuleActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackIsStored() throws Exception {
        User user = Backend.signIn("13930000008");
        FeedBackActivity screen = Robolectric.setupActivity(FeedBackActivity.class);
        Backend.type(screen, R.id.activity_feedback_input, "希望多些素菜");
        screen.findViewById(R.id.tv_retry_tip).performClick();
        Backend.await(screen::isFinishing);
        assertEquals(screen.getString(R.string.feedback_submit_success), ShadowToast.getTextOfLatestToast());
        // Feedback is stored as a list per user id, holding just this entry.
        assertEquals(Collections.singletonList("希望多些素菜"), SERVER.store.feedback.get(user.id));
    }

    @Test
    public void logoutClearsTheAccount() throws Exception {
        Backend.signIn("13930000009");
        Context context = RuntimeEnvironment.getApplication();
        // A top-level file and a nested directory in the cache let the test check that logout
        // deletes the cache recursively.
        File cached = new File(context.getCacheDir(), "image.jpg");
        assertTrue(cached.createNewFile());
        File nested = new File(context.getCacheDir(), "picasso-cache/image.jpg");
        assertTrue(nested.getParentFile().mkdirs() && nested.createNewFile());
        // Cleared so the push log checked below can only come from this logout.
        ShadowLog.clear();

        UserInfoCache.logout(context);
        // Runs whatever logout queued on the main looper before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(UserInfoCache.isLoggedIn(context));
        assertEquals("", UserInfoCache.getToken(context));
        assertFalse(cached.exists());
        assertFalse(nested.getParentFile().exists());
        // the alias goes through AliasSetter and the push stand-in, whose answer the app logs
        assertTrue(ShadowLog.getLogsForTag("JPush").stream()
                .anyMatch(log -> log.msg.equals("Set tag and alias success")));
    }
}
