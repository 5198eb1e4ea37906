package unnamed;

import com.melnofen.android.bbassessmentgrading.library.MainFragmentActionListener;
import com.melnofen.android.contentloaddetail.ContentLoadDetailActivity;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupFragment;
import com.melnofen.android.coursediscussions.CourseDiscussionsFragment;
import com.melnofen.android.coursemessages.library.coursemessageultra.CourseMessageDetailsUltraFragment;

import android.app.Activity;
import android.content.DialogInterface;

import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;
import com.melnofen.android.bblogin.fragment.LoginFragment;
import com.melnofen.android.coursecollabsessions.CourseCollabSessionsFragment;
import com.melnofen.android.courseoverview.library.CourseOverviewFragment;

/**
 * Merged class chosen by a case number: what happens once a dialog has been dismissed.
 * 10: the disk-full error activity, which only hosts its dialog, finishes.
 * 11: the login screen forgets its session-renewal dialog.
 * 14: the session-expiry dialog activity, which only hosts its dialog, finishes.
 * 2, 7: the course collab sessions and course overview screens forget their loading dialog, so
 * the next one is built anew.
 * 8: the course timeline forgets its show/hide first-use dialog.
 * 3, 4: the discussion group and discussions screens forget their completed-course dialog, so it
 * can be shown again.
 * 6: the Ultra message detail forgets its message-not-found dialog.
 * 0: the grading screen's multiple-criteria dialog has closed; the no-points warning follows if
 * the current criteria gives no points.
 * 1: the content load detail activity forgets its loading dialog, so a later stop does not reach
 * the dismissed one.
 */
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object target;

    public DialogDismissListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 10:
            case 14:
                ((Activity) target).finish();
                break;
            case 11:
                ((LoginFragment) target).renewDialog = null;
                break;
            case 2:
                ((CourseCollabSessionsFragment) target).loadingDialog = null;
                break;
            case 7:
                ((CourseOverviewFragment) target).loadingDialog = null;
                break;
            case 8:
                ((CourseTimelineComponentFragment) target).ftueDialog = null;
                break;
            case 3:
                ((CourseDiscussionGroupFragment) target).courseCompletedDialog = null;
                break;
            case 4:
                ((CourseDiscussionsFragment) target).courseCompletedDialog = null;
                break;
            case 6:
                ((CourseMessageDetailsUltraFragment) target).messageNotFoundDialog = null;
                break;
            case 0:
                ((MainFragmentActionListener) target).showNoPointsDialog();
                break;
            case 1:
                ((ContentLoadDetailActivity) target).loadDetailDialog = null;
                break;
            default:
                break;
        }
    }
}
