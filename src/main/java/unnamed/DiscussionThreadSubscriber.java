/*
 * Loads one discussion thread for the response-thread presenter as an RxJava source. On
 * subscription it takes the presenter's data provider and uses the presenter's organization flag
 * to pick the organization or regular thread query. It passes the presenter's ids plus the refresh
 * flag captured at construction. The single result is emitted and the stream completes; errors are
 * logged and then forwarded.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionThreadDataProvider;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.exception.CourseDiscussionThreadException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DiscussionThreadSubscriber implements Observable.OnSubscribe {
    public final CourseDiscussionResponseThreadPresenter presenter;
    /**
     * Passed unchanged to the provider query. It is fixed per instance, so a refresh load and a
     * non-refresh load need separate instances.
     */
    public final boolean refresh;

    public DiscussionThreadSubscriber(CourseDiscussionResponseThreadPresenter presenter, boolean refresh) {
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public final void call(Object o) {
        Subscriber<? super Object> subscriber = (Subscriber<? super Object>) o;
        CourseDiscussionResponseThreadPresenter presenter = this.presenter;
        try {
            // The provider is fetched inside try, so a failure while obtaining it also reaches
            // onError.
            CourseDiscussionThreadDataProvider provider = presenter.getDataProvider();
            boolean organization = presenter.organization;
            Object result;
            // Both branches pass the same eight arguments in the same order; only the provider
            // method differs.
            if (organization) {
                String courseId = presenter.mCourseId;
                result = provider.discussionOrganizationThread(courseId,
                        presenter.groupId,
                        presenter.threadId,
                        presenter.mThreadContentId,
                        presenter.isAnonymous,
                        presenter.postContentId,
                        refresh,
                        presenter.mAssignedGroupId);
            } else {
                String courseId = presenter.mCourseId;
                result = provider.discussionThread(courseId,
                        presenter.groupId,
                        presenter.threadId,
                        presenter.mThreadContentId,
                        presenter.isAnonymous,
                        presenter.postContentId,
                        refresh,
                        presenter.mAssignedGroupId);
            }

            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (CommonException commonException) {
            Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", commonException);
            subscriber.onError(commonException);
        } catch (Exception exception) {
            Logr.error("CourseDiscussionResponseThreadPresenter", "Exception caught", exception);
            if (exception instanceof CourseDiscussionThreadException) {
                subscriber.onError(exception);
            } else {
                subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
            }
        }
    }
}
