package com.android.haocai.utils;

/**
 * 语音合成完成回调接口
 * 关联关系：VoicePlayer -> CompletionCallback -> 外部监听者
 */
public interface CompletionCallback {
    /**
     * 语音合成完成时触发
     */
    void onComplete();
}
