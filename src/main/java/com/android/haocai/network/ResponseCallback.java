/*
 * Receives the outcome of a request, tagged with the requestCode the caller chose so one listener
 * can tell several requests apart.
 */
package com.android.haocai.network;

import com.android.haocai.response.BaseResponse;

public interface ResponseCallback {

    /**
     * 用于请求开始
     * @param requestCode 请求码
     */
    public abstract void onRequestStart(int requestCode);

    /**
     * 用于请求成功的回调
     */
    public abstract void onSuccess(BaseResponse<?> baseResponse, int requestCode);

    /**
     * 用于请求失败的回调
     */
    public abstract void onFailure(BaseResponse<?> baseResponse, int requestCode);
}
