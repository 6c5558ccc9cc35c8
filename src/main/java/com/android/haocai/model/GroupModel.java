/*
 * Read-only group data plus one local flag. checked starts false and is the only field that can be
 * changed; the String id is what MyGroupFragment sends as extra_gid.
 */
package com.android.haocai.model;

/**
 * A user's group of collected menus.
 */
public class GroupModel {

	private String id;

	private String name;

	private int collectNum;

	/** Local: ticked on the add-to-group screen */
	private boolean checked;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
