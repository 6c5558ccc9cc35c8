/*
 * Points a BaseRequest at ApiUrls.shareSnsUrl; the reply parses as ShareBonusResponse, whose bonus
 * field is 0 when the share earned nothing.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.ShareBonusResponse;

/**
 * @ClassName: ShareBonusRequest
 * @Description: 分享菜谱后领取积分
 * 
 */
public class ShareBonusRequest extends BaseRequest {

	private static final long serialVersionUID = 3283504794315334565L;

	@Override
	public String getUrl() {
		return ApiUrls.shareSnsUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return ShareBonusResponse.class;
	}
}
