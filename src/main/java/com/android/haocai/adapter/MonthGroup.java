/*
 * Pairs a timestamp in milliseconds with the menus that MonthMenuAdapter shows under it as one
 * photo grid.
 */
package com.android.haocai.adapter;

import com.android.haocai.database.MenuDao;

import java.util.List;

public class MonthGroup {
	private long timestamp;
	private List<MenuDao> menus;

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public List<MenuDao> getMenus() {
		return menus;
	}

	public void setMenus(List<MenuDao> menus) {
		this.menus = menus;
	}

}
