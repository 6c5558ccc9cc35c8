/*
 * Holds one message for the user: who sent it, its type, its text and when it was sent, all read
 * through getters only.
 */
package com.android.haocai.model;

/**
 * A message to the user from another user or the system.
 */
public class MessageModel {

	private String fromUserAvatar;

	private String fromUserNick;

	/** FOLLOW, REPLY, SAMPLE_LIKE, SAMPLE_COMMENT, MENU_COMMENT or SYSTEM */
	private String type;

	private String content;

	/** Epoch milliseconds */
	private long time;

	public String getFromUserAvatar() {
		return fromUserAvatar;
	}

	public String getFromUserNick() {
		return fromUserNick;
	}

	public String getType() {
		return type;
	}

	public String getContent() {
		return content;
	}

	/**
	 * Milliseconds since the epoch, so it can go to Date or a formatter without scaling.
	 */
	public long getTime() {
		return time;
	}
}
