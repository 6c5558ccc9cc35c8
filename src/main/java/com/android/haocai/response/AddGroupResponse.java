/*
 * A reply envelope whose result is untyped; isSuccess reads the status.
 */
package com.android.haocai.response;

public class AddGroupResponse extends BaseResponse<Object> {
}
