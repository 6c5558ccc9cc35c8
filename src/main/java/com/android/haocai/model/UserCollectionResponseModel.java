/*
 * Wraps the menus the user collected, as summaries, in a menuList field.
 */
package com.android.haocai.model;

import java.util.List;

/**
 * Result of userCollectionUrl.
 */
public class UserCollectionResponseModel {

	private List<MenuSummaryModel> menuList;

	public List<MenuSummaryModel> getMenuList() {
		return menuList;
	}
}
