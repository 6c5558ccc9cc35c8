/*
 * Points a BaseRequest at ApiUrls.publishSampleUrl; the reply parses as SamplePublishResponse,
 * whose result gives the points earned, 0 when none.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.SamplePublishResponse;

/**
 * @ClassName: SamplePublishRequest
 * @Description: 发布作品
 * 
 */
public class SamplePublishRequest extends BaseRequest {

	private static final long serialVersionUID = 4590918294016240934L;

	@Override
	public String getUrl() {
		return ApiUrls.publishSampleUrl;
	}

	@Override
	public Class<?> getResponseClazz() {
		return SamplePublishResponse.class;
	}
}
