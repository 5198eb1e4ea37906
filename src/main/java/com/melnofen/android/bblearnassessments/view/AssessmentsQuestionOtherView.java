/*
 * Shows a file attachment as its title plus an icon chosen by its extension. setViewImpl caches
 * the bound AttachmentBean in a field that onClick later reads. A click on the title or icon opens
 * a modal content viewer through the start-fragment callback, and the trash icon opens a delete
 * confirmation.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.util.BbAttachmentUtil;
import com.melnofen.android.bbstudentshared.util.BbDocumentIconUtil;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

public class AssessmentsQuestionOtherView extends AssessmentsQuestionBaseView {

    /**
     * Set on each setViewImpl, which first runs from the superclass constructor; onClick reads
     * this field rather than calling getData.
     */
    private AttachmentBean attachmentBean;

    public AssessmentsQuestionOtherView(Context context, Object data, boolean isEditable) {
        super(context, data, isEditable);
    }

    @Override
    public void setViewImpl() {
        attachmentBean = getData();
        TextView titleTextView = (TextView) mContentView.findViewById(R.id.assignment_attachment_file_title);
        titleTextView.setText(BbAttachmentUtil.getAttachmentTitle(attachmentBean));
        ImageView iconImageView = (ImageView) mContentView.findViewById(R.id.assignment_attachment_file_icon);
        String docExtension = BbAttachmentUtil.getAttachmentExtension(attachmentBean);
        iconImageView.setImageResource(BbDocumentIconUtil.getDocumentIconResIdByDocumentType(docExtension));
    }

    @Override
    public void inflateView() {
        // Inflating with a parent attaches the layout to the attachment container and returns that
        // container, so mContentView becomes mAttachmentViewContainer.
        mContentView = (ViewGroup) inflate(mContext, R.layout.assessments_attachment_file_other, mAttachmentViewContainer);
        mContentView.findViewById(R.id.assignment_attachment_file_title).setOnClickListener(this);
        mContentView.findViewById(R.id.assignment_attachment_file_icon).setOnClickListener(this);
    }

    @Override
    public void setTrashIcon() {
        // The icon is looked up once and cached, while the listener and visibility are reapplied
        // on every call so that edit-mode changes from updateView take effect.
        if (mTrashIcon == null) {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.assignment_attachment_file_trash_icon);
        }
        mTrashIcon.setOnClickListener(this);
        if (mIsEditable) {
            mTrashIcon.setVisibility(View.VISIBLE);
        } else {
            mTrashIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.assignment_attachment_file_icon
                || v.getId() == R.id.assignment_attachment_file_title) {
            ContentViewerFragment contentViewerFragment = getContentViewerFragment(attachmentBean);
            // With no callback set, the fragment is built and simply dropped.
            if (mAssessmentsQuestionViewStartFragmentCallback != null) {
                mAssessmentsQuestionViewStartFragmentCallback.startFragment(contentViewerFragment);
            }
        } else if (v.getId() == R.id.assignment_attachment_file_trash_icon) {
            // false selects the attachment title in the delete dialog.
            popupDeleteDialog(false);
        }
    }
}
