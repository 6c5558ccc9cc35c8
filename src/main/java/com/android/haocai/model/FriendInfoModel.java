/*
 * A read-only wrapper around one UserInfoModel.
 */
package com.android.haocai.model;

/**
 * Result of friendInfoUrl.
 */
public class FriendInfoModel {

	private UserInfoModel userInfo;

	public UserInfoModel getUserInfo() {
		return userInfo;
	}
}
