/*
 * Describes the upload-token call. getUrl returns ApiUrls.uploadTokenUrl and getResponseClazz
 * returns GetUploadTokenResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetUploadTokenResponse;

/**
 * @ClassName: GetUploadTokenRequest
 * 
 */
public class GetUploadTokenRequest extends BaseRequest {

	private static final long serialVersionUID = 1674261176034818773L;

	@Override
	public String getUrl() {
		return ApiUrls.uploadTokenUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetUploadTokenResponse.class;
	}

}
