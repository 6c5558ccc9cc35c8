/*
 * Describes the cancel-like call on ApiUrls.cancelLikeUrl. It shares AddCollectResponse as its
 * reply class with AddCollectRequest and IsLikeRequest instead of having its own.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.AddCollectResponse;

/**
 * @ClassName: CancelLikeRequest
 * 
 */
public class CancelLikeRequest extends BaseRequest {

	private static final long serialVersionUID = -4150844006934548518L;

	@Override
	public String getUrl() {
		return ApiUrls.cancelLikeUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return AddCollectResponse.class;
	}
}
