/*
 * Holds one published dish photo with its owner, the menu it came from, its like count and its
 * publish time, all read-only.
 */
package com.android.haocai.model;

/**
 * A photo of a dish that a user cooked from a menu.
 */
public class SampleModel {

	private String pic;

	private String ownerAvatar;

	private String ownerNick;

	private String menuTitle;

	private String description;

	private int likeCount;

	/** Epoch milliseconds */
	private long publishTime;

	public String getPic() {
		return pic;
	}

	public String getOwnerAvatar() {
		return ownerAvatar;
	}

	public String getOwnerNick() {
		return ownerNick;
	}

	public String getMenuTitle() {
		return menuTitle;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * The count as parsed; a like given later does not change it here, since the class has no
	 * setter.
	 */
	public int getLikeCount() {
		return likeCount;
	}

	public long getPublishTime() {
		return publishTime;
	}
}
