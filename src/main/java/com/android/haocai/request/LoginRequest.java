/*
 * Points a BaseRequest at ApiUrls.loginUrl; the reply parses as LoginResponse, whose user carries
 * the issued token.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.LoginResponse;

public class LoginRequest extends BaseRequest {

	private static final long serialVersionUID = 1L;

	@Override
	public String getUrl() {
		return ApiUrls.loginUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return LoginResponse.class;
	}

}
