package com.android.haocai.response;

import com.android.haocai.model.UserInfoModel;

/**
 * The signed-in user, with the token the server issued for it.
 */
public class LoginResponse extends BaseResponse<UserInfoModel> {
}
