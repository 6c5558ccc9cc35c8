/*
 * Types the envelope's result as a list of MessageModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.MessageModel;

import java.util.List;

public class GetUserMessageResponse extends BaseResponse<List<MessageModel>> {
}
