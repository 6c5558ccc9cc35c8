/*
 * Points a BaseRequest at ApiUrls.updateInfoUrl; the reply parses as UpdateUserInfoResponse, whose
 * result is a plain Object, so the status tells the outcome.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.UpdateUserInfoResponse;

/**
 * @ClassName: UpdateUserInfoRequest
 * @Description: 修改用户资料
 * 
 */
public class UpdateUserInfoRequest extends BaseRequest {

	private static final long serialVersionUID = 1876632572181650306L;

	@Override
	public String getUrl() {
		return ApiUrls.updateInfoUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return UpdateUserInfoResponse.class;
	}
}
