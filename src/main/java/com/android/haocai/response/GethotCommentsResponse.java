/*
 * Types the envelope's result as a list of CommentModel entries.
 */
package com.android.haocai.response;

import com.android.haocai.model.CommentModel;

import java.util.List;

public class GethotCommentsResponse extends BaseResponse<List<CommentModel>> {
}
