/*
 * Describes the cook-actions call. getUrl returns ApiUrls.cookActionsUrl and getResponseClazz
 * returns GetCookActionsResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetCookActionsResponse;

/**
 * @ClassName: GetCookActionsRequest
 * 
 */
public class GetCookActionsRequest extends BaseRequest {

	private static final long serialVersionUID = -680362503132958806L;

	@Override
	public String getUrl() {
		return ApiUrls.cookActionsUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetCookActionsResponse.class;
	}

}
