/*
 * Observable source that deletes a discussion post and emits the data provider's result. The
 * presenter's organization flag chooses between deleteOrganizationPost and deletePost. Both get
 * the same arguments, including course, group, reply and thread ids read from the presenter when
 * the source is subscribed. Errors are logged under the presenter's class name. A CommonException
 * reaches the subscriber unchanged, and any other exception becomes a general-error
 * CommonException.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DeletePostSubscriber2 implements Observable.OnSubscribe {
    public final CourseDiscussionResponseThreadPresenter presenter;
    public final String postId;
    public final boolean anonymous;

    public DeletePostSubscriber2(CourseDiscussionResponseThreadPresenter courseDiscussionResponseThreadPresenter, String postId, boolean anonymous) {
        this.presenter = courseDiscussionResponseThreadPresenter;
        this.postId = postId;
        this.anonymous = anonymous;
    }

    @Override
    public final void call(Object t) {
        Subscriber subscriber = (Subscriber) t;
        try {
			subscriber.onStart();
            // Both branches pass identical arguments in the same order, ending with true, so any
            // change to the argument list has to be made in both.
            if (presenter.organization) {
                subscriber.onNext(presenter.getDataProvider().deleteOrganizationPost(presenter.mCourseId, presenter.groupId, presenter.replyToId, presenter.threadId, presenter.mThreadContentId, presenter.isAnonymous, presenter.isGraded, postId, anonymous, presenter.mAssignedGroupId, true));
            } else {
				subscriber.onNext(
						presenter.getDataProvider()
								.deletePost(
										presenter.mCourseId, presenter.groupId, presenter.replyToId, presenter.threadId,
										presenter.mThreadContentId, presenter.isAnonymous, presenter.isGraded,
										postId, anonymous, presenter.mAssignedGroupId, true));
			}
			// Completion follows the single onNext, so a successful subscriber sees exactly one
			// value and then completion.
			subscriber.onCompleted();
		} catch (CommonException e) {
            Logr.error(CourseDiscussionResponseThreadPresenter.class.getSimpleName(), "Exception caught", e);
            subscriber.onError(e);
        } catch (Exception e2) {
            Logr.error(CourseDiscussionResponseThreadPresenter.class.getSimpleName(), "Exception caught", e2);
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
