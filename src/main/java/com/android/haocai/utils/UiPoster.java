/*
 * Wraps a Runnable in a Message with what set to 1000 and sends it 16 ms later to one static
 * FrameHandler shared by all callers.
 */
package com.android.haocai.utils;

import android.os.Handler;
import android.os.Message;

/**
 * UI帧定时器：通过发送延迟消息实现约16ms（一帧）的定时任务
 */
public class UiPoster {
    /** 内部Handler，处理帧定时消息 */
    private static final Handler uiHandler = new FrameHandler();

    /**
     * 发布一帧（16ms）定时任务
     * @param task 要执行的定时任务
     */
    public static void postFrame(Runnable task) {
        Message msg = new Message();
        msg.what = 1000;
        msg.obj = task;
        uiHandler.sendMessageDelayed(msg, 16L);
    }
}
