package com.android.haocai;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Shared set-up of the tests: one backend stand-in for the whole test run, which the app is
 * pointed at (haocai.api, read when ApiUrls loads), and waiting on the main looper for the
 * replies that the app's HTTP client posts there.
 */
public final class Backend {

    public static final BackendServer SERVER = start();

    private static BackendServer start() {
        BackendServer server = BackendServer.start(0);
        System.setProperty("haocai.api", server.url());
        return server;
    }

    /** Runs the main looper until done() holds, for at most ten seconds. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
    }
}
