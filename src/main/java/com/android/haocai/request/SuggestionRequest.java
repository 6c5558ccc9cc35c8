/*
 * Points a BaseRequest at ApiUrls.planSuggestionUrl; the reply parses into suggested menu
 * summaries plus the ids of the menus already in the plan.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.SuggestionResponse;

/**
 * @ClassName: SuggestionRequest
 * @Description: 系统推荐的计划菜谱
 * 
 */
public class SuggestionRequest extends BaseRequest {

	private static final long serialVersionUID = -8907186339906318643L;

	@Override
	public String getUrl() {
		return ApiUrls.planSuggestionUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return SuggestionResponse.class;
	}
}
