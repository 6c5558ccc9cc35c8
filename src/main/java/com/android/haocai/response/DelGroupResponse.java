/*
 * Envelope with an Object result; callers learn the outcome from isSuccess.
 */
package com.android.haocai.response;

public class DelGroupResponse extends BaseResponse<Object> {
}
