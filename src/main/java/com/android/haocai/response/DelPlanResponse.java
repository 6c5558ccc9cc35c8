/*
 * Untyped result envelope; the status code carries the answer.
 */
package com.android.haocai.response;

public class DelPlanResponse extends BaseResponse<Object> {
}
