/*
 * Types the envelope's result as one MenuInfoResponseModel object.
 */
package com.android.haocai.response;

import com.android.haocai.model.MenuInfoResponseModel;

public class GetMenuInfoResponse extends BaseResponse<MenuInfoResponseModel> {
}
