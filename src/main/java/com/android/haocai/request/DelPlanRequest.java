/*
 * Describes the delete-plan call by pairing ApiUrls.deletePlanUrl with DelPlanResponse; parameters
 * are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.DelPlanResponse;

/**
 * @ClassName: DelPlanRequest
 * 
 */
public class DelPlanRequest extends BaseRequest {

	private static final long serialVersionUID = 8427385569985812111L;

	@Override
	public String getUrl() {
		return ApiUrls.deletePlanUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return DelPlanResponse.class;
	}
}
