/*
 * Untyped reply envelope; its result is kept as an Object.
 */
package com.android.haocai.response;

public class GetTokenResponse extends BaseResponse<Object> {
}
