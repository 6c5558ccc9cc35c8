package com.android.haocai.response;

/**
 * Reply of publishMenuUrl, also used by ForgotPswRequest; the result is not read.
 */
public class MenuPublishResponse extends BaseResponse<Object> {
}
