/*
 * Handles the end of each speech synthesis for a VoicePlayer; the other SynthesizerListener
 * callbacks do nothing. On success it marks the player ready, starts the oldest queued request,
 * then notifies the completion callback. When synthesis fails none of this happens, so the queue
 * does not advance.
 */
package com.android.haocai.utils;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 讯飞语音合成监听，处理合成过程中的各种状态回调
 * 关联关系：VoicePlayer -> SpeechSynthListener -> 讯飞SynthesizerListener
 */
class SpeechSynthListener implements SynthesizerListener {
    /** 所属的VoicePlayer实例 */
    final VoicePlayer owner;

    /**
     * 构造函数，绑定所属的VoicePlayer
     * @param player 所属的VoicePlayer实例
     */
    SpeechSynthListener(VoicePlayer player) {
        this.owner = player;
    }

    @Override
    public void onSpeakBegin() {
        // 语音合成开始回调
    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
        // 缓冲进度回调
    }

    @Override
    public void onSpeakPaused() {
        // 语音合成暂停回调
    }

    @Override
    public void onSpeakResumed() {
        // 语音合成恢复回调
    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
        // 语音合成进度回调
    }

    /**
     * 合成完成回调，处理待合成队列并通知完成回调
     * @param error 错误信息，null表示成功
     */
    @Override
    public void onCompleted(SpeechError error) {
        if (error == null) {
            AppLog.log("合成成功");
            owner.ready = true;
            // 处理队列中的下一条待合成文本
            if (owner.pendingTexts.size() > 0) {
                // The three pending lists run in parallel: index 0 of each belongs to the same
                // request, so they must stay the same length.
                owner.synthesize(owner.pendingTexts.get(0), owner.pendingIds.get(0), owner.pendingSeconds.get(0));
                // remove(Object) with the head element deletes index 0, because the first equal
                // element is the head itself.
                owner.pendingTexts.remove(owner.pendingTexts.get(0));
                owner.pendingIds.remove(owner.pendingIds.get(0));
                owner.pendingSeconds.remove(owner.pendingSeconds.get(0));
            }
            owner.completionCallback.onComplete();
        }
    }

    @Override
    public void onEvent(int eventType, int eventId, int arg2, Bundle obj) {
        // 预留事件回调
    }
}
