/*
 * Subscription whose unsubscribe sets the public unsubscribed flag and then runs the subclass's
 * onUnsubscribe hook; isUnsubscribed reports that flag.
 */
package com.melnofen.android.base.util.anim;

import rx.Subscription;

public abstract class OnUnsubscribedCallback
        implements Subscription {
    public boolean unsubscribed;

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed;
    }

    public abstract void onUnsubscribe();

    @Override
    public final void unsubscribe() {
        unsubscribed = true;
        onUnsubscribe();
    }
}
