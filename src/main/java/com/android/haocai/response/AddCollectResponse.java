package com.android.haocai.response;

/**
 * Reply of addCollectUrl, likeUrl and cancelLikeUrl; the result is not read.
 */
public class AddCollectResponse extends BaseResponse<Object> {
}
