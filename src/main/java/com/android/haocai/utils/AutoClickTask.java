/*
 * Self-rescheduling Runnable that drives a CheckButton's repeat action one UiPoster frame at a
 * time.
 */
package com.android.haocai.utils;

/**
 * 按住状态下逐帧重复执行的任务
 * 每帧调用button.onRepeat()并通过UiPoster.postFrame重新调度，直到按住状态结束
 */
final class AutoClickTask implements Runnable {
    final CheckButton button;

    AutoClickTask(CheckButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // The flag is checked on every run, so clearing repeating ends the chain at the next
        // frame.
        if (button.repeating) {
            button.onRepeat();
            UiPoster.postFrame(this);
        }
    }
}
