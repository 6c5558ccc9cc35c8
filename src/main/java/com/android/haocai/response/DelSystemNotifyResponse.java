/*
 * Reply envelope whose result stays an untyped Object.
 */
package com.android.haocai.response;

public class DelSystemNotifyResponse extends BaseResponse<Object> {
}
