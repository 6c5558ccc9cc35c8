/*
 * Envelope with an Object result; read the status for success.
 */
package com.android.haocai.response;

public class DelUserMessageResponse extends BaseResponse<Object> {
}
