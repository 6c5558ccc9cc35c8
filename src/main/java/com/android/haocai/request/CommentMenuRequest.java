/*
 * Describes the menu-comment call by pairing ApiUrls.snsCommentUrl with CommentMenuResponse;
 * GetAllCommentRequest uses the separate ApiUrls.snsCommentsUrl endpoint.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CommentMenuResponse;

/**
 * @ClassName: CommentMenuRequest
 * 
 */
public class CommentMenuRequest extends BaseRequest {

	private static final long serialVersionUID = -6608132804356689602L;

	@Override
	public String getUrl() {
		return ApiUrls.snsCommentUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CommentMenuResponse.class;
	}

}
