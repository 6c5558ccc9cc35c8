/*
 * Every method ends in the String show, which makes a LENGTH_SHORT toast; the int overloads first
 * resolve the string resource through the context.
 */
package com.android.haocai.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; the several names are the callers' words for the same message.
 */
public class ToastUtils {

	public static void show(Context context, String msg) {
		// Toast.makeText needs a thread with a Looper, so calls belong on the main thread.
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}

	public static void showToast(Context context, String msg) {
		show(context, msg);
	}

	public static void showToast(Context context, int resId) {
		show(context, resId);
	}

	public static void showTip(Context context, String msg) {
		show(context, msg);
	}

	public static void showError(Context context, String msg) {
		show(context, msg);
	}

	public static void showMessage(Context context, String msg) {
		show(context, msg);
	}
}
