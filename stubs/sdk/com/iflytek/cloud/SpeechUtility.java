// Stand-in for the iFlytek speech SDK: the engine's start-up, which here needs no app id check.
package com.iflytek.cloud;

import android.content.Context;
import android.util.Log;

public class SpeechUtility {

	private SpeechUtility() {
	}

	public static SpeechUtility createUtility(Context context, String params) {
		Log.i("SpeechUtility", "created (stand-in engine)");
		return new SpeechUtility();
	}
}
