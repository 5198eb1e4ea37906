/*
 * A file block for an annotated attachment. It shows the attachment of one entry in a list of
 * additional items. When the block itself is clicked, it asks the listeners to open the annotated
 * attachment at that index; other clicks fall through to the parent's handling.
 */
package com.melnofen.android.submissiondetail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.melnofen.android.submissiondetail.adapter.AssessmentSubmissionViewListeners;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;

import java.util.List;

@SuppressLint("ViewConstructor")
public class AssessmentBlockAnnotatedFileView extends AssessmentBlockOtherView {

    public final List additionalItems;
    /**
     * Index into additionalItems remembered for the click handler.
     */
    public int attachmentIndex;

    public AssessmentBlockAnnotatedFileView(Context context, List<AdditionalContent.AdditionalItem> additionalItems) {
        super(context);
        this.additionalItems = additionalItems;
    }

    public void updateView(int attachmentIndex) {
        this.attachmentIndex = attachmentIndex;
        // The entry at attachmentIndex must be a FileAdditionalItem inside the list's range, or
        // the cast or get throws.
        AdditionalContent.AdditionalItem additionalItem = (AdditionalContent.AdditionalItem) additionalItems.get(attachmentIndex);
        // Delegates to the inherited updateView with isEditable false.
        updateView(((AdditionalContent.FileAdditionalItem)additionalItem).getAttachment(), false);
    }

    @Override
    public void onClick(View view) {
        if(view == this) {
            AssessmentSubmissionViewListeners listeners = mAssessmentSubmissionViewListeners;
            if(listeners != null) {
                // The whole list and the index are passed, not only the single attachment.
                listeners.openAnnotatedAttachment(additionalItems, attachmentIndex);
            }
        } else {
            super.onClick(view);
        }
    }
}
