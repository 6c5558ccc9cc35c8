/*
 * Describes the system-notification fetch on ApiUrls.systemNotifyUrl with GetSystemNotifyResponse
 * as its reply class. MessageXtRequest uses the same endpoint with a different reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetSystemNotifyResponse;

/**
 * @ClassName: GetSystemNotifyRequest
 * 
 */
public class GetSystemNotifyRequest extends BaseRequest {

	private static final long serialVersionUID = -6951588492383179313L;

	@Override
	public String getUrl() {
		return ApiUrls.systemNotifyUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetSystemNotifyResponse.class;
	}

}
