/*
 * Points a BaseRequest at ApiUrls.updateGroupMenusUrl; the reply parses as
 * UpdateMenusGroupResponse, whose result is a plain Object, so the status is what tells the
 * outcome.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.UpdateMenusGroupResponse;

/**
 * @ClassName: UpdateMenusGroupRequest
 * @Description: 更新菜谱所属的分组
 * 
 */
public class UpdateMenusGroupRequest extends BaseRequest {

	private static final long serialVersionUID = 1739443552384596695L;

	@Override
	public String getUrl() {
		return ApiUrls.updateGroupMenusUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return UpdateMenusGroupResponse.class;
	}
}
