/*
 * Holds one process-wide CookieRefreshHelper set by init and returned by getInstance, null until
 * init runs. Subclasses supply refreshCookies. refreshCookieAsync queues work on a single
 * background thread, so queued refreshes run one at a time in order. DownloadTask calls
 * refreshCookies synchronously before each download.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.TaskRunnable;

public abstract class CookieRefreshHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static CookieRefreshHelper instance;
    public static CookieRefreshHelper getInstance() {
        return instance;
    }

    public static void init(CookieRefreshHelper cookieRefreshHelper) {
        instance = cookieRefreshHelper;
    }

    public abstract boolean refreshCookies();

    public void refreshCookieAsync(final OnRefreshListener listener) {
        Runnable r = new TaskRunnable(21, this, listener);
        executor.execute(r);
    }

    public interface OnRefreshListener {
        public void onRefreshed(boolean success);
    }
}
