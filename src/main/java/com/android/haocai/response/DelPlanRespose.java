package com.android.haocai.response;

public class DelPlanRespose extends BaseResponse<Object> {
}
