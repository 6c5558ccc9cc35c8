/*
 * Describes the push-settings read. getUrl returns ApiUrls.pushSettingUrl and getResponseClazz
 * returns JpushGetResponse; parameters are set through the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.JpushGetResponse;

/**
 * @ClassName: JpushGetRequest
 * 
 */
public class JpushGetRequest extends BaseRequest {

	private static final long serialVersionUID = -5277523307273686962L;

	@Override
	public String getUrl() {
		return ApiUrls.pushSettingUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return JpushGetResponse.class;
	}
}
