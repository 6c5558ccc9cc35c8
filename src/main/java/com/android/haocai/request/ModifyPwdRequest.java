/*
 * Describes the modify-password call on ApiUrls.modifyPasswordUrl. Its reply class,
 * ModifyPwdResponse, is also used by ChangePhoneRequest and JpushSetRequest.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.ModifyPwdResponse;

/**
 * @ClassName: ModifyPwdRequest
 * 
 */
public class ModifyPwdRequest extends BaseRequest {

	private static final long serialVersionUID = 8879348488099211993L;

	@Override
	public String getUrl() {
		return ApiUrls.modifyPasswordUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return ModifyPwdResponse.class;
	}
}
