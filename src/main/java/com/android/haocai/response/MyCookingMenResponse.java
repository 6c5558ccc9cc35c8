/*
 * Takes UserUploadResponseModel as its result, the same shape as GetUserUploadResponse.
 */
package com.android.haocai.response;

import com.android.haocai.model.UserUploadResponseModel;

public class MyCookingMenResponse extends BaseResponse<UserUploadResponseModel> {
}
