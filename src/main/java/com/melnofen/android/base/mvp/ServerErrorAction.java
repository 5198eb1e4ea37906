/*
 * Error callback of the server step, matching CacheErrorAction but with fromCache false.
 * ExceptionWrapper is unwrapped to its cause before onError is called.
 */
package com.melnofen.android.base.mvp;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class ServerErrorAction implements Action1 {
    public final DataLoaderPresenter presenter;
    public ServerErrorAction(DataLoaderPresenter presenter) {
        this.presenter = presenter;
    }
    @SuppressWarnings("unchecked")
    @Override
    public final void call(Object o) {
        Throwable e = (Throwable) o;
        try {
            if (e instanceof DataLoaderPresenter.ExceptionWrapper) {
                presenter.onError(e.getCause(), false);
            } else {
                presenter.onError(e, false);
            }
        } catch (Exception ex) {
            // Exceptions thrown while onError runs, for example from a detached viewer, are logged
            // here so the error callback itself does not throw.
            java.lang.String TAG = DataLoaderPresenter.TAG;
            Logr.error( TAG, "Fatal exception happened when processing error.");
            Logr.error( TAG, "Original exception.", ex );
        }
    }
}
