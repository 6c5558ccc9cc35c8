/*
 * Takes CookingEndModel as its result, like CookingEndResponse, so both replies parse alike.
 */
package com.android.haocai.response;

import com.android.haocai.model.CookingEndModel;

public class CookingUploadResponse extends BaseResponse<CookingEndModel> {
}
