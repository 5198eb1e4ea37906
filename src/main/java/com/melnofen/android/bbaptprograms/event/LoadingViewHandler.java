/*
 * Declares callbacks to show or hide a loading view and to report a response error by code and
 * message.
 */
package com.melnofen.android.bbaptprograms.event;

public interface LoadingViewHandler {
    void handleShowLoadingView();
    void handleHideLoadingView();
    void handleResponseError(int errorCode, String errorMsg);

}
