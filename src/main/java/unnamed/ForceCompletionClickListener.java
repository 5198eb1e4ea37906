/*
 * Builds the forced-completion explanation dialog on the first tap and stores it through the
 * helper's static accessors, so later taps show the same dialog again instead of creating another.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bblearnassessments.util.AssessmentsDetailsHelper;
import com.melnofen.android.bblearnshared.view.BbCustomDialog;

/**
 * A tap on the forced-completion row explains it in a dialog, kept on the helper so the details
 * screen can close it.
 */
public final class ForceCompletionClickListener implements View.OnClickListener {
    public final AssessmentsDetailsHelper helper;

    public ForceCompletionClickListener(AssessmentsDetailsHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        Context context = AssessmentsDetailsHelper.getContext(helper);
        BbCustomDialog dialog = AssessmentsDetailsHelper.getForceCompletionDialog(helper);
        if (dialog == null) {
            // The setter returns the stored dialog, which gets its title, body and OK button only
            // this once. Later taps skip this block and reuse those texts.
            dialog = AssessmentsDetailsHelper.setForceCompletionDialog(helper, new BbCustomDialog(context));
            dialog.setTitle(context.getString(R.string.assessments_forced_completion_dialog_title));
            dialog.setBodyText(context.getString(R.string.assessments_forced_completion_dialog_msg));
            dialog.setPositiveButton(context.getString(R.string.ok));
        }
        dialog.show();
    }
}
