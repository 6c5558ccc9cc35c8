/*
 * Logs the speech synthesizer's playback events for SpeechManager: start, pause, resume and an
 * error-free finish. Buffer progress, speak progress and SDK events are ignored.
 */
package com.android.haocai.speech;

import android.os.Bundle;

import com.android.haocai.utils.AppLog;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

class SpeechSynthesizerListener implements SynthesizerListener {
	
	final SpeechManager manager;

	SpeechSynthesizerListener( final SpeechManager manager ){
		this.manager = manager;
	}
	
	@Override
	public void onSpeakBegin() {
		AppLog.log(SpeechManager.TAG, "开始播放");
	}

	@Override
	public void onSpeakPaused() {
		AppLog.log(SpeechManager.TAG, "暂停播放");
	}

	@Override
	public void onSpeakResumed() {
		AppLog.log(SpeechManager.TAG, "继续播放");
	}

	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos,
			String info) {
	}

	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {
		// 合成进度
	}

	@Override
	public void onCompleted(SpeechError error) {
		// Only an error-free finish is logged; a completion that carries an error passes silently.
		if (error == null) {
			AppLog.log(SpeechManager.TAG, "播放完成");
		} 
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

	}

}
