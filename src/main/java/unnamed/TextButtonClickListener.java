package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.util.AssessmentsEditTextDialog;
import com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView;
import com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost;

/**
 * The add-text button: an empty text editor (made once and kept on the view) opens through the
 * host's fragment manager, with the callback the host gives for this view. Nothing happens without
 * a host.
 */
public final class TextButtonClickListener implements View.OnClickListener {
    public final AssessmentsTextOrFileAttachmentView view;

    public TextButtonClickListener(AssessmentsTextOrFileAttachmentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AssessmentsTextOrFileAttachmentView$AssignmentTextOrFileAttachmentViewHost host = AssessmentsTextOrFileAttachmentView.getHost(view);
        if (host == null) {
            return;
        }
        AssessmentsEditTextDialog dialog = AssessmentsTextOrFileAttachmentView.getEditTextDialog(view);
        if (dialog == null) {
            dialog = AssessmentsTextOrFileAttachmentView.setEditTextDialog(view, AssessmentsEditTextDialog.newInstance(""));
        } else {
            dialog.setText("");
        }
        dialog.setEditTextDialogCallback(host.getEditTextDialogCallback(view, dialog));
        dialog.show(host.getAttachmentFragmentManager(), "dialog");
    }
}
