package com.android.haocai.response;

/**
 * Reply of modifyPasswordUrl, also used by ChangePhoneRequest and JpushSetRequest; the result is not read.
 */
public class ModifyPwdResponse extends BaseResponse<Object> {
}
