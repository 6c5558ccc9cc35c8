/*
 * Untyped envelope; its result is not given a model class.
 */
package com.android.haocai.response;

public class FeedBackResponse extends BaseResponse<Object> {
}
