/*
 * Describes the friend-info call. getUrl returns ApiUrls.friendInfoUrl and getResponseClazz
 * returns GetFriendInfoResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetFriendInfoResponse;

/**
 * @ClassName: GetFriendInfoRequest
 * 
 */
public class GetFriendInfoRequest extends BaseRequest {

	private static final long serialVersionUID = -1504652889508933010L;

	@Override
	public String getUrl() {
		return ApiUrls.friendInfoUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetFriendInfoResponse.class;
	}

}
