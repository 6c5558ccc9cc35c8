/*
 * Types the envelope's result as a list of CookHistoryModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.CookHistoryModel;

import java.util.List;

public class CookHistoryResponse extends BaseResponse<List<CookHistoryModel>> {
}
