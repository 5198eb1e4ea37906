/*
 * Wraps a result's data with its status and an optional request code, and hands the data back
 * typed as T.
 */
package com.melnofen.android.bblearnshared.response;

/**
 * Holds a response: its data, its status and the request code.
 */

public class Response<T> {

    public final ResponseStatus responseStatus;

    /**
     * Stored as Object, so getResponseData relies on an unchecked cast back to T.
     */
    public final Object data;

    /**
     * Stays 0 when the two-argument constructor is used.
     */
    public long requestCode;


    public Response(T data, ResponseStatus responseStatus) {
        this.data = data;
        this.responseStatus = responseStatus;
    }

    public Response(long requestCode, T data, ResponseStatus responseStatus) {
        this.data = data;
        this.responseStatus = responseStatus;
        this.requestCode = requestCode;
    }

    @SuppressWarnings("unchecked")
    public T getResponseData() {
        return (T)data;
    }

    /**
     * May return null; ServiceBase.responseIsOk treats a null status as success.
     */
    public ResponseStatus getResponseError() {
        return responseStatus;
    }

    public long getRequestCode() {
        return requestCode;
    }
}
