/*
 * Each call starts one new thread that runs LooperRunnable's message loop.
 */
package com.example.jpushdemo;

import android.content.Context;

public class LooperStarter {

    public static void startBackgroundLooper(String message, Context context) {
        LooperRunnable runnable = new LooperRunnable();
        Thread thread = new Thread(runnable);
        thread.start();
    }
}
