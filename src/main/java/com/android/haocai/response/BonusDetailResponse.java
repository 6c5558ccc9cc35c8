/*
 * Types the reply envelope's result as one BonusInfoModel.
 */
package com.android.haocai.response;

import com.android.haocai.model.BonusInfoModel;

public class BonusDetailResponse extends BaseResponse<BonusInfoModel> {
}
