/*
 * Envelope whose result is an untyped Object; the status decides success.
 */
package com.android.haocai.response;

public class GetMenuCommentResponse extends BaseResponse<Object> {
}
