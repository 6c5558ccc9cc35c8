/*
 * Describes the delete-user-message call. getUrl returns ApiUrls.deleteUserMessageUrl and
 * getResponseClazz returns DelUserMessageResponse; parameters come from the inherited BaseRequest
 * methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.DelUserMessageResponse;

/**
 * @ClassName: DelUserMessageRequest
 * 
 */
public class DelUserMessageRequest extends BaseRequest {

	private static final long serialVersionUID = -5094156342276466600L;

	@Override
	public String getUrl() {
		return ApiUrls.deleteUserMessageUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return DelUserMessageResponse.class;
	}
}
