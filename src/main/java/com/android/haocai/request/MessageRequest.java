/*
 * Describes a user-message fetch on ApiUrls.userMessageUrl, the same endpoint as
 * GetUserMessageRequest, but with MessageResponse as its reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.MessageResponse;

/**
 * @ClassName: MessageRequest
 * 
 */
public class MessageRequest extends BaseRequest {

	private static final long serialVersionUID = -6936381110939853641L;

	@Override
	public String getUrl() {
		return ApiUrls.userMessageUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return MessageResponse.class;
	}
}
