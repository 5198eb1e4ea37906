/*
 * Click listener for the attachment view's expander; each tap calls the view's static toggle with
 * the view it was built with.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bblearnassessments.view.AssessmentsExpandableAttachmentView;

/**
 * The show/hide expander toggles the attachment list.
 */
public final class ExpanderClickListener implements View.OnClickListener {
    public final AssessmentsExpandableAttachmentView view;

    public ExpanderClickListener(AssessmentsExpandableAttachmentView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is ignored; the toggle acts on the stored attachment view.
        AssessmentsExpandableAttachmentView.toggleAttachments(view);
    }
}
