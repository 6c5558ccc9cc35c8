/*
 * Types the result as ShareBonusModel, which carries the earned bonus.
 */
package com.android.haocai.response;

import com.android.haocai.model.ShareBonusModel;

public class ShareBonusResponse extends BaseResponse<ShareBonusModel> {
}
