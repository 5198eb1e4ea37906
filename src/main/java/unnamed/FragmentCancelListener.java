/*
 * Dialog cancel handler whose reaction depends on kind, with target cast to a different type for
 * each. Kind 0 re-enables the assessment detail fragment's bottom button. Kind 1 passes the
 * helper's content to its content callback with -1. Kind 2 finishes the PDF fragment's activity
 * when one exists. Any other kind forwards the cancel to a DialogFragment. A target of the wrong
 * type for its kind fails with ClassCastException when the cancel happens.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.bbfileview.content.ContentPdfFragment;
import com.melnofen.android.submissiondetail.helper.AssessmentSubmissionAdapterHelper;

public final class FragmentCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public FragmentCancelListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                ((AssessmentDetailFragment)target).setBottomButtonEnabled(true);
                break;
            case 1:
                AssessmentSubmissionAdapterHelper helper = (AssessmentSubmissionAdapterHelper)target;
                helper.contentCallback.addContent(helper.content, -1);
                break;
            case 2:
                final Fragment contentPdfFragment = (ContentPdfFragment)target;
                // getActivity returns null when the fragment is not attached, and this check skips
                // the finish in that case.
                if (contentPdfFragment.getActivity() != null) {
                    contentPdfFragment.getActivity().finish();
                }
                break;
            default:
                DialogFragment dialogFragment = (DialogFragment)target;
                Dialog dialog = dialogFragment.getDialog();
                // If the DialogFragment currently has no dialog, nothing is forwarded.
                if (dialog == null) {
                    return;
                }
                dialogFragment.onCancel(dialog);
        }
    }
}
