/*
 * Describes the liked-users call. getUrl returns ApiUrls.likedUserUrl and getResponseClazz returns
 * GetLikeUserResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetLikeUserResponse;

/**
 * @ClassName: GetLikeUserRequest
 * 
 */
public class GetLikeUserRequest extends BaseRequest {

	private static final long serialVersionUID = 4968090970154955672L;

	@Override
	public String getUrl() {
		return ApiUrls.likedUserUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetLikeUserResponse.class;
	}

}
