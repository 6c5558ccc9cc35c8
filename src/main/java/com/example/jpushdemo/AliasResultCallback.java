/*
 * Handles JPush's result for the alias call. Code 0 logs success, and other codes except 6002 log
 * an error. Every path then calls LooperStarter with the log text.
 */
package com.example.jpushdemo;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class AliasResultCallback implements TagAliasCallback {
	final AliasSetter setter;
	AliasResultCallback(AliasSetter s) {
		setter = s;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		String logs;
		switch (code) {
			case 0:
				logs = "Set tag and alias success";
				Log.i("JPush", logs);
				break;
			// Code 6002, which the log text calls a timeout, reposts message 1001 with the same
			// alias. The delay is 1000 * 10 = 10,000 ms, and each further 6002 schedules another
			// retry.
			case 6002: {
				logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
				Log.i("JPush", logs);
				setter.handler.sendMessageDelayed(setter.handler.obtainMessage(1001, alias),
						1000 * 10);
			} break;
			default:
				logs = "Failed with errorCode = " + code;
				Log.e("JPush", logs);
		}
		LooperStarter.startBackgroundLooper(logs, setter.context);
	}
}
