/*
 * Every access reopens the private file by name. put stores any value as its String.valueOf text,
 * so get hands back Strings for keys written here; for example, put of 5 reads back as "5".
 */
package com.android.haocai.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (the keys are in config/PrefKeys), kept as strings in one
 * SharedPreferences file.
 */
public class PreferenceUtils {

	private static final String FILE_NAME = "haocai";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The stored value, or defaultValue when nothing is stored under the key.
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		// Reading through getAll means the lookup does not depend on the stored type.
		Object value = prefs(context).getAll().get(key);
		return value == null ? defaultValue : value;
	}

	public static void put(Context context, String key, Object value) {
		putString(context, key, String.valueOf(value));
	}

	public static void putString(Context context, String key, String value) {
		// commit writes synchronously, so the value is on disk when the call returns, and the
		// calling thread waits until then.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
