/*
 * Runs a discussion-content delete synchronously when an RxJava subscriber subscribes, using the
 * presenter's group id and organization flag, then emits the force flag once and completes. Each
 * failure is logged and becomes onError: a CommonException passes through unchanged, and any other
 * exception is replaced by a GENERAL_ERROR CommonException.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DeleteDiscussionContentOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final String contentId;
    public final boolean force;
    public final CourseDiscussionGroupPresenter presenter;

    public DeleteDiscussionContentOnSubscribe(CourseDiscussionGroupPresenter presenter, String contentId, boolean force) {
        this.presenter = presenter;
        this.contentId = contentId;
        this.force = force;
    }

    @Override // rx.functions.Action1
    public final void call(Subscriber<? super Boolean> subscriber) {
        boolean force = this.force;
        try {
            subscriber.onStart();
            // This blocking call runs on whatever thread subscribes, so the caller's scheduler
            // decides where the delete happens.
            this.presenter.getDataProvider().deleteDiscussionContent(this.presenter.groupId, this.contentId, force, this.presenter.isOrganization);
            // The emitted value is the force flag, not a success result: a completed delete with
            // force false emits false.
            subscriber.onNext(Boolean.valueOf(force));
            subscriber.onCompleted();
        } catch (CommonException e) {
            Logr.error("CourseDiscussionGroupPresenter", "Exception caught", e);
            subscriber.onError(e);
        } catch (Exception e) {
            Logr.error("CourseDiscussionGroupPresenter", "Exception caught", e);
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }
}
