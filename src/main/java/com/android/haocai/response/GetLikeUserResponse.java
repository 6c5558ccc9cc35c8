/*
 * Reply envelope with an untyped result, parsed as a plain Object.
 */
package com.android.haocai.response;

public class GetLikeUserResponse extends BaseResponse<Object> {
}
