/*
 * Points a BaseRequest at ApiUrls.userSampleUrl and has the reply parsed as a bare list of
 * SampleModel entries, with no wrapper.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetUserSampleResponse;

/**
 * The samples a user published (userSampleUrl).
 */
public class GetUserSampleRequest extends BaseRequest {
	private static final long serialVersionUID = 1L;

	@Override
	public String getUrl() {
		return ApiUrls.userSampleUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetUserSampleResponse.class;
	}
}
