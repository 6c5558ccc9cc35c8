/*
 * Types the envelope's result as one CookingEndModel.
 */
package com.android.haocai.response;

import com.android.haocai.model.CookingEndModel;

public class CookingEndResponse extends BaseResponse<CookingEndModel> {
}
