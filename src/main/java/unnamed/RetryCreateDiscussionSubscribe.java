/*
 * Works like RetryCreateDiscussionOnSubscribe, but for the discussion group presenter. When
 * subscribed, the provider retries the failed change synchronously. A single Boolean.TRUE is then
 * emitted and the stream completes. A CommonException is logged under the group tag and becomes
 * onError, so no TRUE is emitted.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

/**
 * Retries the failed discussion change of the presenter's course and emits true when it went
 * through.
 */
public final class RetryCreateDiscussionSubscribe implements Observable.OnSubscribe {
    public final CourseDiscussionGroupPresenter presenter;
    public final RetryContentType retryContentType;

    public RetryCreateDiscussionSubscribe(CourseDiscussionGroupPresenter presenter, RetryContentType retryContentType) {
        this.presenter = presenter;
        this.retryContentType = retryContentType;
    }

    @Override
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        try {
            // The second argument here is the presenter's isGraded flag, where the course
            // discussions variant passes mIsOrganization.
            presenter.getDataProvider().retryCreateDiscussion(presenter.courseId, presenter.isGraded, retryContentType);
            subscriber.onNext(Boolean.TRUE);
            subscriber.onCompleted();
        } catch (CommonException e) {
            Logr.error("course_discussion_group", "Exception caught", e);
            subscriber.onError(e);
        }
    }
}
