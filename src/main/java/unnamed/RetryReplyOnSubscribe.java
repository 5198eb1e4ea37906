/*
 * Wraps the presenter's retry-reply call as an Observable source: on subscribe, it runs the retry
 * for the presenter's course and organization flag, then emits true and completes.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;

import rx.Observable;
import rx.Subscriber;

public final class RetryReplyOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final CourseMessageUltraPresenter presenter;

    public RetryReplyOnSubscribe(CourseMessageUltraPresenter courseMessageUltraPresenter) {
        this.presenter = courseMessageUltraPresenter;
    }

    @Override // rx.functions.Action1
    public final void call(Subscriber<? super Boolean> subscriber) {
        // The retry call runs again for every subscription, and any Exception it throws reaches
        // the subscriber as onError instead of true.
        try {
            this.presenter.getDataProvider().ultraRetryReplyMessage(CourseMessageUltraPresenter.getCourseIdThird(this.presenter), this.presenter.mIsOrganization);
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
