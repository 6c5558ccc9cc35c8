package com.android.haocai.network;

import android.content.Context;

import com.android.haocai.request.BaseRequest;
import com.android.haocai.utils.AppLog;
import com.android.haocai.utils.AppUtils;
import com.android.haocai.utils.NetworkUtils;
import com.android.haocai.utils.ToastUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

/**
 * A single process-wide sender that shares one client and one cookie store across all requests.
 */
public class RequestSender {

    private static volatile RequestSender instance = null;

    private AsyncHttpClient httpClient;

    private PersistentCookieStore cookieStore;

    private Context context;

    private RequestSender(Context context) {
        this.context = context;
        httpClient = new AsyncHttpClient(true, 80, 443) {
            // Each request gets its own context over the shared one (which holds the cookie store):
            // the JVM's httpclient keeps a request's connection in its context, and requests that
            // run at once must not see each other's.
            @Override
            protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                    HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
                return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType,
                        responseHandler, context);
            }
        };
        cookieStore = new PersistentCookieStore(context);
        httpClient.setCookieStore(cookieStore);
        httpClient.addHeader("Accept-Language", AppUtils.getLocaleTag());//设置多语言
        httpClient.getHttpClient().getParams().setParameter("http.protocol.allow-circular-redirects", true);
        httpClient.getHttpClient().getParams().setParameter("http.connection.stalecheck", true);//旧链接检查，用于旧链接可用性检查
        httpClient.setTimeout(10 * 1000);//超时时间（毫秒）
        httpClient.setMaxConnections(5);
        httpClient.setMaxRetriesAndTimeout(3, 1500);//重试次数和间隔时间
        httpClient.setUserAgent(AppUtils.getUserAgent(this.context));//UA
        // Without Expect: 100-continue, request bodies are sent at once instead of waiting for the
        // server's interim reply.
        HttpProtocolParams.setUseExpectContinue(httpClient.getHttpClient().getParams(), false);//关闭 Expect: 100-continue
    }

    /**
     * The first caller's context is kept for the life of the process. Contexts passed on later
     * calls are ignored.
     */
    public static RequestSender getInstance(Context context) {
        if (instance == null) {
            synchronized (RequestSender.class) {
                if (instance == null) {
                    instance = new RequestSender(context);
                }
            }
        }
        return instance;
    }

    public void sendPost(BaseRequest baseRequest, ResponseCallback callback, int requestCode) {
        dispatchPost(baseRequest, callback, requestCode);
    }

    public void sendGet(BaseRequest baseRequest, ResponseCallback callback, int requestCode) {
        dispatchGet(baseRequest, callback, requestCode);
    }

    private void dispatchPost(BaseRequest baseRequest, ResponseCallback callback, int requestCode) {
        ResponseHandler responseHandler = new ResponseHandler(context, callback, requestCode, baseRequest.getResponseClazz());
        // With no network, only a toast is shown. The callback gets neither onRequestStart nor
        // onFailure.
        if (!NetworkUtils.isNetworkConnected(context)) {//网络不通，顾名思义
            ToastUtils.show(context, "网络错误，请检查网络");
        } else if (httpClient.post(context, baseRequest.getUrl(), baseRequest, responseHandler) != null) {
            // The status -1 routes to onRequestStart. It fires only when the client returns non-null,
            // and it runs on the calling thread after the request has been handed off.
            responseHandler.onSuccess(-1, null, "network is available".getBytes());
        }
    }

    private void dispatchGet(BaseRequest baseRequest, ResponseCallback callback, int requestCode) {
        ResponseHandler responseHandler = new ResponseHandler(context, callback, requestCode, baseRequest.getResponseClazz());
        if (!NetworkUtils.isNetworkConnected(context)) {//网络不通，顾名思义
            ToastUtils.show(context, "网络错误，请检查网络");
        } else if (httpClient.get(context, baseRequest.getUrl(), baseRequest, responseHandler) != null) {
            AppLog.print(baseRequest.getUrl() + "--------------------");
            responseHandler.onSuccess(-1, null, "network is available".getBytes());
        }
    }

}
