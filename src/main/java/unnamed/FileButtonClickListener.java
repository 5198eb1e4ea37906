package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.view.AssessmentsTextOrFileAttachmentView;

/**
 * The add-file button opens the file chooser through the view's host.
 */
public final class FileButtonClickListener implements View.OnClickListener {
    public final AssessmentsTextOrFileAttachmentView view;

    public FileButtonClickListener(AssessmentsTextOrFileAttachmentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        AssessmentsTextOrFileAttachmentView.launchFilePickerFor(view);
    }
}
