/*
 * A reply envelope with an untyped Object result; success comes from the status.
 */
package com.android.haocai.response;

public class CommentMenuResponse extends BaseResponse<Object> {
}
