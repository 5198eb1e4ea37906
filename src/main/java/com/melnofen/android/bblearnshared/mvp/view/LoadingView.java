package com.melnofen.android.bblearnshared.mvp.view;

/**
 * MVP LoadingView
 */
public interface LoadingView extends BaseView {

    /**
     * When an error occurred
     */
    void onResponseError(int errorCode, String errorMsg);

    /**
     * If you want it to be silence
     */
    void setSilence(boolean silence);

    /**
     * The Activity, Fragment or View is finished or inactive.
     */
    boolean shouldCancelCallbacks();
}
