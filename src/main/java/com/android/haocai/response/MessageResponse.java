/*
 * A list of MessageModel, the same shape as GetUserMessageResponse.
 */
package com.android.haocai.response;

import com.android.haocai.model.MessageModel;

import java.util.List;

public class MessageResponse extends BaseResponse<List<MessageModel>> {
}
