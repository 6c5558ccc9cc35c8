/*
 * Describes the add-plan call by pairing the endpoint ApiUrls.addPlanUrl with AddPlanResponse as
 * its reply class; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.AddPlanResponse;

/**
 * @ClassName: AddPlanRequest
 * 
 */
public class AddPlanRequest extends BaseRequest {

	private static final long serialVersionUID = 5671729589505507420L;

	@Override
	public String getUrl() {
		return ApiUrls.addPlanUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return AddPlanResponse.class;
	}
}
