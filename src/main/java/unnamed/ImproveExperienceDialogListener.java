/*
 * Handles both buttons of the improve-experience prompt on the course list. Each button tells the
 * presenter which one was tapped and whether this is the second dialog, then dismisses the
 * fragment's alertDialog. It then logs telemetry with the dialog name, a tap code, the presenter's
 * organization flag and the activity.
 */
package unnamed;

import com.melnofen.android.bbcourse.list.normal.CourseListNormalFragment;
import com.melnofen.android.bbcourse.util.TimelineReviewPromptTelemetryUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

public final class ImproveExperienceDialogListener implements BbKitAlertDialog.AlertDialogListener {
    public final CourseListNormalFragment fragment;
    public final boolean isSecondDialog;

    public ImproveExperienceDialogListener(CourseListNormalFragment fragment, boolean isSecondDialog) {
        this.fragment = fragment;
        this.isSecondDialog = isSecondDialog;
    }

    @Override
    public void onTapPrimaryButton() {
        // The primary button sends true and logs the code "1". The presenter is reached through
        // static accessors on the fragment.
        CourseListNormalFragment.peekPresenter(this.fragment).onImproveExperienceButtonClicked(true, this.isSecondDialog);
        this.fragment.alertDialog.dismiss();
        TimelineReviewPromptTelemetryUtil.log(
                this.fragment.telemetryId,
                TimelineReviewPromptTelemetryUtil.getSecondDialogName(this.isSecondDialog),
                "1",
                CourseListNormalFragment.fetchPresenter(this.fragment).isOrganization(),
                this.fragment.getAppCompatActivity());
    }

    @Override
    public void onTapSecondaryButton() {
        // This follows the primary path but sends false and logs the code "0".
        CourseListNormalFragment.loadPresenter(this.fragment).onImproveExperienceButtonClicked(false, this.isSecondDialog);
        this.fragment.alertDialog.dismiss();
        TimelineReviewPromptTelemetryUtil.log(
                this.fragment.telemetryId,
                TimelineReviewPromptTelemetryUtil.getSecondDialogName(this.isSecondDialog),
                "0",
                CourseListNormalFragment.obtainPresenter(this.fragment).isOrganization(),
                this.fragment.getAppCompatActivity());
    }
}
