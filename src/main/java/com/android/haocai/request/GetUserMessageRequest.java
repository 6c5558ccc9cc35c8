/*
 * Describes the user-message fetch on ApiUrls.userMessageUrl with GetUserMessageResponse as its
 * reply class. MessageRequest uses the same endpoint with MessageResponse instead.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetUserMessageResponse;

/**
 * @ClassName: GetUserMessageRequest
 * 
 */
public class GetUserMessageRequest extends BaseRequest {

	private static final long serialVersionUID = -3739459017955170269L;

	@Override
	public String getUrl() {
		return ApiUrls.userMessageUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetUserMessageResponse.class;
	}

}
