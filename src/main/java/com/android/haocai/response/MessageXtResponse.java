/*
 * A list of MessageXtModel, the same shape as GetSystemNotifyResponse.
 */
package com.android.haocai.response;

import com.android.haocai.model.MessageXtModel;

import java.util.List;

public class MessageXtResponse extends BaseResponse<List<MessageXtModel>> {
}
