/*
 * Holds one comment: who wrote it, whom it answers, the text, the time and the like count.
 * likeCount and the liked flag are the only fields with setters, so a like can be shown on the
 * existing object without parsing the comment again.
 */
package com.android.haocai.model;

/**
 * A comment on a menu.
 */
public class CommentModel {

	private String id;

	private String uid;

	private String nick;

	/** Nick of the user replied to, or null */
	private String toNick;

	private String avatar;

	private String content;

	/** Epoch milliseconds */
	private long time;

	/**
	 * Settable, so the count can be raised or lowered on the object after a like.
	 */
	private int likeCount;

	/** Local: whether the current user liked it (from CommentsModel.likeIds) */
	private boolean likeIds;

	public String getId() {
		return id;
	}

	public String getUid() {
		return uid;
	}

	public String getNick() {
		return nick;
	}

	public String getToNick() {
		return toNick;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getContent() {
		return content;
	}

	public long getTime() {
		return time;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public boolean isLikeIds() {
		return likeIds;
	}

	public void setLikeIds(boolean likeIds) {
		this.likeIds = likeIds;
	}
}
