/*
 * Describes a fetch on ApiUrls.userUploadUrl, the same endpoint as GetUserUploadRequest, but with
 * MyCookingMenResponse as its reply class; parameters come from the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.MyCookingMenResponse;

/**
 * @ClassName: MyCookingMenRequest
 * @Description: 个人用户上传的菜谱、用户做过的菜谱
 * 
 */
public class MyCookingMenRequest extends BaseRequest {

	private static final long serialVersionUID = -7887915206485694432L;

	@Override
	public String getUrl() {
		return ApiUrls.userUploadUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return MyCookingMenResponse.class;
	}
}
