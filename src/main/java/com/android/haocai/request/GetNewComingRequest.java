/*
 * Describes the recommended-new-coming call on ApiUrls.recommendNewComingUrl. Its reply class is
 * CategoryMenusResponse, the same as GetAllLoveRequest and CategoryMenusRequest.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CategoryMenusResponse;

public class GetNewComingRequest extends BaseRequest {

	private static final long serialVersionUID = -6286455524358376733L;

	@Override
	public String getUrl() {
		return ApiUrls.recommendNewComingUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CategoryMenusResponse.class;
	}

}
