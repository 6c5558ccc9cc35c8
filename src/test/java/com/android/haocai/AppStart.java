/*
 * Runs the app from outside a test suite. main starts a backend.BackendServer in a child JVM on a
 * free port, waits until it accepts connections, and points the app at it through system
 * properties. It then runs this class's single test through JUnitCore, so Robolectric sets up the
 * app. start launches the LAUNCHER activity and follows whatever activities each top screen starts
 * for about three seconds of looper time. It then prints and renders the screen on top.
 */
package com.android.haocai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the backend stand-in as its own process, then the app in Robolectric
 * from the manifest's LAUNCHER activity, follows the screens it opens for a few seconds of app
 * time, prints the visible texts of the screen on top and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) throws Exception {
        int port;
        // Port 0 makes the system choose a free port; the socket is closed so the child can bind
        // that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        new File("target").mkdirs();
        Process backend = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "backend.BackendServer", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(new File("target/backend.log")).start();
        // Stops the child JVM when this one exits, including through System.exit below.
        Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
        // Tries to connect up to 101 times, 100 ms apart, for about ten seconds, and rethrows the
        // last failure.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException notYet) {
                if (i == 100) {
                    throw notYet;
                }
                Thread.sleep(100);
            }
        }
        // Set before the test starts, so the app, which reads it when ApiUrls loads, reaches the
        // child server.
        System.setProperty("haocai.api", "http://127.0.0.1:" + port);
        // as the tests' argLine (pom.xml) has them
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("robolectric.bindRealServices", "true");
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit status is 0 only if the test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's LAUNCHER activity.
        Activity top = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The HTTP replies come on the client's threads, so app time runs with real time here.
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 100 ms give three seconds of app time; the 20 ms real sleep lets
            // HTTP threads post their replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            // Only the current top screen's started intents are followed; a started screen becomes
            // the new top.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                top = launch(next);
            }
        }
        System.out.println("Screen on top: " + top.getClass().getName());
        View screen = top.getWindow().getDecorView();
        printTexts(screen);
        // Sized to the decor view as laid out; drawing real pixels relies on the NATIVE graphics
        // mode set on the class.
        Bitmap png = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(png));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            png.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start.png");
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Needs an explicit component; setup() takes the screen through create, start, resume and
        // visible.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Prints each text that is shown and lies on the screen, in the views' order. */
    private static void printTexts(View view) {
        // Returning here also skips every child, so nothing inside a hidden or off-screen group is
        // printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
