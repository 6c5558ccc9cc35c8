/*
 * position indexes planMenus directly, so the panel's adapter must list planMenus in the same
 * order. The menu id goes out as a string.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.AdapterView;

/** A tap on a row of the detail screen's plan panel takes that menu out of the plan. */
class MenuDetailItemClickListener implements AdapterView.OnItemClickListener {
	final MenuDetailActivity activity;

	MenuDetailItemClickListener(MenuDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.deletePlanWithProgress(String.valueOf(activity.planMenus.get(position).getId()));
	}
}
