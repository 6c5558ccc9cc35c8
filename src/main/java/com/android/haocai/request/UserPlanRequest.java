/*
 * Points a BaseRequest at ApiUrls.userPlanUrl; unlike the collection request, this reply's result
 * is the bare list of menu summaries, with no wrapper.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.UserPlanResponse;

/**
 * @ClassName: UserPlanRequest
 * @Description: 用户的烹饪计划
 * 
 */
public class UserPlanRequest extends BaseRequest {

	private static final long serialVersionUID = 6733131366023003391L;

	@Override
	public String getUrl() {
		return ApiUrls.userPlanUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return UserPlanResponse.class;
	}
}
