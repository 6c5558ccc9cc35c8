/*
 * Thin wrappers over android.util.Log: debug, info, warn and error map to the levels of the same
 * name, while both log methods, logWithTag and print all log at info level.
 */
package com.android.haocai.utils;

import android.util.Log;

/**
 * The app's logging front: every message goes to logcat, under the caller's tag or the app's.
 */
public class AppLog {

	private static final String TAG = "HaoCai";

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void warn(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logWithTag(String tag, String msg) {
		Log.i(tag, msg);
	}

	/**
	 * Uses the app's fixed TAG, unlike the two-argument log, which takes the caller's tag.
	 */
	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void print(String msg) {
		Log.i(TAG, msg);
	}
}
