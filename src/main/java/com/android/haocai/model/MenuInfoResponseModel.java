/*
 * Read-only reply of menuInfoUrl. The menu and its owner sit one level down, so callers go through
 * getMenuInfo().getMenu() or getMenuInfo().getOwner(). The three flags default to false when never
 * set.
 */
package com.android.haocai.model;

/**
 * Result of menuInfoUrl: the menu, its owner and the current user's state for it.
 */
public class MenuInfoResponseModel {

	private MenuInfo menuInfo;

	/**
	 * Whether the current user collected this menu.
	 */
	private boolean collected;

	private boolean like;

	private boolean inPlan;

	public MenuInfo getMenuInfo() {
		return menuInfo;
	}

	public boolean isCollected() {
		return collected;
	}

	public boolean isLike() {
		return like;
	}

	public boolean isInPlan() {
		return inPlan;
	}

	/** The menu and the user who published it. */
	public static class MenuInfo {

		private MenuModel menu;

		private UserInfoModel owner;

		public MenuModel getMenu() {
			return menu;
		}

		public UserInfoModel getOwner() {
			return owner;
		}
	}
}
