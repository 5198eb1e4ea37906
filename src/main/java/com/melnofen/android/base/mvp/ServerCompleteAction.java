/*
 * Success callback of the server step. It passes the result to onCompleted with fromCache false,
 * which ends the loading state. If the override did not call super, it throws
 * SuperNotCalledException, detected through the completed flag it clears beforehand.
 */
package com.melnofen.android.base.mvp;

import com.melnofen.android.appkit.exception.SuperNotCalledException;

import rx.functions.Action1;

public final class ServerCompleteAction implements Action1 {
    public final DataLoaderPresenter presenter;

    public ServerCompleteAction(DataLoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void call(Object o) {
        DataLoaderPresenter.DataWrapper wrapper = (DataLoaderPresenter.DataWrapper) o;
        presenter.completed = false;
        presenter.onCompleted(wrapper.value, false);
        if (!presenter.completed) {
            throw new SuperNotCalledException(
                "super.onCompleted( R result, boolean fromCache ) not called.");
        }
    }
}
