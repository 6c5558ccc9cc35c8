/*
 * Types the envelope's result as a list of MessageXtModel notices.
 */
package com.android.haocai.response;

import com.android.haocai.model.MessageXtModel;

import java.util.List;

public class GetSystemNotifyResponse extends BaseResponse<List<MessageXtModel>> {
}
