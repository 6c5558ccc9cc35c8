/*
 * Types the envelope's result as a single CommentsModel object.
 */
package com.android.haocai.response;

import com.android.haocai.model.CommentsModel;

public class CommentsResponse extends BaseResponse<CommentsModel> {
}
