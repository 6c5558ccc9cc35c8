/*
 * Describes the first-level-categories call by pairing ApiUrls.firstLevelCategoriesUrl with
 * FirstLevelResponse as its reply class; parameters come from the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.FirstLevelResponse;

/**
 * @ClassName: FirstLevelRequest
 * 
 */
public class FirstLevelRequest extends BaseRequest {

	private static final long serialVersionUID = 2109716930516016401L;

	@Override
	public String getUrl() {
		return ApiUrls.firstLevelCategoriesUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return FirstLevelResponse.class;
	}

}
