package com.android.haocai.response;

public class GlobalRecommendResponse extends BaseResponse<Object> {
}
