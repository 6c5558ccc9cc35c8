/*
 * A generic envelope; each subclass fixes T so the parser learns the concrete result type, which
 * erasure hides from a bare BaseResponse.
 */
package com.android.haocai.response;

/**
 * The envelope of every server reply: a status code ("S00" on success, see ErrorMessages) and
 * the result, parsed by ResponseHandler into the request's response class.
 */
public class BaseResponse<T> {

    private String status;

    private T result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        // An exact, case-sensitive match: a null status or any other code counts as failure.
        return "S00".equals(status);
    }
}
