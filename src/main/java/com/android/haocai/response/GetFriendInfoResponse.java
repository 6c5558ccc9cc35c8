/*
 * Types the envelope's result as one FriendInfoModel object.
 */
package com.android.haocai.response;

import com.android.haocai.model.FriendInfoModel;

public class GetFriendInfoResponse extends BaseResponse<FriendInfoModel> {
}
