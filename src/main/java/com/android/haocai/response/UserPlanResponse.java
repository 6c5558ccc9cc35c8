package com.android.haocai.response;

import com.android.haocai.model.MenuSummaryModel;

import java.util.List;

/**
 * Types the envelope's result as a bare list of MenuSummaryModel.
 */
public class UserPlanResponse extends BaseResponse<List<MenuSummaryModel>> {
}
