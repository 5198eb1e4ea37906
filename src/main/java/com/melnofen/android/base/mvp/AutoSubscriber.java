/*
 * Wraps a subscriber so a presenter can cancel it. The RxJava Subscriber(Subscriber) constructor
 * shares the wrapped subscriber's subscription list, and registering with the presenter lets
 * cancelAllSuspendingTasks unsubscribe both together. Each event is forwarded only when the
 * wrapped subscriber is non-null.
 */
package com.melnofen.android.base.mvp;

import rx.Observer;
import rx.Subscriber;

/**
 * 自动取消订阅的订阅者。<br>
 */
public class AutoSubscriber<T> extends Subscriber<T> {

    public final Subscriber subscriber;

    public AutoSubscriber( RxPresenter presenter, Subscriber subscriber ) {
        super( subscriber );
        presenter.subscribe( this );
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {
        Observer observer = subscriber;
        if ( observer != null ) {
            observer.onCompleted();
        }
    }

    @Override
    public void onError( Throwable e ) {
        Observer observer = subscriber;
        if ( observer != null ) {
            observer.onError( e );
        }
    }

    @Override
    public void onNext( T t ) {
        Observer observer = subscriber;
        if ( observer != null ) {
            observer.onNext( t );
        }
    }
}
