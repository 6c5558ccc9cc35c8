/*
 * Describes the feedback call. getUrl returns ApiUrls.feedBackUrl and getResponseClazz returns
 * FeedBackResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.FeedBackResponse;

/**
 * @ClassName: FeedBackRequest
 * 
 */
public class FeedBackRequest extends BaseRequest {

	private static final long serialVersionUID = 2065074033485918095L;

	@Override
	public String getUrl() {
		return ApiUrls.feedBackUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return FeedBackResponse.class;
	}

}
