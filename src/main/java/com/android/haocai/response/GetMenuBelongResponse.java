package com.android.haocai.response;

import java.util.List;

/**
 * Reply of menuBelongUrl: the ids of the groups that hold the menu.
 */
public class GetMenuBelongResponse extends BaseResponse<List<String>> {
}
