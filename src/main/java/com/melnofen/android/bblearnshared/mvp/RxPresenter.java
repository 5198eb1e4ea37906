/*
 * Keeps weak references to registered Rx subscriptions so they can be cancelled together.
 * Cancelling unsubscribes each one that is still live and then forgets them all.
 */
package com.melnofen.android.bblearnshared.mvp;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import rx.Subscription;

public class RxPresenter<V extends View> implements Presenter<V> {
    protected V mView;
    /**
     * Weak references let a subscription be collected even while it is still registered here.
     */
    private Set<WeakReference<Subscription>> subscriptions;

    public RxPresenter(V mView) {
        this.mView = mView;
        subscriptions = new HashSet<>();
    }

    public void subscribe(Subscription subscription) {
        subscriptions.add(new WeakReference<Subscription>(subscription));
    }

    private void unsubscribeAll() {
        for (WeakReference<Subscription> weakReference : subscriptions) {
            Subscription subscription = weakReference.get();
            // A reference may already be cleared, or its subscription already finished; both are
            // skipped.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        // Clearing means later calls cancel only subscriptions registered after this one.
        subscriptions.clear();
    }

    @Override
    public void cancelAllSuspendingTasks() {
        unsubscribeAll();
    }
}
