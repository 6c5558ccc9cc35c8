/*
 * Types the result as UploadTokenModel, which holds the image upload token.
 */
package com.android.haocai.response;

import com.android.haocai.model.UploadTokenModel;

public class GetUploadTokenResponse extends BaseResponse<UploadTokenModel> {
}
