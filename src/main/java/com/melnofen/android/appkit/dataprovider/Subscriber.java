/*
 * Adapts an rx Subscriber of Events to a single recv(topic, message) callback; completion is
 * ignored and errors are only logged as warnings.
 */
package com.melnofen.android.appkit.dataprovider;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

public abstract class Subscriber extends rx.Subscriber<Event> {
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logr.warn("rn.Subscriber", e);
    }

    @Override
    public void onNext(Event event) {
        recv(event.getTopic(), event.getMessage());
    }

    public abstract void recv(String topic, Message message);
}
