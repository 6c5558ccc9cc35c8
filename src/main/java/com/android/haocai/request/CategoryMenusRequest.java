package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CategoryMenusResponse;

/**
 * @ClassName: CategoryMenusRequest
 * 
 */
public class CategoryMenusRequest extends BaseRequest {

	private static final long serialVersionUID = -8884700532705263254L;

	@Override
	public String getUrl() {
		return ApiUrls.categoryMenusUrl;
	}

	/**
	 * CategoryMenusResponse is also the reply type of GetAllLoveRequest, GetMostCookingRequest and
	 * GetNewComingRequest.
	 */
	@Override
	public Class<?> getResponseClazz() {
		return CategoryMenusResponse.class;
	}

}
