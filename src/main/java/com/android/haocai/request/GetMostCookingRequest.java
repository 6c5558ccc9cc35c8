/*
 * Points a BaseRequest at ApiUrls.mostCookUrl and has its reply parsed as CategoryMenusResponse.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CategoryMenusResponse;

public class GetMostCookingRequest extends BaseRequest {

	/**
	 * Fixed so that requests serialized earlier still read back into this class.
	 */
	private static final long serialVersionUID = -5647189813143473324L;

	@Override
	public String getUrl() {
		return ApiUrls.mostCookUrl;
	}

	/**
	 * Shares CategoryMenusResponse with the other menu-list requests, so the reply must match that
	 * shape.
	 */
	@Override
	public Class<?> getResponseClazz() {
		return CategoryMenusResponse.class;
	}
	
}
