/*
 * Describes the push-settings update on ApiUrls.updatePushSettingUrl. Its reply class is
 * ModifyPwdResponse, shared with ModifyPwdRequest and ChangePhoneRequest.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.ModifyPwdResponse;

/**
 * @ClassName: JpushSetRequest
 * 
 */
public class JpushSetRequest extends BaseRequest {

	private static final long serialVersionUID = 4847735871757627246L;

	@Override
	public String getUrl() {
		return ApiUrls.updatePushSettingUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return ModifyPwdResponse.class;
	}
}
