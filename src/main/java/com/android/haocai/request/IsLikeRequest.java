/*
 * Describes the like call on ApiUrls.likeUrl. It shares AddCollectResponse as its reply class with
 * AddCollectRequest and CancelLikeRequest.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.AddCollectResponse;

/**
 * @ClassName: IsLikeRequest
 * 
 */
public class IsLikeRequest extends BaseRequest {

	private static final long serialVersionUID = 6946477899980262156L;

	@Override
	public String getUrl() {
		return ApiUrls.likeUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return AddCollectResponse.class;
	}

}
