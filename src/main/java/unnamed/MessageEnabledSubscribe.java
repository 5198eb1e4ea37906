/*
 * Defers a data-provider call until subscription. Each subscriber gets one onNext carrying the
 * getMessageEnabled result for the stored message id and flag, then onCompleted, or onError
 * instead.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.ContentLoadDetailPresenter;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class MessageEnabledSubscribe implements Observable.OnSubscribe {
    public final boolean enabled;
    public final String messageId;
    public final ContentLoadDetailPresenter presenter;

    public MessageEnabledSubscribe(ContentLoadDetailPresenter contentLoadDetailPresenter, String messageId, boolean enabled) {
        this.presenter = contentLoadDetailPresenter;
        this.messageId = messageId;
        this.enabled = enabled;
    }

    @Override // rx.functions.Action1
    public final void call(Object subscriber) {
        ContentLoadDetailPresenter presenter = this.presenter;
        Observer observer = (Subscriber) subscriber;
        try {
            observer.onNext(presenter.getDataProvider().getMessageEnabled(this.messageId, this.enabled));
            observer.onCompleted();
        } catch (CommonException e) {
            observer.onError(e);
        } catch (Exception e) {
            observer.onError(presenter.createGeneralError());
        }
    }
}
