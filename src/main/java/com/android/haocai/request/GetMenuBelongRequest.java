/*
 * Describes the menu-belong call. getUrl returns ApiUrls.menuBelongUrl and getResponseClazz
 * returns GetMenuBelongResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetMenuBelongResponse;

/**
 * @ClassName: GetMenuBelongRequest
 * 
 */
public class GetMenuBelongRequest extends BaseRequest {

	private static final long serialVersionUID = -2161794913517807185L;

	@Override
	public String getUrl() {
		return ApiUrls.menuBelongUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetMenuBelongResponse.class;
	}

}
