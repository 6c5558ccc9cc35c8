/*
 * Points a BaseRequest at ApiUrls.userCollectionUrl; the reply parses as UserCollectionResponse,
 * whose result wraps the menu summaries in a menuList field.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.UserCollectionResponse;

/**
 * @ClassName: UserCollectionRequest
 * @Description: 用户收藏的菜谱
 * 
 */
public class UserCollectionRequest extends BaseRequest {

	private static final long serialVersionUID = -8302193421795284035L;

	@Override
	public String getUrl() {
		return ApiUrls.userCollectionUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return UserCollectionResponse.class;
	}
}
