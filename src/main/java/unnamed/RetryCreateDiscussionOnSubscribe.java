/*
 * Runs the data provider's retry of a failed discussion change when subscribed, on whichever
 * thread subscribes, with the course id and organization flag read from the presenter at that
 * moment. A CommonException from the retry is logged under the course discussion tag and handed to
 * onError, and then no item is emitted.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Retries the failed discussion change of the presenter's course, then completes.
 */
public final class RetryCreateDiscussionOnSubscribe implements Observable.OnSubscribe {
    public final CourseDiscussionsPresenter presenter;
    public final RetryContentType retryContentType;

    public RetryCreateDiscussionOnSubscribe(CourseDiscussionsPresenter presenter, RetryContentType retryContentType) {
        this.presenter = presenter;
        this.retryContentType = retryContentType;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            presenter.getDataProvider().retryCreateDiscussion(presenter.mCourseId, presenter.mIsOrganization, retryContentType);
            // The item emitted is the same content type given to the constructor; any return value
            // of the provider call is not used.
            subscriber.onNext(retryContentType);
            subscriber.onCompleted();
        } catch (CommonException e) {
            Logr.error("bb_course_discussion", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
