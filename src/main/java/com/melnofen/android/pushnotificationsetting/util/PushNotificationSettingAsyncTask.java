package com.melnofen.android.pushnotificationsetting.util;

import android.os.Handler;
import android.os.Looper;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingDataProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs doInBackground on a shared worker thread, then calls onSuccess or onException on the main
 * thread unless the task was cancelled. onSuccess gets the input parameter back, not a computed
 * result.
 */
public abstract class PushNotificationSettingAsyncTask<P> {
    /**
     * One thread serves every task of every subclass, so tasks run one at a time in submission
     * order.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public Future future;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Held weakly, so doInBackground can receive null if the provider has been collected.
     */
    public final WeakReference dataProviderRef;
    public Exception exception;

    public abstract void doInBackground(PushNotificationSettingDataProvider dataProvider, P param) throws CommonException;
    public abstract void onException(Exception exception);
    public abstract void onSuccess(P result);

    public PushNotificationSettingAsyncTask(PushNotificationSettingDataProvider dataProvider) {
        dataProviderRef = new WeakReference(dataProvider);
    }

    @SuppressWarnings("unchecked")
    public void execute(P... params) {
        future = EXECUTOR.submit(() -> {
            try {
                doInBackground((PushNotificationSettingDataProvider) dataProviderRef.get(), params.length <= 0 ? null : params[0]);
            } catch (Exception e) {
                // Any exception, checked or unchecked, is kept and reported later through
                // onException.
                exception = e;
            }
            // A task cancelled while running posts nothing.
            if (!cancelled.get()) {
                handler.post(() -> {
                    if (!cancelled.get()) {
                        onPostExecute(params.length <= 0 ? null : params[0]);
                    }
                });
            }
        });
    }

    /**
     * Always runs on the main looper because it is posted through handler.
     */
    public void onPostExecute(P data) {
        if (exception == null) {
            onSuccess(data);
        } else {
            onException(exception);
        }
    }

    /**
     * Cancel this task and the associated thread of execution.<br/>
     * This attempts to stop all actions and cancel the associated thread of execution, and will return <code>false</code> if the task could
     * not be cancelled for some reason (probably corresponds to the fact that it already completed)
     * <br/><br/>
     * In contrast to {@link AsyncTask}: If this method is called, {@link #onSuccess(Object)} or {@link #onException(Exception)} will
     * definitely not be called.
     *
     * @param mayInterruptIfRunning <code>true</code> if the thread running the task should be interrupted; otherwise,
     *                             pending tasks are canceled but running tasks are allowed to complete.
     *
     * @return <code>false</code> if the task could not be cancelled for some reason, or <code>true</code> if it was cancelled successfully.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        // A task never executed has no future and counts as cancelled. If future.cancel returns
        // false, for example because the work already finished, the flag stays unset and callbacks
        // can still arrive.
        boolean cancelled = future != null ? future.cancel(mayInterruptIfRunning) : true;
        if (cancelled) {
            this.cancelled.set(true);
            // Drops an onPostExecute that was already posted but has not run yet.
            handler.removeCallbacksAndMessages(null);
        }
        return cancelled;
    }

    /**
     * Check if this task was cancelled.<br/>
     * In contrast to {@link AsyncTask}: If this returns <code>true</code>, {@link #onSuccess(Object)} or {@link #onException(Exception)} will
     * definitely not be called.
     *
     * @return <code>true</code> if this task was cancelled, <code>false</code> otherwise
     */
    public boolean isCancelled() {
        return cancelled.get();
    }

}
