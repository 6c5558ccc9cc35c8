/*
 * Holds a user's profile and counts; mobile, nick, gender and introduction have setters, so edits
 * change the held copy, while id, avatar, counts and token stay as parsed.
 */
package com.android.haocai.model;

/**
 * A user as the server sends it; also cached as JSON under PrefKeys.userInfoKey.
 */
public class UserInfoModel {

	/**
	 * Text, unlike the int ids of menus.
	 */
	private String id;

	private String mobile;

	private String nick;

	/** "M" or "F" */
	private String gender;

	private String introduction;

	private String avatar;

	private int followingCount;

	private int fansCount;

	/** Sent only with the reply of a login or registration */
	private String token;

	public String getId() {
		return id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getFollowingCount() {
		return followingCount;
	}

	public int getFansCount() {
		return fansCount;
	}

	/**
	 * Null in any copy that was not parsed from a login or registration reply, so read it right
	 * after one of those.
	 */
	public String getToken() {
		return token;
	}
}
