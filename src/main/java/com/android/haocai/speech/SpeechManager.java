/*
 * Wraps one speech synthesizer from the speech SDK. The constructor creates it with the init and
 * playback listeners and applies its settings, and after that speak, stop and release drive it.
 * speak only logs a failed start code; it does not throw or retry. release destroys the
 * synthesizer, so speak and stop belong before it.
 */
package com.android.haocai.speech;

import android.content.Context;
import android.os.Environment;

import com.android.haocai.utils.AppLog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechManager {

	static final String TAG = SpeechManager.class.getName();
	
	private SpeechSynthesizer synthesizer;
	private InitListener initListener;
	private SynthesizerListener synthesizerListener;
	private String voiceName = "xiaoyan";
	private String engineType = SpeechConstant.TYPE_CLOUD;
	
	
	public SpeechManager( final Context context ){
		initListener = new SpeechInitListener(this);
		synthesizerListener = new SpeechSynthesizerListener(this);
		// initParameters runs after this call because it sets options on the instance returned
		// here.
		synthesizer = SpeechSynthesizer.createSynthesizer(context, initListener);
		initParameters();
	}
	
	public void speak( String text ){
		int code = synthesizer.startSpeaking(text, synthesizerListener);
		if (code != ErrorCode.SUCCESS) {
			if(code == ErrorCode.ERROR_COMPONENT_NOT_INSTALLED){
				AppLog.log(TAG, "未安装,错误码: " + code);
			}else{
				AppLog.log(TAG, "语音合成失败,错误码: " + code);
			}
		}
	}
	
	public void stop(){
		synthesizer.stopSpeaking();
	}
	
	public void release(){
		synthesizer.destroy();
	}
	
	private void initParameters(){
		// Clearing PARAMS first drops earlier settings before the engine, voice and audio options
		// are set.
		synthesizer.setParameter(SpeechConstant.PARAMS, null);
		// 根据合成引擎设置相应参数
		if(engineType.equals(SpeechConstant.TYPE_CLOUD)) {
			synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
			// 设置在线合成发音人
			synthesizer.setParameter(SpeechConstant.VOICE_NAME, voiceName);
		}else {
			synthesizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_LOCAL);
			// 设置本地合成发音人
			synthesizer.setParameter(SpeechConstant.VOICE_NAME, "");
		}
		//设置合成语速
		synthesizer.setParameter(SpeechConstant.SPEED, "50");
		//设置合成音调
		synthesizer.setParameter(SpeechConstant.PITCH, "50");
		//设置合成音量
		synthesizer.setParameter(SpeechConstant.VOLUME, "50");
		//设置播放器音频流类型
		synthesizer.setParameter(SpeechConstant.STREAM_TYPE, "3");
		// 设置播放合成音频打断音乐播放
		 synthesizer.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
		// 设置音频保存路径
		 synthesizer.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
		 // Synthesized audio goes to the fixed file msc/tts.wav under external storage, in the WAV
		 // format set just above.
		 synthesizer.setParameter(SpeechConstant.TTS_AUDIO_PATH, Environment.getExternalStorageDirectory()+"/msc/tts.wav");
	}
}
