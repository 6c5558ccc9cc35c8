/*
 * Gives BaseResponse an Object result, so no result fields are typed.
 */
package com.android.haocai.response;

public class AddPlanResponse extends BaseResponse<Object> {
}
