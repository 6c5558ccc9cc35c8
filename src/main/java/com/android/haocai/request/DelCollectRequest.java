/*
 * Describes the delete-collect call by pairing ApiUrls.delCollectUrl with DelCollectResponse as
 * its reply class; parameters come from the inherited BaseRequest methods.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.DelCollectResponse;

/**
 * @ClassName: DelCollectRequest
 * 
 */
public class DelCollectRequest extends BaseRequest {

	private static final long serialVersionUID = -2114999737810241392L;

	@Override
	public String getUrl() {
		return ApiUrls.delCollectUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return DelCollectResponse.class;
	}
}
