/*
 * Turns one async HTTP reply into ResponseCallback calls. The body is parsed with Gson into the
 * response class given at construction, then routed to onSuccess or onFailure by the parsed
 * isSuccess flag. Status -1 is a local signal, not an HTTP status, and goes to onRequestStart.
 * Parse errors and transport failures both become onFailure, carrying a freshly built BaseResponse
 * whose status marks the cause.
 */
package com.android.haocai.network;

import android.content.Context;

import com.android.haocai.response.BaseResponse;
import com.android.haocai.utils.AppLog;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class ResponseHandler extends AsyncHttpResponseHandler {

    private final String tag = getClass().getSimpleName();

    private ResponseCallback callback;

    private int requestCode;

    private Class<?> responseClass;

    private Gson gson;

    private Context context;

    public ResponseHandler(Context context, ResponseCallback callback, int requestCode, Class<?> responseClass) {
        this.callback = callback;
        this.requestCode = requestCode;
        this.responseClass = responseClass;
        gson = new Gson();
        this.context = context;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] body) {
        String responseBody = body == null ? "" : new String(body);
        // Bodies longer than 3000 characters are logged as their first 2999 characters plus dots;
        // a 5000-character body logs characters 0 through 2998.
        AppLog.info(tag, ">>>>>>onSuccess方法" + " status = " + statusCode + ", body = " + (responseBody.length() > 3000 ? (responseBody.substring(0, 2999) + "......") : responseBody));
        // Returns before any parsing, since this status carries no JSON.
        if (statusCode == -1) {
            AppLog.info(tag, ">>>>>>RESPONSE_START");
            callback.onRequestStart(requestCode);
            return;
        }
        try {
            // A null body has already become an empty string, which Gson parses to null. The
            // isSuccess call then throws, and the catch reports SS001.
            BaseResponse baseResponse = (BaseResponse) gson.fromJson(responseBody, responseClass);
            if (baseResponse.isSuccess()) {
                AppLog.info(tag, ">>>>>>RESPONSE_SUCCESS" + " api : " + baseResponse.getClass().getSimpleName());
                callback.onSuccess(baseResponse, requestCode);
            } else {
                AppLog.info(tag, ">>>>>>RESPONSE_FAIL" + " api : " + baseResponse.getClass().getSimpleName() + ", body = " + responseBody);
                callback.onFailure(baseResponse,requestCode);
                return;
            }
        } catch (Exception e) {
            AppLog.error(tag,">>>Exception:and RESPONSE_DRROR"+e.getMessage());
            e.printStackTrace();
            // SS001 tells callbacks the reply arrived but could not be used. Exceptions thrown
            // inside callback.onSuccess also land here and turn into an onFailure.
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.setStatus("SS001");//解析数据出错
            callback.onFailure(baseResponse,requestCode);
            return;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
        String responseBody = body == null ? "" : new String(body);
        AppLog.info(tag, ">>>>>>onFailure方法" + " status = " + statusCode + ", body = " + responseBody);
        if (error != null) {
            AppLog.warn(tag, ">>>>>>onFailure方法" + ", Throwable??" + error.toString());
            error.printStackTrace();
        }
        BaseResponse baseResponse = new BaseResponse();
        // SS002 marks a transport or HTTP failure; any server body is logged but never parsed.
        baseResponse.setStatus("SS002");//请求数据失败
        callback.onFailure(baseResponse, requestCode);
    }
}
