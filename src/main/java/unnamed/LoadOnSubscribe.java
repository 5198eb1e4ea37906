/*
 * OnSubscribe that runs AttachmentViewerPresenter.fetchData with the stored owner, two strings and
 * code each time a subscriber attaches, then emits the single result and completes.
 */
package unnamed;

import rx.Observable;
import rx.Subscriber;

public final class LoadOnSubscribe implements Observable.OnSubscribe {

    public final AttachmentViewerPresenter owner;
    public final String firstValue;
    public final String secondValue;

    public LoadOnSubscribe(AttachmentViewerPresenter owner, String firstValue, String secondValue, int code) {
        this.owner = owner;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.code = code;
    }

    @Override
    public final void call(Object arg) {
        // Runs synchronously on the subscribing thread. A thrown Exception goes to onError instead
        // of the item and completion, including one thrown by onNext or onCompleted themselves. An
        // Error is not caught and escapes call.
        Subscriber subscriber = (Subscriber) arg;
        try {
            AttachmentViewerPresenter owner = this.owner;
            String firstValue = this.firstValue;
            String secondValue = this.secondValue;
            int code = this.code;

            // fetchData takes code first, ahead of owner, and the final argument is always false.
            Object result = AttachmentViewerPresenter.fetchData(code, owner, firstValue, secondValue, false);
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public final int code;
}
