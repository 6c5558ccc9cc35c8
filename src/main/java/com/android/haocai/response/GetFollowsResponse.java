/*
 * Types the envelope's result as a list of SimpleFriendModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.SimpleFriendModel;

import java.util.List;

public class GetFollowsResponse extends BaseResponse<List<SimpleFriendModel>> {
}
