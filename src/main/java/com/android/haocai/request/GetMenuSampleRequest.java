/*
 * Describes the menu-sample call. getUrl returns ApiUrls.menuSampleUrl and getResponseClazz
 * returns GetMenuSampleResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetMenuSampleResponse;

/**
 * @ClassName: GetMenuSampleRequest
 * 
 */
public class GetMenuSampleRequest extends BaseRequest {

	private static final long serialVersionUID = 7510715226510450588L;

	@Override
	public String getUrl() {
		return ApiUrls.menuSampleUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetMenuSampleResponse.class;
	}

}
