/*
 * Describes the token-sync call. getUrl returns ApiUrls.syncTokenUrl and getResponseClazz returns
 * GetTokenResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetTokenResponse;

/**
 * @ClassName: GetTokenRequest
 * 
 */
public class GetTokenRequest extends BaseRequest {

	private static final long serialVersionUID = 3348561362012688883L;

	@Override
	public String getUrl() {
		return ApiUrls.syncTokenUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetTokenResponse.class;
	}

}
