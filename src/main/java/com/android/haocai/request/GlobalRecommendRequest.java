/*
 * Describes the global-recommend call. getUrl returns ApiUrls.globalRecommendUrl and
 * getResponseClazz returns GlobalRecommendResponse; parameters are set through the inherited
 * BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GlobalRecommendResponse;

/**
 * @ClassName: GlobalRecommendRequest
 * 
 */
public class GlobalRecommendRequest extends BaseRequest {

	private static final long serialVersionUID = -145668728376269645L;

	@Override
	public String getUrl() {
		return ApiUrls.globalRecommendUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GlobalRecommendResponse.class;
	}

}
