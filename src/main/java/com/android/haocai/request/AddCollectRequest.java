/*
 * Describes the add-collect call as a BaseRequest. getUrl returns ApiUrls.addCollectUrl, and
 * getResponseClazz returns AddCollectResponse, which CancelLikeRequest and IsLikeRequest also
 * return.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.AddCollectResponse;

/**
 * @ClassName: AddCollectRequest
 * 
 */
public class AddCollectRequest extends BaseRequest {

	private static final long serialVersionUID = -4374674048949201791L;

	@Override
	public String getUrl() {
		return ApiUrls.addCollectUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return AddCollectResponse.class;
	}
}
