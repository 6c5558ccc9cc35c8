/*
 * Positive-button listener for the plan tab's delete dialog. It keeps the row position given when
 * the dialog was built.
 */
package com.android.haocai.fragment;

import android.content.DialogInterface;

/**
 * "是" of the plan tab's remove confirmation: deletes the flung row's menu from the plan.
 */
class DeleteItemDialogListener implements DialogInterface.OnClickListener {
	final CookingFragmentV3 fragment;
	final int position;

	DeleteItemDialogListener(CookingFragmentV3 fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The item is read at click time, so the position must still match the adapter's list. The
		// id is sent as a decimal string.
		fragment.deletePlan(String.valueOf(fragment.adapter.getItem(position).getId()));
	}
}
