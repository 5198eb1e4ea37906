/*
 * Connects the snack bar on the course message list to its presenter. Pressing the action button
 * asks the presenter to retry creating the message. Dismissing the bar does nothing, so no retry
 * is requested.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.coursemessagelist.CourseMessageLandingListFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class MessageSnackBarHandler implements BbKitSnackBar.ClickHandler {
    public final CourseMessageLandingListFragment fragment;

    public MessageSnackBarHandler(CourseMessageLandingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitSnackBar.ClickHandler
    public final void onActionButtonClicked() {
        this.fragment.mPresenter.retryCreateMessage();
    }

    /**
     * Dismissal needs no work here; leaving the bar without pressing the button simply skips the
     * retry.
     */
    @Override // com.melnofen.mobile.android.bbkit.view.BbKitSnackBar.ClickHandler
    public final void onSnackBarDismiss() {
    }
}
