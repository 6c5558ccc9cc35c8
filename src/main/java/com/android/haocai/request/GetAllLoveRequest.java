/*
 * Describes the most-popular call on ApiUrls.mostPopularUrl. Its reply class is
 * CategoryMenusResponse, shared with CategoryMenusRequest and GetNewComingRequest.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CategoryMenusResponse;

/**
 * @ClassName: GetAllLoveRequest
 * 
 */
public class GetAllLoveRequest extends BaseRequest {

	private static final long serialVersionUID = 3926821478579926952L;

	@Override
	public String getUrl() {
		return ApiUrls.mostPopularUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CategoryMenusResponse.class;
	}

}
