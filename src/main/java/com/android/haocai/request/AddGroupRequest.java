/*
 * Describes the create-group call. getUrl returns ApiUrls.createGroupUrl, getResponseClazz returns
 * AddGroupResponse, and parameters are set through the inherited RequestParams methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.AddGroupResponse;

/**
 * @ClassName: AddGroupRequest
 * 
 */
public class AddGroupRequest extends BaseRequest {

	private static final long serialVersionUID = 1L;

	@Override
	public String getUrl() {
		return ApiUrls.createGroupUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return AddGroupResponse.class;
	}

}
