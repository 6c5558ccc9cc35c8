/*
 * A read-only page of comments. likeIds holds String ids, the same type as CommentModel.getId, so
 * the two can be compared directly.
 */
package com.android.haocai.model;

import java.util.List;

/**
 * Result of snsCommentsUrl: a page of comments and the ids of those the user liked.
 */
public class CommentsModel {

	private List<CommentModel> commentList;

	private List<String> likeIds;

	public List<CommentModel> getCommentList() {
		return commentList;
	}

	public List<String> getLikeIds() {
		return likeIds;
	}
}
