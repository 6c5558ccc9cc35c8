/*
 * Pairs the suggested menus with the ids of the menus already in the plan.
 */
package com.android.haocai.model;

import java.util.List;

/**
 * Result of planSuggestionUrl: suggested menus and the ids of the menus in the plan.
 */
public class SuggestionResponseModel {

	private List<MenuSummaryModel> menus;

	private List<Integer> planMids;

	public List<MenuSummaryModel> getMenus() {
		return menus;
	}

	/**
	 * Boxed ids: contains(id) with an int menu id autoboxes it and compares by value.
	 */
	public List<Integer> getPlanMids() {
		return planMids;
	}
}
