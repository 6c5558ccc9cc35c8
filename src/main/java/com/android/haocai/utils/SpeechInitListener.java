/*
 * Only logs, under VoicePlayer's tag, whether the iFlytek speech engine initialized. It changes no
 * player state, so a failed start shows up only in the log.
 */
package com.android.haocai.utils;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

/**
 * 讯飞语音初始化监听，提供初始化结果回调
 * 关联关系：VoicePlayer -> SpeechInitListener -> InitListener接口
 */
class SpeechInitListener implements InitListener {
    /** 所属的VoicePlayer实例 */
    final VoicePlayer owner;

    /**
     * 构造函数，绑定所属的VoicePlayer
     * @param player 所属的VoicePlayer实例
     */
    SpeechInitListener(VoicePlayer player) {
        this.owner = player;
    }

    /**
     * 初始化回调，判断初始化是否成功
     * @param errorCode 错误码，0表示成功
     */
    @Override
    public void onInit(int errorCode) {
        // ErrorCode.SUCCESS is the SDK's success code; every other code is logged as a failure.
        if (errorCode == ErrorCode.SUCCESS) {
            AppLog.logWithTag(VoicePlayer.TAG, "初始化成功");
        } else {
            AppLog.logWithTag(VoicePlayer.TAG, "初始化失败");
        }
    }
}
