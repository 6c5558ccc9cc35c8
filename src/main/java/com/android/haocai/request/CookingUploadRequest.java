/*
 * Describes the cooking-upload call on ApiUrls.uploadCookUrl, which it shares with
 * CookingEndRequest. The two differ only in the reply class, which here is CookingUploadResponse.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CookingUploadResponse;

/**
 * @ClassName: CookingUploadRequest
 * 
 */
public class CookingUploadRequest extends BaseRequest {

	private static final long serialVersionUID = -8493201040614347001L;

	@Override
	public String getUrl() {
		return ApiUrls.uploadCookUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CookingUploadResponse.class;
	}
}
