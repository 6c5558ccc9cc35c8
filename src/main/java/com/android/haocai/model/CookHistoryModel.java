/*
 * A read-only record of one cooking: the menu's int id in mid, its picture and title, and the time
 * it was cooked.
 */
package com.android.haocai.model;

/**
 * A menu the user cooked, and when.
 */
public class CookHistoryModel {

	private int mid;

	private String menuPic;

	private String menuTitle;

	/** Epoch milliseconds */
	private long time;

	public int getMid() {
		return mid;
	}

	public String getMenuPic() {
		return menuPic;
	}

	public String getMenuTitle() {
		return menuTitle;
	}

	public long getTime() {
		return time;
	}
}
