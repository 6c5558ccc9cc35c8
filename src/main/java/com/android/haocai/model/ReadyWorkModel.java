/*
 * Holds one preparation step of a menu, read-only.
 */
package com.android.haocai.model;

/**
 * A preparation step of a menu: a picture and its description.
 */
public class ReadyWorkModel {

	private String pic;

	/** Position from 0, as text */
	private String orderNum;

	private String description;

	public String getPic() {
		return pic;
	}

	/**
	 * Text, so parse it before sorting by number: as strings "10" sorts before "2".
	 */
	public String getOrderNum() {
		return orderNum;
	}

	public String getDescription() {
		return description;
	}
}
