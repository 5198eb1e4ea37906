package unnamed;

import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

/**
 * Retry bar of a message that was not sent: the failed message is sent once more.
 */
public final class RetrySendListener implements BbKitSnackBar.ClickHandler {
    public final CourseMessagesListFragment fragment;

    public RetrySendListener(CourseMessagesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActionButtonClicked() {
        if (fragment.mPresenter != null) {
            ((CourseMessagesListPresenter) fragment.mPresenter).retryCreateMessage();
        }
    }

    @Override
    public final void onSnackBarDismiss() {
    }
}
