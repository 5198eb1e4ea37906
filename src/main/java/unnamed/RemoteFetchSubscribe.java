/*
 * Runs the fetch on the thread that subscribes, passing count, the presenter, both strings and
 * true to the static fetchData. Every Throwable, Errors included, is swallowed and becomes a null
 * item. Subscribers therefore never get onError and must handle null.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the presenter's fetched result, or null if fetching fails, then completes.
 */
public final class RemoteFetchSubscribe implements Observable.OnSubscribe {

    public final AttachmentViewerPresenter service;

    public final String firstArg;
    public final String secondArg;
    public final int count;

    public RemoteFetchSubscribe(AttachmentViewerPresenter service, String firstArg, String secondArg, int count) {
        super();
        this.service = service;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.count = count;
    }

    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        try {
            subscriber.onNext(AttachmentViewerPresenter.fetchData(count, service, firstArg, secondArg, true));
        } catch (Throwable e) {
            subscriber.onNext(null);
        }

        subscriber.onCompleted();
    }
}
