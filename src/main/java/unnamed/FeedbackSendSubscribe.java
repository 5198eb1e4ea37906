/*
 * Sends one feedback message synchronously on the thread that subscribes. It passes the user id,
 * the message and the category enum's name to the presenter's data provider, then emits TRUE and
 * completes. Any Exception is logged as a warning and delivered once through onError.
 */
package unnamed;

import com.melnofen.android.feedback.FeedbackProvider;
import com.melnofen.android.feedback.activity.FeedbackPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.nostra13.universalimageloader.core.ImageLoader;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends feedback via the presenter's data provider.
 */
public final class FeedbackSendSubscribe implements Observable.OnSubscribe {

    public final FeedbackPresenter presenter;
    public final String userId;
    public final String message;
    public final FeedbackProvider.CategoryType categoryType;

    public FeedbackSendSubscribe(FeedbackPresenter presenter, String userId, String message, FeedbackProvider.CategoryType categoryType) {
        super();
        this.presenter = presenter;
        this.userId = userId;
        this.message = message;
        this.categoryType = categoryType;
    }


    @Override
    public final void call(Object object) {
        Subscriber subscriber = (Subscriber) object;
        try {
            // A null categoryType throws NullPointerException inside the try, so it is reported
            // through onError.
            presenter.getDataProvider().send(userId, message, categoryType.name());
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            Logr.warn(ImageLoader.TAG, e);
            subscriber.onError(e);
        }
    }
}
