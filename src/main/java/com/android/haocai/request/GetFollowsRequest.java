/*
 * Describes the follows call. getUrl returns ApiUrls.followsUrl and getResponseClazz returns
 * GetFollowsResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetFollowsResponse;

/**
 * @ClassName: GetFollowsRequest
 * 
 */
public class GetFollowsRequest extends BaseRequest {

	private static final long serialVersionUID = -1671812239549536091L;

	@Override
	public String getUrl() {
		return ApiUrls.followsUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetFollowsResponse.class;
	}

}
