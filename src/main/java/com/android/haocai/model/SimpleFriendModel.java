/*
 * Holds a followed user's nick, gender, avatar and introduction, read-only.
 */
package com.android.haocai.model;

/**
 * A followed user as the friend list shows it.
 */
public class SimpleFriendModel {

	private String nick;

	/** "M" or "F" */
	private String gender;

	private String avatar;

	private String introduction;

	public String getNick() {
		return nick;
	}

	/**
	 * Test with "M".equals(gender) so that a null gender does not throw.
	 */
	public String getGender() {
		return gender;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getIntroduction() {
		return introduction;
	}
}
