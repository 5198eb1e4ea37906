/*
 * Snackbar action handler that retries sending a reply in the course message details fragment. It
 * shows the web view's skeleton, collapses the compose editor when its collapse button is visible,
 * and then asks the presenter to retry the reply. Dismissing the snackbar does nothing.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageUltraPresenter;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class RetryClickHandler implements BbKitSnackBar.ClickHandler {
    public final CourseMessageDetailsUltraFragment fragment;

    public RetryClickHandler(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment) {
        this.fragment = courseMessageDetailsUltraFragment;
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitSnackBar.ClickHandler
    public final void onActionButtonClicked() {
        CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment = this.fragment;
        // The skeleton is requested before the retry starts.
        courseMessageDetailsUltraFragment.messageDetailView.evaluateJavascript("showSkeleton(true);", null);
        // Collapsing is skipped when the collapse button is invisible or gone.
        if (courseMessageDetailsUltraFragment.collapseButton.getVisibility() == View.VISIBLE) {
            courseMessageDetailsUltraFragment.collapseComposeMessageEditor();
        }
        ((CourseMessageUltraPresenter) courseMessageDetailsUltraFragment.mPresenter).retryReplyMessage();
    }

    @Override // com.melnofen.mobile.android.bbkit.view.BbKitSnackBar.ClickHandler
    public final void onSnackBarDismiss() {
    }
}
