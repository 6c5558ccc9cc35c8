package com.android.haocai.response;

/**
 * Untyped Object result envelope; isSuccess gives the outcome.
 */
public class UpdateUserInfoResponse extends BaseResponse<Object> {
}
