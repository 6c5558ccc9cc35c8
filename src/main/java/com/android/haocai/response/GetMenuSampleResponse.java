/*
 * Types the result as MenuSampleModel, whose entries each wrap a sample.
 */
package com.android.haocai.response;

import com.android.haocai.model.MenuSampleModel;

public class GetMenuSampleResponse extends BaseResponse<MenuSampleModel> {
}
