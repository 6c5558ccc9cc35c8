/*
 * Describes the cook-history call. getUrl returns ApiUrls.cookHistoryUrl and getResponseClazz
 * returns CookHistoryResponse; parameters come from the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CookHistoryResponse;

/**
 * @ClassName: CookHistoryRequest
 * 
 */
public class CookHistoryRequest extends BaseRequest {

	private static final long serialVersionUID = -7031389468267621543L;

	@Override
	public String getUrl() {
		return ApiUrls.cookHistoryUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CookHistoryResponse.class;
	}
}
