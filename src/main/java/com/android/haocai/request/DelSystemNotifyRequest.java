/*
 * Describes the delete-system-notification call. getUrl returns ApiUrls.deleteSystemNotifyUrl and
 * getResponseClazz returns DelSystemNotifyResponse; parameters come from the inherited BaseRequest
 * methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.DelSystemNotifyResponse;

/**
 * @ClassName: DelSystemNotifyRequest
 * 
 */
public class DelSystemNotifyRequest extends BaseRequest {

	private static final long serialVersionUID = -905523486813354502L;

	@Override
	public String getUrl() {
		return ApiUrls.deleteSystemNotifyUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return DelSystemNotifyResponse.class;
	}
}
