/*
 * Describes the change-phone call. It targets ApiUrls.bindNewPhoneUrl like BindNewPhoneRequest,
 * but names ModifyPwdResponse as its reply class, as ModifyPwdRequest and JpushSetRequest also do.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.ModifyPwdResponse;

/**
 * @ClassName: ChangePhoneRequest
 * 
 */
public class ChangePhoneRequest extends BaseRequest {

	private static final long serialVersionUID = 2170046988718952866L;

	@Override
	public String getUrl() {
		return ApiUrls.bindNewPhoneUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return ModifyPwdResponse.class;
	}
}
