// Stand-in for the Umeng update SDK: there is no update server, so a check finds no update.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	private static final String TAG = "UmengUpdateAgent";

	public static void setUpdateOnlyWifi(boolean onlyWifi) {
		Log.d(TAG, "update only on wifi " + onlyWifi);
	}

	public static void update(Context context) {
		Log.i(TAG, "no update (stand-in)");
	}
}
