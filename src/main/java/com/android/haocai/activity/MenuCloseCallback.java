/*
 * Any dismissal, whether by button, back key or code, finishes the activity given to the
 * constructor.
 */
package com.android.haocai.activity;

import android.app.Activity;
import android.content.DialogInterface;

/** Closes the screen once its bonus dialog is closed. */
class MenuCloseCallback implements DialogInterface.OnDismissListener {
	private final Activity activity;

	MenuCloseCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}
}
