/*
 * Handles both buttons of an alert dialog: either one closes it, and only the primary button also
 * logs the blockage with the stored ids, type and context.
 */
package unnamed;

import android.content.Context;

import com.melnofen.android.appkit.util.AssessmentUnsupportedDialogHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;

/**
 * The button of the "assessment not supported" dialog closes it and logs the end of the
 * blockage.
 */
public final class AssessmentBlockageListener implements BbKitAlertDialog.AlertDialogListener {
    /**
     * The two ids and the type are passed unchanged to the blockage log and are not checked for
     * null here.
     */
    public final String contextId;
    public final String objectId;
    public final Context context;
    public final String type;
    public final BbKitAlertDialog dialog;

    public AssessmentBlockageListener(String contextId, String objectId, Context context, String type, BbKitAlertDialog dialog) {
        this.contextId = contextId;
        this.objectId = objectId;
        this.context = context;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onTapPrimaryButton() {
        // The dialog is dismissed before the log call runs.
        dialog.dismiss();
        AssessmentUnsupportedDialogHelper.logAssessmentBlockage(context, contextId, objectId, type);
    }

    @Override
    public void onTapSecondaryButton() {
        // The secondary button only closes the dialog; nothing is logged.
        dialog.dismiss();
    }
}
