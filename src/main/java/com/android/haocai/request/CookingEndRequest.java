/*
 * Describes the end-of-cooking call on ApiUrls.uploadCookUrl, the same endpoint as
 * CookingUploadRequest, but it names CookingEndResponse as its reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CookingEndResponse;

/**
 * @ClassName: CookingEndRequest
 * 
 */
public class CookingEndRequest extends BaseRequest {

	private static final long serialVersionUID = -7356223497094989839L;

	@Override
	public String getUrl() {
		return ApiUrls.uploadCookUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CookingEndResponse.class;
	}
}
