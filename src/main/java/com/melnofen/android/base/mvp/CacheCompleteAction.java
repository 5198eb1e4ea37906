/*
 * Success callback of the cache step, run on the main thread. It hands the cached result to
 * onCompleted with fromCache true and then starts the server load with the same parameter.
 */
package com.melnofen.android.base.mvp;

import com.melnofen.android.appkit.exception.SuperNotCalledException;

import rx.functions.Action1;

public final class CacheCompleteAction implements Action1 {
    public final DataLoaderPresenter presenter;
    public final Object argument;

    public CacheCompleteAction(DataLoaderPresenter presenter, Object argument) {
        this.presenter = presenter;
        this.argument = argument;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void call(Object o) {
        DataLoaderPresenter.DataWrapper wrapper = (DataLoaderPresenter.DataWrapper) o;
        // The flag is cleared first so that it shows whether this call reached
        // DataLoaderPresenter.onCompleted, which sets it. An override that skips super leaves it
        // false, and the chain stops with SuperNotCalledException.
        presenter.completed = false;
        presenter.onCompleted(wrapper.value, true);
        if (presenter.completed) {
            presenter.loadFromServer(argument);
        } else {
            throw new SuperNotCalledException(
                "super.onCompleted( R result, boolean fromCache ) not called.");
        }
    }
}
