/*
 * Server worker, mapped on the io scheduler by execute. It calls onLoadFromServer with the
 * unwrapped parameter and wraps the possibly null result. It converts CommonException to
 * ExceptionWrapper because Func1.call cannot throw checked exceptions, and ServerErrorAction
 * unwraps it again.
 */
package com.melnofen.android.base.mvp;

import com.melnofen.android.appkit.exception.CommonException;

import rx.functions.Func1;

public final class ServerLoadFunc implements Func1 {
    public final DataLoaderPresenter presenter;

    public ServerLoadFunc(DataLoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object call(Object o) {
        DataLoaderPresenter.DataWrapper wrapper = (DataLoaderPresenter.DataWrapper) o;
        try {
            return new DataLoaderPresenter.DataWrapper<>(presenter.onLoadFromServer(wrapper.value));
        } catch (CommonException e) {
            throw new DataLoaderPresenter.ExceptionWrapper(e);
        }
    }
}
