/*
 * When subscribed, sends a failed post of the presenter's thread again through the data provider,
 * synchronously, with the thread id and organization flag. It then emits Boolean.TRUE and
 * completes.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends a failed post of the presenter's thread again and emits true once it went through.
 */
public final class RetryPostAction implements Observable.OnSubscribe {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final RetryContentType contentType;

    public RetryPostAction(CourseDiscussionResponseThreadPresenter presenter, RetryContentType contentType) {
        this.presenter = presenter;
        this.contentType = contentType;
    }

    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {
            presenter.getDataProvider().retryDiscussionPost(presenter.threadId, presenter.organization, contentType);
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
