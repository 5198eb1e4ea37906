/*
 * Observable source that deletes a course discussion content item through the presenter's data
 * provider and reports the outcome to its subscriber. On success it emits the force flag and
 * completes. A CommonException is logged and passed on unchanged, while any other exception is
 * logged and replaced by a general-error CommonException.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussions.CourseDiscussionsPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DeleteDiscussionSubscriber2 implements Observable.OnSubscribe {
    public final CourseDiscussionsPresenter presenter;
    public final String id;
    public final boolean force;

	public DeleteDiscussionSubscriber2(CourseDiscussionsPresenter courseDiscussionsPresenter, String id, boolean force) {
		this.presenter = courseDiscussionsPresenter;
		this.id = id;
		this.force = force;
	}

	/**
	 * The delete runs synchronously on whatever thread subscribes. Course id and organization flag
	 * are read from the presenter at that moment, not when this object is built.
	 */
	@Override
	public final void call(Object t) {
		Subscriber subscriber = (Subscriber) t;
		try {
			boolean force = this.force;
			subscriber.onStart();
			presenter.getDataProvider().deleteDiscussionContent(presenter.mCourseId, id, this.force, presenter.mIsOrganization);
			// The emitted value is the force flag given at construction, not anything returned by
			// the data provider.
			subscriber.onNext(force);
			subscriber.onCompleted();
		} catch (CommonException e) {
			Logr.error("bb_course_discussion", "Exception caught", e);
			subscriber.onError(e);
		} catch (Exception e2) {
			Logr.error("bb_course_discussion", "Exception caught", e2);
			subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
		}
	}

}
