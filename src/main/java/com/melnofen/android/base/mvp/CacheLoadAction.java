/*
 * Subscribed to the presenter's loadSubject. Each wrapped parameter that loadData pushes is
 * unwrapped and passed to loadFromCache, which starts the cache-then-server chain.
 */
package com.melnofen.android.base.mvp;

import rx.functions.Action1;

public final class CacheLoadAction implements Action1 {
    public final DataLoaderPresenter presenter;

    public CacheLoadAction(DataLoaderPresenter presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void call(Object o) {
        DataLoaderPresenter.DataWrapper wrapper = (DataLoaderPresenter.DataWrapper) o;
        presenter.loadFromCache(wrapper.value);
    }
}
