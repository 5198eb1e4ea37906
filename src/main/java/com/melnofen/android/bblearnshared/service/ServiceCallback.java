package com.melnofen.android.bblearnshared.service;

/**
 * If you want to handle response error when instantiating this callback, please define the behavior in onHandleResponseError() func.
 *
 */
public interface ServiceCallback<T> extends CallbackCancelable {
    /**
     * Called for a non-zero status code. The pre-handle variants are separate hooks, and none are
     * called once shouldCancelCallbacks returns true.
     */
    void onHandleResponseError(T data, int errorCode, String errorMessage, boolean isFromCache);
    /**
     * @param data the result data
     * @param isFromCache whether the data comes from the cache
     */
    void onHandleResponseSuccess(T data, boolean isFromCache);

    void onPreHandleResponseError(T data, int errorCode, String errorMessage, boolean isFromCache);

    void onPreHandleResponseSuccess(T data, boolean isFromCache);

}
