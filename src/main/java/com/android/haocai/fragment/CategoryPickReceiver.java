/*
 * Broadcast receiver owned by a RecipesFragment. Each received intent's firstlevel string extra
 * goes straight to loadCategory.
 */
package com.android.haocai.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the category picked in FirstLevelActivity ("com.haocai.firstlevel", extra "firstlevel"
 * = its id) and has the recipes tab load it.
 */
class CategoryPickReceiver extends BroadcastReceiver {
	final RecipesFragment fragment;

	CategoryPickReceiver(RecipesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra passes null to loadCategory.
		fragment.loadCategory(intent.getStringExtra("firstlevel"));
	}
}
