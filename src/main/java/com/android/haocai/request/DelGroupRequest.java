/*
 * Describes the delete-group call. getUrl returns ApiUrls.deleteGroupUrl and getResponseClazz
 * returns DelGroupResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.DelGroupResponse;

/**
 * @ClassName: DelGroupRequest
 * 
 */
public class DelGroupRequest extends BaseRequest {

	private static final long serialVersionUID = 9184568621267620424L;

	@Override
	public String getUrl() {
		return ApiUrls.deleteGroupUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return DelGroupResponse.class;
	}

}
