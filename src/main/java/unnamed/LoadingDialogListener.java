package unnamed;

import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;
import com.melnofen.android.coursemessages.library.util.CourseMessageConstants;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The progress dialog of an action on a conversation, or of launching a live session from the
 * course overview, closes itself once its success or failure animation has played.
 */
public final class LoadingDialogListener extends BbKitAlertDialog.AlertDialogListenerAdapter {
    public final CourseMessageDetailsUltraFragment fragment;
    public final CourseMessageConstants.ProcessLoading processLoading;
    public final CourseOverviewFragment overviewFragment;

    public LoadingDialogListener(CourseMessageDetailsUltraFragment fragment, CourseMessageConstants.ProcessLoading processLoading) {
        this.fragment = fragment;
        this.processLoading = processLoading;
        this.overviewFragment = null;
    }

    public LoadingDialogListener(CourseOverviewFragment overviewFragment) {
        this.fragment = null;
        this.processLoading = null;
        this.overviewFragment = overviewFragment;
    }

    @Override
    public void onAnimationCompletion(BbKitAlertDialog alertDialog) {
        boolean added = fragment != null ? fragment.isAdded() : overviewFragment.isAdded();
        if (alertDialog != null && added) {
            alertDialog.dismiss();
        }
    }
}
