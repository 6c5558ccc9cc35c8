/*
 * Describes the menu-info call. getUrl returns ApiUrls.menuInfoUrl and getResponseClazz returns
 * GetMenuInfoResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetMenuInfoResponse;

/**
 * @ClassName: GetMenuInfoRequest
 * 
 */
public class GetMenuInfoRequest extends BaseRequest {

	private static final long serialVersionUID = 1082574953106299054L;

	@Override
	public String getUrl() {
		return ApiUrls.menuInfoUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetMenuInfoResponse.class;
	}

}
