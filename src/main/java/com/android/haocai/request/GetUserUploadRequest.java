/*
 * Describes the user-upload fetch on ApiUrls.userUploadUrl with GetUserUploadResponse as its reply
 * class. MyCookingMenRequest uses the same endpoint with MyCookingMenResponse instead.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetUserUploadResponse;

/**
 * @ClassName: GetUserUploadRequest
 * 
 */
public class GetUserUploadRequest extends BaseRequest {

	private static final long serialVersionUID = 2325957187707218271L;

	@Override
	public String getUrl() {
		return ApiUrls.userUploadUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetUserUploadResponse.class;
	}

}
