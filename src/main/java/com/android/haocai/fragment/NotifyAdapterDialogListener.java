/*
 * Handles the negative button of CookingFragmentV3's remove dialog: it dismisses the dialog, then
 * notifies that fragment's adapter so every row is drawn again.
 */
package com.android.haocai.fragment;

import android.content.DialogInterface;

/**
 * "否" of the plan tab's remove confirmation: the list redraws, so the flung row comes back.
 */
class NotifyAdapterDialogListener implements DialogInterface.OnClickListener {
	final CookingFragmentV3 fragment;

	NotifyAdapterDialogListener(CookingFragmentV3 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		fragment.adapter.notifyDataSetChanged();
	}
}
