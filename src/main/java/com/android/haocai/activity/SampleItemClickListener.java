/*
 * Item-click listener for the menu detail screen's sample list. It keeps the detail activity, but
 * its handler runs no code when a row is tapped.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.AdapterView;

/** Taps on the detail screen's samples: the app has no sample screen to open, so a tap does nothing. */
class SampleItemClickListener implements AdapterView.OnItemClickListener {
	final MenuDetailActivity activity;

	SampleItemClickListener(MenuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
}
