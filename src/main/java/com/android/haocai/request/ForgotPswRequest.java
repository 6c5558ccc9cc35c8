/*
 * Describes the reset-password call on ApiUrls.resetPasswordUrl. Its reply class is
 * MenuPublishResponse, the same class that MenuPublishRequest returns.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.MenuPublishResponse;

/**
 * @ClassName: ForgotPswRequest
 * 
 */
public class ForgotPswRequest extends BaseRequest {

	private static final long serialVersionUID = -7874087280845100129L;

	@Override
	public String getUrl() {
		return ApiUrls.resetPasswordUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return MenuPublishResponse.class;
	}

}
