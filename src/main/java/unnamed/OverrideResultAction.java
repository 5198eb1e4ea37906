package unnamed;

import com.melnofen.android.assessmentoverview.R;
import com.melnofen.android.assessmentoverview.data.SubmissionItem;
import com.melnofen.android.assessmentoverview.util.OverrideDialogHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * After the "don't warn again" choice is read: grading of the overridden submission goes on
 * directly when the user opted out of the warning, otherwise the override dialog asks first. Does
 * nothing once the helper is disposed.
 */
public final class OverrideResultAction implements rx.functions.Action1<Boolean> {
    public final OverrideDialogHelper helper;

    public OverrideResultAction(OverrideDialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void call(Boolean skipWarning) {
        OverrideDialogHelper helper = this.helper;
        if (helper.activity == null || helper.listener == null) {
            return;
        }
        if (Boolean.TRUE.equals(skipWarning)) {
            SubmissionItem item = helper.submissionItems.get(Math.max(0, helper.submissionItemIndex));
            helper.listener.onContinueOverrideSubmission(helper.submissionItems, item, helper.gradeStatus);
            return;
        }
        if (helper.overrideDialog == null) {
            helper.overrideDialog = BbKitAlertDialog.createCustomDialog(R.layout.bbassessment_overview_custom_override,
                    R.string.bbassessment_overview_override_button_continue, R.string.bbassessment_overview_override_button_cancel);
        }
        helper.overrideDialog.setAlertDialogListener(helper);
        helper.overrideDialog.setCustomViewStateChangeListener(helper);
        helper.overrideDialog.show(helper.activity.getSupportFragmentManager(), "ALERT_DIALOG_TAG_OVERRIDE");
    }
}
