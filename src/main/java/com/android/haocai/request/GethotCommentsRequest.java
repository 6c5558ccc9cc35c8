/*
 * Describes the hot-comments call. getUrl returns ApiUrls.hotCommentsUrl and getResponseClazz
 * returns GethotCommentsResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GethotCommentsResponse;

/**
 * @ClassName: GethotCommentsRequest
 * 
 */
public class GethotCommentsRequest extends BaseRequest {

	private static final long serialVersionUID = 1222812831392982229L;

	@Override
	public String getUrl() {
		return ApiUrls.hotCommentsUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GethotCommentsResponse.class;
	}

}
