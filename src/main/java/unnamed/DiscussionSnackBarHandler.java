/*
 * Snackbar click handler for the course discussions list. A tap on the action button schedules a
 * DispatchRunnable with code 6 to run after 300 ms. Dismissing the snackbar does nothing.
 */
package unnamed;

import android.os.Handler;

import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar;

public final class DiscussionSnackBarHandler implements BbKitSnackBar.ClickHandler {
    public final CourseDiscussionsFragment fragment;

    public DiscussionSnackBarHandler(CourseDiscussionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionButtonClicked() {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one.
        new Handler().postDelayed(new DispatchRunnable(6, this), 300);
    }

    @Override
    public void onSnackBarDismiss() {
    }
}
