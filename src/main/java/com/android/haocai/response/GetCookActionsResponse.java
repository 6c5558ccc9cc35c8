/*
 * Types the envelope's result as a plain list of strings.
 */
package com.android.haocai.response;

import java.util.List;

public class GetCookActionsResponse extends BaseResponse<List<String>> {
}
