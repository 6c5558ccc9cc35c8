/*
 * Describes the group-menus call. getUrl returns ApiUrls.groupMenusUrl and getResponseClazz
 * returns GetGroupMenusResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetGroupMenusResponse;

/**
 * @ClassName: GetGroupMenusRequest
 * 
 */
public class GetGroupMenusRequest extends BaseRequest {

	private static final long serialVersionUID = -1808063924603522239L;

	@Override
	public String getUrl() {
		return ApiUrls.groupMenusUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetGroupMenusResponse.class;
	}

}
