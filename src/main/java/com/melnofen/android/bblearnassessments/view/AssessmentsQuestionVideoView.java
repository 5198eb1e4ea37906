/*
 * Shows a video attachment with a title, a play icon, and a download link that appears only when
 * the attachment has no local path. setViewImpl has to run before setTrashIcon, because the
 * divider between the download link and the trash container is shown only when both are visible.
 * Play opens a modal content viewer with the PREVIEW action, download passes the document URL to
 * the download callback, and the trash icon asks for delete confirmation.
 */
package com.melnofen.android.bblearnassessments.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnassessments.R;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.util.BbAttachmentUtil;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;

public class AssessmentsQuestionVideoView extends AssessmentsQuestionBaseView {

    public AssessmentsQuestionVideoView(Context context, Object data, boolean isEditable) {
        super(context, data, isEditable);
    }

    @Override
    public void setViewImpl() {
        AttachmentBean attachmentBean = (AttachmentBean) getData();
        TextView titleTextView = (TextView) mContentView.findViewById(R.id.assignment_attachment_video_title);
        if (attachmentBean == null || titleTextView == null) {
            Logr.error("data is null or title is null!");
        }
        titleTextView.setText(BbAttachmentUtil.getAttachmentTitle(attachmentBean));
        // Searched from this whole view, which contains the content layout.
        TextView download = (TextView) findViewById(R.id.assignment_attachment_video_download);

        String path = attachmentBean.getLocalPath();
        // Any non-empty local path hides the link; otherwise the link text is the string resource
        // with the document URL inserted, parsed as HTML.
        if (StringUtil.isNotEmpty(path)) {
            download.setVisibility(View.GONE);
        } else {
            download.setVisibility(View.VISIBLE);
            download.setText(Html.fromHtml(mContext.getResources().getString(R.string
                    .text_and_file_attachment_video_download, attachmentBean.getDocUrl())));
        }
    }

    /**
     * Adds EXTRA_ACTION, set to the enum constant's name, to the arguments bundle the base method
     * already attached, then hands the fragment to the callback.
     */
    private void openContentViewer(ContentViewerFragment.Action action, AttachmentBean attachmentBean) {
        ContentViewerFragment contentViewerFragment = getContentViewerFragment(attachmentBean);
        contentViewerFragment.getArguments().putString("EXTRA_ACTION", action.name());
        if (mAssessmentsQuestionViewStartFragmentCallback != null) {
            mAssessmentsQuestionViewStartFragmentCallback.startFragment(contentViewerFragment);
        }
    }

    @Override
    public void inflateView() {
        mContentView = (ViewGroup) inflate(mContext, R.layout.assessments_attachment_file_video, mAttachmentViewContainer);
        mContentView.findViewById(R.id.assignment_attachment_video_download).setOnClickListener(this);
        mContentView.findViewById(R.id.assignment_attachment_video_play_icon).setOnClickListener(this);
    }

    @Override
    public void setTrashIcon() {
        if (mTrashIcon == null) {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.assignment_attachment_video_trash_icon);
        }
        mTrashIcon.setOnClickListener(this);

        // Visibility is toggled on the whole trash container, not just the icon.
        View trashContainer = mContentView.findViewById(R.id.assignment_trash_container);
        if (mIsEditable) {
            trashContainer.setVisibility(View.VISIBLE);
        } else {
            trashContainer.setVisibility(View.GONE);
        }

        TextView download = (TextView) findViewById(R.id.assignment_attachment_video_download);
        View splitView = findViewById(R.id.assignment_split_view);
        // For example, when editable with no local path both are visible and the divider shows;
        // with a local path the link is gone, so the divider hides.
        if (download != null && download.getVisibility() == View.VISIBLE && trashContainer.getVisibility() == View.VISIBLE){
            splitView.setVisibility(View.VISIBLE);
        }else{
            splitView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        AttachmentBean attachmentBean = getData();
        if (v.getId() == R.id.assignment_attachment_video_download) {
            // Nothing happens unless a download callback is registered.
            if (downloadCallback != null) {
                downloadCallback.downloadStart(attachmentBean.getDocUrl());
            }
        } else if (v.getId() == R.id.assignment_attachment_video_play_icon) {
            openContentViewer(ContentViewerFragment.Action.PREVIEW, attachmentBean);
        } else if (v.getId() == R.id.assignment_attachment_video_trash_icon) {
            popupDeleteDialog(false);
        }
    }

    /**
     * Null until the setter runs, so download clicks do nothing before then.
     */
    private AssessmentsQuestionVideoView$AssignmentQuestionVideoDownloadCallback downloadCallback;

    public void setAssignmentQuestionVideoDownloadCallback(AssessmentsQuestionVideoView$AssignmentQuestionVideoDownloadCallback callback) {
        this.downloadCallback = callback;
    }
}
