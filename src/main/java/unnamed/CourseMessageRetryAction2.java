/*
 * Retry action for an offline message view. When triggered, it asks the course message details
 * fragment's presenter to load the message details again.
 */
package unnamed;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsFragment;
import com.melnofen.android.coursemessages.library.coursemessageoriginal.CourseMessageDetailsPresenter;

public final class CourseMessageRetryAction2 implements OfflineMsgViewer.RetryAction {
	public final CourseMessageDetailsFragment fragment;

	public CourseMessageRetryAction2(CourseMessageDetailsFragment courseMessageDetailsFragment) {
		fragment = courseMessageDetailsFragment;
	}

	/**
	 * Gets the presenter through the fragment's static accessor and casts it to
	 * CourseMessageDetailsPresenter before passing false to getCourseMessageDetails.
	 */
	@Override
	public final void retry() {
		((CourseMessageDetailsPresenter) CourseMessageDetailsFragment.getPresenterForClick(fragment)).getCourseMessageDetails(false);
	}
}
