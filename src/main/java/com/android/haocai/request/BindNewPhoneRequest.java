/*
 * Describes the bind-new-phone call on ApiUrls.bindNewPhoneUrl, the same endpoint
 * ChangePhoneRequest uses. Here getResponseClazz returns null rather than a reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;

/**
 * @ClassName: BindNewPhoneRequest
 * 
 */
public class BindNewPhoneRequest extends BaseRequest{

	private static final long serialVersionUID = -8585071380151740844L;

	@Override
	public String getUrl() {
		return ApiUrls.bindNewPhoneUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		
		return null;
	}

}
