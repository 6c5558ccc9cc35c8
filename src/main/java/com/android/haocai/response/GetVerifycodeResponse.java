/*
 * An envelope with an untyped Object result; the status tells success.
 */
package com.android.haocai.response;

public class GetVerifycodeResponse extends BaseResponse<Object> {
}
