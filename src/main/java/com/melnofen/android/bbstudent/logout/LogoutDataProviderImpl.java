/*
 * Logs out by scheduling a single-item stream whose handlers are delivered on the Android main
 * thread, then clearing authentication through AuthUtil; dispose unsubscribes any such streams
 * still pending.
 */
package com.melnofen.android.bbstudent.logout;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bblogout.LogoutDataProvider;
import com.melnofen.android.bbstudent.util.AuthUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.SwitchCaseDispatcher;

public class LogoutDataProviderImpl extends LogoutDataProvider {
    public static final String TAG = "LogoutDataProviderImpl";

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public void dispose() {
        subscriptions.clear();
    }

    @Override
    public void logout() throws CommonException {
        // The two dispatchers are the item and error handlers; observeOn posts their delivery to
        // the main thread instead of running it inside this call.
        Subscription subscription = Observable.just("")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new SwitchCaseDispatcher(0),
                new SwitchCaseDispatcher(1)
            );
        subscriptions.add(subscription);

        try {
            AuthUtil.logout();
        } catch (Exception e) {
            Logr.error(TAG, "Clear cookies failed.", e);
        }
    }
}
