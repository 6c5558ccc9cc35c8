/*
 * Describes a system-notification fetch on ApiUrls.systemNotifyUrl, the same endpoint as
 * GetSystemNotifyRequest, but with MessageXtResponse as its reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.MessageXtResponse;

/**
 * @ClassName: MessageXtRequest
 * 
 */
public class MessageXtRequest extends BaseRequest {

	private static final long serialVersionUID = -60833740901688597L;

	@Override
	public String getUrl() {
		return ApiUrls.systemNotifyUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return MessageXtResponse.class;
	}
}
