/*
 * Only forwards context and theme to LoadingDialog; its behaviour is LoadingDialog's.
 */
package com.android.haocai.weight;

import android.content.Context;

/** Shown while the pot is searched for and connected. */
public class ScanProgressDialog extends LoadingDialog {

	public ScanProgressDialog(Context context, int theme) {
		super(context, theme);
	}
}
