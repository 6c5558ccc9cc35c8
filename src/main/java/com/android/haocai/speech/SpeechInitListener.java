/*
 * Receives the speech synthesizer's init result for a SpeechManager and only logs whether
 * initialization succeeded.
 */
package com.android.haocai.speech;

import com.android.haocai.utils.AppLog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
	
	final SpeechManager manager;

	SpeechInitListener( final SpeechManager manager ){
		this.manager = manager;
	}

	@Override
	public void onInit(int code) {
		if (code != ErrorCode.SUCCESS) {
			AppLog.log(SpeechManager.TAG, "初始化失败");
		} else {
			AppLog.log(SpeechManager.TAG, "初始化成功");
		}		
	}

}
