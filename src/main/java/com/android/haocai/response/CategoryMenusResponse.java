package com.android.haocai.response;

import com.android.haocai.model.CategoryMenusModel;

import java.util.List;

/**
 * Reply of categoryMenusUrl and the recommendation lists.
 */
public class CategoryMenusResponse extends BaseResponse<List<CategoryMenusModel>> {
}
