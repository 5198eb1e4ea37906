package unnamed;

import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentoverview.mobile.submissiongroup.SubmissionGroupActivity;
import com.melnofen.android.bbfileview.FileViewRWDFragment;

/**
 * The toolbar's navigation button goes back from the submission group screen, or from the RWD
 * file view.
 */
public final class ToolbarInteractionHandler extends BbToolbar.ToolbarInteractionListenerAdapter {
    public final SubmissionGroupActivity activity;
    public final FileViewRWDFragment fragment;

    public ToolbarInteractionHandler(SubmissionGroupActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public ToolbarInteractionHandler(FileViewRWDFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final boolean onNavigationClick() {
        if (this.fragment != null) {
            // The RWD page handles back itself first; when it does not, the screen closes.
            if (!this.fragment.onBackEvent()) {
                this.fragment.finish();
            }
            return true;
        }
        this.activity.onBackPressed();
        return true;
    }
}
