package com.android.haocai.response;

import com.android.haocai.model.CategoryMenusModel;

import java.util.List;

/**
 * Reply of globalRecommendUrl: the menus of the recipes tab's recommend pager.
 */
public class GlobalRecommendResponse extends BaseResponse<List<CategoryMenusModel>> {
}
