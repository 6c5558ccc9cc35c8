package com.android.haocai.weight;

import android.content.Context;

/** Shown while the pot is reconnected. */
public class WaitingDialog extends LoadingDialog {

	public WaitingDialog(Context context, int theme) {
		super(context, theme);
	}
}
