/*
 * Item-click listener for the suggestion screen's plan panel. It turns the tapped row's menu into
 * a delete request on the activity.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.AdapterView;

import com.android.haocai.model.MenuSummaryModel;

/**
 * A tap on a row of the suggestion screen's plan panel removes that menu from the plan.
 */
class SystemRecommendItemClickListener implements AdapterView.OnItemClickListener {
	final SystemRecommendSActivityV2 activity;

	SystemRecommendItemClickListener(SystemRecommendSActivityV2 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// getItemAtPosition goes through the list's adapter, so header rows are accounted for. The
		// int id becomes a string by concatenation; for example, id 42 is sent as "42".
		activity.deletePlanMenu(((MenuSummaryModel) parent.getItemAtPosition(position)).getId() + "");
	}
}
