/*
 * Types the envelope's result as a list of FirstLevelCategoriesModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.FirstLevelCategoriesModel;

import java.util.List;

public class FirstLevelResponse extends BaseResponse<List<FirstLevelCategoriesModel>> {
}
