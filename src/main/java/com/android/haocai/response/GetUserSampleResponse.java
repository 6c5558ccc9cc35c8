/*
 * Types the envelope's result as a bare, unwrapped list of SampleModel.
 */
package com.android.haocai.response;

import com.android.haocai.model.SampleModel;

import java.util.List;

public class GetUserSampleResponse extends BaseResponse<List<SampleModel>> {
}
