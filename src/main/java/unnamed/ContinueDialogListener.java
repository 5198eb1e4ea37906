package unnamed;

import com.melnofen.android.bblearnassessments.fragment.AssessmentsStartSubmissionParameter;
import com.melnofen.android.bblearnassessments.util.StartSubmissionHelper;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * Continue in the "not supported in the app" dialog: the dialog closes and the course work opens
 * in the browser.
 */
public final class ContinueDialogListener implements BbCustomDialog.PositiveButtonCallbacks {
    public final StartSubmissionHelper helper;
    public final AssessmentsStartSubmissionParameter parameter;
    public final BbCustomDialog dialog;

    public ContinueDialogListener(StartSubmissionHelper helper, AssessmentsStartSubmissionParameter parameter, BbCustomDialog dialog) {
        this.helper = helper;
        this.parameter = parameter;
        this.dialog = dialog;
    }

    @Override
    public void onPositiveButtonClick() {
        dialog.dismiss();
        StartSubmissionHelper.startBrowserSubmission(helper, parameter);
    }
}
