/*
 * Chooses one of three menu-list endpoints from the type code given to the constructor. All three
 * endpoints return CommonMenusResponse as the reply class.
 */
package com.android.haocai.request;

import com.android.haocai.config.ApiUrls;
import com.android.haocai.response.CommonMenusResponse;

/**
 * @ClassName: CommonMenusRequest
 * @Description: 获取全民爱啊、完美菜式 + 最新啊
 * 
 */
public class CommonMenusRequest extends BaseRequest {
	public static final int NEW_COMING = 0;
	public static final int ALL_PEOPLE_LIKE = 1;
	public static final int PERFECT_CATEGORY = 2;
	private static final long serialVersionUID = -2967301528811891644L;
	/**
	 * Set only in the constructor, so an instance keeps one endpoint for its whole life.
	 */
	private int type;

	public CommonMenusRequest(int type) {
		this.type = type;
	}

	@Override
	public String getUrl() {
		String url = "";
		switch (type) {
		case NEW_COMING:
			url = ApiUrls.categoryNewComingUrl;
			break;
		case ALL_PEOPLE_LIKE:
			url = ApiUrls.allPeopleLikeUrl;
			break;
		case PERFECT_CATEGORY:
			url = ApiUrls.perfectCategoryMenuUrl;
			break;
		// Any unknown code falls back to the all-people-like endpoint, so new
		// CommonMenusRequest(5).getUrl() returns ApiUrls.allPeopleLikeUrl, the same as type 1. As
		// a result, getUrl never returns the empty starting value.
		default:
			url = ApiUrls.allPeopleLikeUrl;
			break;
		}
		return url;
	}

	@Override
	public Class<?> getResponseClazz() {
		return CommonMenusResponse.class;
	}
}
