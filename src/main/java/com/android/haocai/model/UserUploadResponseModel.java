/*
 * Wraps the menus a user uploaded, as summaries, in a menuList field.
 */
package com.android.haocai.model;

import java.util.List;

/**
 * Result of userUploadUrl.
 */
public class UserUploadResponseModel {

	private List<MenuSummaryModel> menuList;

	public List<MenuSummaryModel> getMenuList() {
		return menuList;
	}
}
