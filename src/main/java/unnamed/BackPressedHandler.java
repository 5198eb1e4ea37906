/*
 * Handles a back press for one of several activity types. The int kind decides which activity
 * class the stored activity is cast to and how the press is handled. Each branch either calls the
 * activity's own back logic, pops a fragment or finishes the activity. A kind that does not match
 * the activity's real class makes the cast throw ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity;
import com.melnofen.android.assessmentdetail.activity.AssessmentGradesActivity;
import com.melnofen.android.assessmentdetail.activity.LearnedOutcomeActivity;
import com.melnofen.android.assessmentoverview.mobile.submissiongroup.SubmissionGroupActivity;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.activity.BbBaseActivity;
import com.melnofen.android.coursediscussionresponsethread.base.ContentBaseActivity;
import com.melnofen.android.feedback.activity.FeedbackActivity;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final BbActivity activity;
    /**
     * Selects the branch in handleOnBackPressed: 0 to 5 each pick a specific activity class, and
     * any other value, including negatives, takes the default SubmissionGroupActivity branch.
     */
    public final int kind;

    public BackPressedHandler(BbActivity bbActivity, int kind) {
        // Passing true starts the callback enabled, so it intercepts back presses as soon as it is
        // added to a dispatcher.
        super(true);
        this.kind = kind;
        this.activity = bbActivity;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        BbActivity bbActivity = this.activity;
        switch (this.kind) {
            case 0:
                ((AssessmentGradesActivity) bbActivity).onBackPressed();
                return;
            case 1:
                // Disabling first lets the activity's own onBackPressed pass through the
                // dispatcher without landing in this callback again. The finally block re-enables
                // it even if that call throws.
                setEnabled(false);
                try {
                    ((BaseComponentActivity) bbActivity).onBackPressed();
                } finally {
                    setEnabled(true);
                }
                return;
            case 2:
                ((BbBaseActivity) bbActivity).onBackPressedCompat();
                return;
            case 3:
                ContentBaseActivity contentBaseActivity = (ContentBaseActivity) bbActivity;
                // While fragments are on the back stack, each press pops one of them before the
                // activity itself handles back.
                if (contentBaseActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    contentBaseActivity.getSupportFragmentManager().popBackStack();
                    return;
                }
                // With an empty back stack the callback disables itself and re-dispatches, so the
                // press reaches the next enabled callback or the default behaviour. It is not
                // re-enabled here, so later presses skip this branch.
                setEnabled(false);
                contentBaseActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                FeedbackActivity feedbackActivity = (FeedbackActivity) bbActivity;
                feedbackActivity.tryLeave();
                return;
            case 5:
                ((LearnedOutcomeActivity) bbActivity).onBackPressed();
                return;
            default:
                SubmissionGroupActivity submissionGroupActivity = (SubmissionGroupActivity) bbActivity;
                // An open post panel is closed first, and only a second back press finishes the
                // activity.
                if (submissionGroupActivity.postButtonParent.getVisibility() == View.VISIBLE) {
                    submissionGroupActivity.togglePost(false);
                    return;
                } else {
                    submissionGroupActivity.finish();
                    return;
                }
        }
    }
}
