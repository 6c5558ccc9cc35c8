package com.android.haocai.response;

import com.android.haocai.model.UserCollectionResponseModel;

/**
 * Types the result as UserCollectionResponseModel, which wraps a menuList.
 */
public class UserCollectionResponse extends BaseResponse<UserCollectionResponseModel> {
}
