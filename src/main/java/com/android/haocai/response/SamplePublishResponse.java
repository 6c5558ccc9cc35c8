/*
 * Types the result as SamplePublishModel, which carries the earned bonus.
 */
package com.android.haocai.response;

import com.android.haocai.model.SamplePublishModel;

public class SamplePublishResponse extends BaseResponse<SamplePublishModel> {
}
