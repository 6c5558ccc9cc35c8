/*
 * Runnable whose run simply calls performClick on the CheckButton it was built with.
 */
package com.android.haocai.utils;

/**
 * 触发CheckButton点击的Runnable
 */
final class PerformClickTask implements Runnable {
    final CheckButton button;

    PerformClickTask(CheckButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.performClick();
    }
}
