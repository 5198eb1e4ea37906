/*
 * Shows an image attachment with its title and a picture taken from the remote document URL, or
 * from the local path when no URL is set. The chosen URI and image view go to an ImageLoadRunnable
 * that is posted onto this view's message queue instead of running inline. A click on the image
 * opens a modal content viewer through the start-fragment callback, and the trash icon asks for
 * delete confirmation.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.util.BbAttachmentUtil;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

import unnamed.ImageLoadRunnable;

public class AssessmentsQuestionPhotoView extends AssessmentsQuestionBaseView {

    public AssessmentsQuestionPhotoView(Context context, Object data, boolean isEditable) {
        super(context, data, isEditable);
    }

    @Override
    public void setViewImpl() {
        AttachmentBean attachmentBean = (AttachmentBean) getData();
        TextView fileNameTv = (TextView) mContentView.findViewById(R.id.assignment_attachment_image_title);
        fileNameTv.setText(BbAttachmentUtil.getAttachmentTitle(attachmentBean));
        String imageUriStr = attachmentBean.getDocUrl();
        String localUriStr = attachmentBean.getLocalPath();
        // The remote URL wins; for example, an empty doc URL with a local path set falls back to
        // the local path.
        if (TextUtils.isEmpty(imageUriStr)) {
            imageUriStr = localUriStr;
        }

        // When both are empty, only an error is logged and the image view is left untouched.
        if (TextUtils.isEmpty(imageUriStr)) {
            Logr.error("Image URI is invalid !!!");
        } else {
            ImageView photoImgView = (ImageView) mContentView.findViewById(R.id.assignment_attachment_file_image);
            // post queues the runnable to run later on the UI thread, after setViewImpl has
            // returned.
            post(new ImageLoadRunnable(this, imageUriStr, photoImgView));
        }
    }

    @Override
    public void inflateView() {
        // As with the other attachment views, mContentView ends up being the attachment container
        // that the layout is attached to.
        mContentView = (ViewGroup) inflate(mContext, R.layout.assessments_attachment_file_photo, mAttachmentViewContainer);
        mContentView.findViewById(R.id.assignment_attachment_file_image).setOnClickListener(this);
    }

    @Override
    public void setTrashIcon() {
        // Looked up once and cached; the listener and visibility are reapplied on each call.
        if (mTrashIcon == null) {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.assignment_attachment_image_trash_icon);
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
        // The data is read again on each click, so it reflects the latest updateView.
        AttachmentBean attachmentBean = getData();
        if (v.getId() == R.id.assignment_attachment_image_title
                || v.getId() == R.id.assignment_attachment_file_image) {
            ContentViewerFragment contentViewerFragment = getContentViewerFragment(attachmentBean);
            if (mAssessmentsQuestionViewStartFragmentCallback != null) {
                mAssessmentsQuestionViewStartFragmentCallback.startFragment(contentViewerFragment);
            }
        } else if (v.getId() == R.id.assignment_attachment_image_trash_icon) {
            // false selects the attachment title in the delete dialog.
            popupDeleteDialog(false);
        }
    }
}
