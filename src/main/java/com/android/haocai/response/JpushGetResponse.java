/*
 * Reply envelope whose result is left as an untyped Object.
 */
package com.android.haocai.response;

public class JpushGetResponse extends BaseResponse<Object> {
}
