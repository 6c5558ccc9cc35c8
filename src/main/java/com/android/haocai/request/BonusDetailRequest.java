/*
 * Describes the bonus-detail call. getUrl returns ApiUrls.pointDetailUrl and getResponseClazz
 * returns BonusDetailResponse as its reply class; parameters come from the inherited BaseRequest
 * methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.BonusDetailResponse;

/**
 * @ClassName: BonusDetailRequest
 * 
 */
public class BonusDetailRequest extends BaseRequest {

	private static final long serialVersionUID = -4301572299502250039L;

	@Override
	public String getUrl() {
		return ApiUrls.pointDetailUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return BonusDetailResponse.class;
	}
	
}
