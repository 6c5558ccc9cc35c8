/*
 * Describes the groups call. getUrl returns ApiUrls.groupsUrl and getResponseClazz returns
 * GetGroupsResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetGroupsResponse;

/**
 * @ClassName: GetGroupsRequest
 * 
 */
public class GetGroupsRequest extends BaseRequest {

	private static final long serialVersionUID = 7551725172019595148L;

	@Override
	public String getUrl() {
		return ApiUrls.groupsUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetGroupsResponse.class;
	}

}
