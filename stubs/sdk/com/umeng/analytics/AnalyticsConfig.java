// Stand-in for the Umeng analytics SDK: its settings are only logged.
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {

	public static void enableEncrypt(boolean enable) {
		Log.d("MobclickAgent", "encrypt " + enable);
	}
}
