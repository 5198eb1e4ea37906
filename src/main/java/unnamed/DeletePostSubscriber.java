/*
 * Deletes one discussion post as an RxJava source. When subscribed, it reads the thread's
 * identifiers from the presenter and calls the data provider synchronously on the subscribing
 * thread. It then emits the single result and completes. Failures are logged and sent through
 * onError; any exception that is not a CommonException is replaced by a general CommonException,
 * so subscribers only ever receive that type.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DeletePostSubscriber implements Observable.OnSubscribe {
    public final CourseDiscussionsPresenter presenter;
    public final String postId;

    public DeletePostSubscriber(CourseDiscussionsPresenter presenter, String postId) {
        this.presenter = presenter;
        this.postId = postId;
    }

    @Override
    public final void call(Object o) {
        // The raw OnSubscribe signature passes the subscriber as Object, so it is cast back here.
        Subscriber<? super Object> subscriber = (Subscriber<? super Object>)o;
        CourseDiscussionsPresenter presenter = this.presenter;
        try {
            subscriber.onStart();

            Object result;
            // The organization flag chooses between deleteOrganizationPost and deletePost. Both
            // get the same arguments, including a fixed false before the post id and the flag
            // itself as the last argument.
            if (presenter.mIsOrganization) {
                String courseId = presenter.mCourseId;
                String groupId = presenter.mGroupId;
                String forumId = presenter.mParentFolderId;
                String threadId = presenter.mThreadId;
                String threadContentId = presenter.mThreadContentId;
                boolean isGradedThread = presenter.mIsGradedThread;
                String postId = this.postId;
                result = presenter.getDataProvider().deleteOrganizationPost(courseId, groupId, forumId, threadId, threadContentId, isGradedThread, false, postId, presenter.mIsOrganization);
            } else {
                String courseId = presenter.mCourseId;
                String groupId = presenter.mGroupId;
                String forumId = presenter.mParentFolderId;
                String threadId = presenter.mThreadId;
                String threadContentId = presenter.mThreadContentId;
                boolean isGradedThread = presenter.mIsGradedThread;
                String postId = this.postId;
                result = presenter.getDataProvider().deletePost(courseId, groupId, forumId, threadId, threadContentId, isGradedThread, false, postId, presenter.mIsOrganization);
            }

            // Exactly one value is emitted before completion, and the call blocks until the
            // provider returns.
            subscriber.onNext(result);
            subscriber.onCompleted();
        } catch (CommonException commonException) {
            Logr.error("bb_course_discussion", "Exception caught", commonException);
            subscriber.onError(commonException);
        } catch (Exception exception) {
            Logr.error("bb_course_discussion", "Exception caught", exception);
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
