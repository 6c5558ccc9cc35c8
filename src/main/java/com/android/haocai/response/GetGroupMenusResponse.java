/*
 * Types the envelope's result as a bare list of MenuSummaryModel.
 */
package com.android.haocai.response;

import com.android.haocai.model.MenuSummaryModel;

import java.util.List;

public class GetGroupMenusResponse extends BaseResponse<List<MenuSummaryModel>> {
}
