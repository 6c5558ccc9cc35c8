/*
 * Points a BaseRequest at ApiUrls.registerUrl and reuses LoginResponse, so a registration reply
 * must have a login reply's shape.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.LoginResponse;

public class RegisterRequest extends BaseRequest {

	private static final long serialVersionUID = 1L;

	@Override
	public String getUrl() {
		return ApiUrls.registerUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return LoginResponse.class;
	}

}
