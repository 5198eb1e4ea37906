/*
 * An Observable source that, on subscribe, fetches the course's collab-session list from the
 * presenter's data provider, emits it once and completes; a CommonException is delivered through
 * onError instead.
 */
package unnamed;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import rx.Observable;
import rx.Subscriber;

public final class CourseCollabSessionSubscribe implements Observable.OnSubscribe {
	public final CourseContentPresenter presenter;
	public final String courseId;
	public final boolean includeHidden;

	public CourseCollabSessionSubscribe(CourseContentPresenter presenter, String courseId, boolean includeHidden) {
		this.presenter = presenter;
		this.courseId = courseId;
		this.includeHidden = includeHidden;
	}

	@Override
	public final void call(Object s) {
		Subscriber sSub = (Subscriber) s;

		try {
			// The fetch runs synchronously on the subscribing thread, with the second argument
			// fixed to false.
			sSub.onNext(presenter.getDataProvider().getCourseCollabSessionList(courseId, false, includeHidden));
			sSub.onCompleted();
		} catch (CommonException t) {
			sSub.onError(t);
		}
	}
}
