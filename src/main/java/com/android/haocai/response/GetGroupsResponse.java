/*
 * Types the envelope's result as a list of GroupModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.GroupModel;

import java.util.List;

public class GetGroupsResponse extends BaseResponse<List<GroupModel>> {
}
