/*
 * Describes the publish-menu call on ApiUrls.publishMenuUrl with MenuPublishResponse as its reply
 * class. ForgotPswRequest also names MenuPublishResponse as its reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.MenuPublishResponse;

/**
 * @ClassName: MenuPublishRequest
 * 
 */
public class MenuPublishRequest extends BaseRequest {

	private static final long serialVersionUID = 3101008091089522496L;

	@Override
	public String getUrl() {
		return ApiUrls.publishMenuUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return MenuPublishResponse.class;
	}

}
