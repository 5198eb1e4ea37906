package unnamed;

import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry bar of a discussion that failed to be created (isNewThread) or edited: the retry runs as
 * DispatchRunnable case 2.
 */
public final class RetryCreateDiscussionData implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionGroupFragment fragment;
    public final boolean isNewThread;

    public RetryCreateDiscussionData(CourseDiscussionGroupFragment fragment, boolean isNewThread) {
        this.fragment = fragment;
        this.isNewThread = isNewThread;
    }

    @Override
    public final void onActionButtonClicked() {
        new DispatchRunnable(2, this).run();
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
