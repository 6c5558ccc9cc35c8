/*
 * Turns the thread that runs it into a looper thread, which then blocks processing its message
 * queue.
 */
package com.example.jpushdemo;

import android.os.Looper;

final class LooperRunnable implements Runnable {
    @Override
    public void run() {
        Looper.prepare();
        Looper.loop();
    }
}
