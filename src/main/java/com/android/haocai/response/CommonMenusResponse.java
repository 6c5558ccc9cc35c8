/*
 * Types the envelope's result as a list of MenuModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.MenuModel;

import java.util.List;

public class CommonMenusResponse extends BaseResponse<List<MenuModel>> {
}
