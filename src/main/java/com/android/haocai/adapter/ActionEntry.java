/*
 * Immutable pair of a title and an icon resource id, set once in the constructor and read through
 * getters.
 */
package com.android.haocai.adapter;

/**
 * One row of the personal tab: its title and the icon drawn above it (CompoundDrawableAdapter).
 */
public class ActionEntry {

	private String title;

	private int iconId;

	public ActionEntry(String title, int iconId) {
		this.title = title;
		this.iconId = iconId;
	}

	public String getTitle() {
		return title;
	}

	public int getIconId() {
		return iconId;
	}
}
