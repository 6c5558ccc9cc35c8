/*
 * Types the result as UserUploadResponseModel, which wraps a menuList.
 */
package com.android.haocai.response;

import com.android.haocai.model.UserUploadResponseModel;

public class GetUserUploadResponse extends BaseResponse<UserUploadResponseModel> {
}
