/*
 * Describes the verification-code call. getUrl returns ApiUrls.verifyCodeUrl and getResponseClazz
 * returns GetVerifycodeResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.GetVerifycodeResponse;

/**
 * @ClassName: GetVerifycodeRequest
 * 
 */
public class GetVerifycodeRequest extends BaseRequest{

	private static final long serialVersionUID = 3308957698183017303L;

	@Override
	public String getUrl() {
		return ApiUrls.verifyCodeUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return GetVerifycodeResponse.class;
	}

}
