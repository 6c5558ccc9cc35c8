/*
 * Sends one image as a multipart POST with token, key and file fields, then reads the JSON answer
 * to decide whether it was stored. The shared AsyncHttpClient calls back onSuccess or onFailure,
 * and each of them tells the handler the key together with the result. Success means the answer
 * echoes the same key back; an answer without a key, or with a different one, reports false.
 */
package com.android.haocai.upload;

import com.android.haocai.config.ApiUrls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

import java.io.ByteArrayInputStream;

/**
 * Puts an image into the image storage by its form upload (multipart token, key, file), which
 * answers {"key": ...}. The handler hears on the calling thread's looper whether the key was
 * stored.
 */
public class ImageUploader {

    /**
     * The storage's upload host is outside the app; like ApiUrls, it is taken from the backend
     * base URL (system property haocai.api), whose server takes the uploads.
     */
    public static final String uploadUrl = ApiUrls.baseUrl + "/upload";

    /**
     * One client shared by all uploads, so its settings and thread pool apply to every call.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    /** Told the key of an upload and whether the storage stored it. */
    public interface CompletionHandler {
        void complete(String key, boolean success);
    }

    /**
     * @param token    an upload token from uploadTokenUrl
     * @param mimeType the type of data; null for a JPEG
     */
    public static void upload(String token, final String key, byte[] data,
                              final CompletionHandler handler, String mimeType) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("key", key);
        // The key doubles as the file name; the whole image is held in the byte array while it is
        // sent.
        params.put("file", new ByteArrayInputStream(data), key,
                mimeType == null ? "image/jpeg" : mimeType);
        client.post(uploadUrl, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                JsonObject answer = new JsonParser().parse(new String(body)).getAsJsonObject();
                // E.g. key "a.jpg" answered with {"key":"a.jpg"} gives true, while {} or
                // {"key":"b.jpg"} gives false.
                handler.complete(key, answer.has("key") && key.equals(answer.get("key").getAsString()));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // Any HTTP error status or network failure reports the key as not stored.
                handler.complete(key, false);
            }
        });
    }
}
