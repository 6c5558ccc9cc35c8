/*
 * Carries a menu's id, title, picture, description, step count and collect count as parsed from a
 * reply, plus one flag kept only on the device.
 */
package com.android.haocai.model;

/**
 * A menu as lists, plans and suggestions show it.
 */
public class MenuSummaryModel {

	private int id;

	private String title;

	private String pic;

	private String description;

	private int stepNum;

	private int collectNum;

	/** Local: ticked in the suggestion panel */
	private boolean checked;

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPic() {
		return pic;
	}

	public String getDescription() {
		return description;
	}

	public int getStepNum() {
		return stepNum;
	}

	public int getCollectNum() {
		return collectNum;
	}

	public boolean isChecked() {
		return checked;
	}

	/**
	 * The only setter: the server fields stay as parsed, while checked follows the user's ticks.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
