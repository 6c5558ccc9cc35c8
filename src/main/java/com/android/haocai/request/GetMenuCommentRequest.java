/*
 * Describes the menu-comment fetch. getUrl returns ApiUrls.getMenuCommentUrl and getResponseClazz
 * returns GetMenuCommentResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetMenuCommentResponse;

/**
 * @ClassName: GetMenuCommentRequest
 * 
 */
public class GetMenuCommentRequest extends BaseRequest {

	private static final long serialVersionUID = 3552321381756131715L;

	@Override
	public String getUrl() {
		return ApiUrls.getMenuCommentUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetMenuCommentResponse.class;
	}

}
