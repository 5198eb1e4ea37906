/*
 * A snackbar action handler that retries a failed discussion post. isEdit selects the edit
 * presenter with the edit retry type; otherwise the reply presenter is used with the reply retry
 * type. Both calls pass false and an empty string.
 */
package unnamed;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.fragment.CourseDiscussionResponseThreadFragment;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class DiscussionRetryClickHandler implements BbKitSnackBar.ClickHandler {
	public final CourseDiscussionResponseThreadFragment fragment;
	public final boolean isEdit;

	public DiscussionRetryClickHandler(CourseDiscussionResponseThreadFragment fragment, boolean isEdit) {
		this.fragment = fragment;
		this.isEdit = isEdit;
	}

	@Override
	public final void onActionButtonClicked() {
		// The early return stops an edit retry from also firing a reply retry.
		if (isEdit) {
			CourseDiscussionResponseThreadFragment.getEditPresenter(fragment)
				.retryDiscussionPost(RetryContentType.EDIT_DISCUSSION_POST_WITH_RETRY, false, "");

			return;
		}

		CourseDiscussionResponseThreadFragment.getReplyPresenter(fragment)
			.retryDiscussionPost(
				RetryContentType.REPLY_DISCUSSION_POST_WITH_RETRY,
				false,
				""
			);
	}

	/**
	 * Dismissing the snackbar without tapping its action does nothing, so no retry happens.
	 */
	@Override
	public final void onSnackBarDismiss() {}
}
