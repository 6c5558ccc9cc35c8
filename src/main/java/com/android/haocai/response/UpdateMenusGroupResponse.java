/*
 * An envelope with an untyped result; only the status is checked.
 */
package com.android.haocai.response;

public class UpdateMenusGroupResponse extends BaseResponse<Object> {
}
