/*
 * Types the result as SuggestionResponseModel: suggested menus plus plan ids.
 */
package com.android.haocai.response;

import com.android.haocai.model.SuggestionResponseModel;

public class SuggestionResponse extends BaseResponse<SuggestionResponseModel> {
}
