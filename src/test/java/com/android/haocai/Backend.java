/*
 * Shared test helpers. SERVER is created when Backend is first touched, once per JVM, and sets
 * haocai.api on the way, so a test must touch Backend before app code loads ApiUrls. register,
 * login and signIn go through the real screens and read verification codes from the server's
 * store. await pumps the main looper between checks, so replies posted by the HTTP client are
 * delivered.
 */
package com.android.haocai;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.android.haocai.activity.GetVerificationCodeActivity;
import com.android.haocai.activity.RegisterActivity;
import com.android.haocai.activity.UserLoginActivity;
import com.android.haocai.database.HCDatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the tests: one backend stand-in for the whole test run, which the app is
 * pointed at (haocai.api, read when ApiUrls loads), and waiting on the main looper for the
 * replies that the app's HTTP client posts there.
 */
public final class Backend {

    public static final BackendServer SERVER = start();

    private static BackendServer start() {
        // Port 0 lets the server take any free port, and url() gives its address.
        BackendServer server = BackendServer.start(0);
        System.setProperty("haocai.api", server.url());
        return server;
    }

    /** Runs the main looper until done() holds, for at most ten seconds. */
    public static void await(Callable<Boolean> done) throws Exception {
        // Ten seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Delivers the replies posted so far; the short sleep gives the client threads time to
            // post more.
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }

    /**
     * The id must belong to an EditText, or the cast fails.
     */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers the phone through the two register screens, reading the code the server sent. */
    public static void register(String phone, String password) throws Exception {
        GetVerificationCodeActivity first = Robolectric.setupActivity(GetVerificationCodeActivity.class);
        type(first, R.id.activity_get_verification_code_phone, phone);
        first.findViewById(R.id.activity_get_verification_code_next).performClick();
        // Robolectric does not launch started activities, so the intent the first screen started,
        // with whatever it carries, is used to build the second.
        Intent next = shadowOf(first).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // The code request is asynchronous, so the code is read only once the store holds one for
        // this phone.
        await(() -> SERVER.store.lastCode(phone, "register") != null);
        type(register, R.id.activity_register_code, SERVER.store.lastCode(phone, "register"));
        type(register, R.id.activity_register_password, password);
        register.findViewById(R.id.activity_register_submit).performClick();
        await(register::isFinishing);
    }

    /** Fills in and submits the login screen; the reply is still to come. */
    public static UserLoginActivity login(String phone, String password) {
        // Returns right after the click; callers await finishing on success or a toast on refusal.
        UserLoginActivity login = Robolectric.setupActivity(UserLoginActivity.class);
        type(login, R.id.edt_phone, phone);
        type(login, R.id.edt_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** A new user, registered and logged in through the screens; returns the backend's user. */
    public static backend.User signIn(String phone) throws Exception {
        // The password is secret plus the phone's last four characters, for example secret0003 for
        // a number ending in 0003, so the phone needs at least four characters.
        register(phone, "secret" + phone.substring(phone.length() - 4));
        UserLoginActivity login = login(phone, "secret" + phone.substring(phone.length() - 4));
        await(login::isFinishing);
        // The server runs in this JVM, so this is its live User object.
        return SERVER.store.usersByPhone.get(phone);
    }

    /** A new empty database for the test: the app keeps its helper in a static field. */
    public static HCDatabaseHelper freshDatabase() throws Exception {
        Field shared = HCDatabaseHelper.class.getDeclaredField("mDbHelper");
        shared.setAccessible(true);
        // Clearing the static field makes getInstance build a new helper.
        shared.set(null, null);
        return HCDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }
}
