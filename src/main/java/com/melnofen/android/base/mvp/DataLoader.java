package com.melnofen.android.base.mvp;

import com.melnofen.android.appkit.exception.CommonException;

/**
 * Loads data for a param, first from the cache and then from the server.<br>
 *
 * @param <P> the load param
 * @param <R> the loaded result
 */
public interface DataLoader<P, R> {

    void loadData(P param);

    R onLoadFromCache(P param) throws CommonException;

    R onLoadFromServer(P param) throws CommonException;

    void onStart();

    void onCompleted(R result, boolean fromCache);

    void onError(Throwable e, boolean fromCache);
}
