/*
 * Points a BaseRequest at ApiUrls.thirdPartyLoginUrl and reuses LoginResponse, so this reply must
 * have a login reply's shape.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.LoginResponse;

public class ThirdPartyLoginRequest extends BaseRequest {

	private static final long serialVersionUID = 1L;

	@Override
	public String getUrl() {
		return ApiUrls.thirdPartyLoginUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return LoginResponse.class;
	}

}
