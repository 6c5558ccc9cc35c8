/*
 * Describes the all-comments call by pairing ApiUrls.snsCommentsUrl with CommentsResponse;
 * CommentMenuRequest uses the separate snsCommentUrl endpoint.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CommentsResponse;

/**
 * @ClassName: GetAllCommentRequest
 * 
 */
public class GetAllCommentRequest extends BaseRequest {

	private static final long serialVersionUID = -42557327144620212L;

	@Override
	public String getUrl() {
		return ApiUrls.snsCommentsUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CommentsResponse.class;
	}

}
