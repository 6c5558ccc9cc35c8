/*
 * A reply envelope with no typed result; only the status is parsed meaningfully.
 */
package com.android.haocai.response;

public class DelCollectResponse extends BaseResponse<Object> {
}
