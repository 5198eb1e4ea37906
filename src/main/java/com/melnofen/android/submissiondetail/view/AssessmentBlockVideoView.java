/*
 * Shows a video attachment with a title, a play icon that opens it, and a download link offered
 * only when the file has a remote URL but no local copy. The trash icon sits in a container shown
 * only while editable, and a divider appears between download and trash only when both are
 * visible. The block itself is not clickable; clicks on download and play go to the shared
 * listener, others to the base class.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentBlockVideoView extends AssessmentBlockBaseView<Attachment>
{
    public AssessmentBlockVideoView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup) View.inflate(mContext, R.layout.bbassessment_submission_block_video, mAttachmentViewContainer);
        if (DeviceUtil.isTablet(mContext))
        {
            BbKitTextView txtTitle = (BbKitTextView) mContentView.findViewById(R.id.assignment_attachment_video_title);
            txtTitle.setFontStyle(BbKitFontStyle.REGULAR);
        }

        // Only the play icon and download link act on taps, not the whole block.
        setClickable(false);
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.assignment_attachment_video_download)
        {
            if(mAssessmentSubmissionViewListeners != null)
            {
                // Download passes only the file URL; play passes the whole attachment.
                mAssessmentSubmissionViewListeners.downloadStart(getData().getFileUrl());
            }
        }
        else if(v.getId() == R.id.assignment_attachment_video_play_icon)
        {
            if(mAssessmentSubmissionViewListeners != null)
            {
                mAssessmentSubmissionViewListeners.openAttachment(getData());
            }
        }
        else
        {
            super.onClick(v);
        }
    }

    @Override
    public void setTrashIcon()
    {
        if(mTrashIcon == null)
        {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.submission_block_trash_icon);
        }
        mTrashIcon.setOnClickListener(this);

        // Visibility is toggled on the whole trash container, not the icon alone as in the other
        // blocks.
        View trashContainer = mContentView.findViewById(R.id.assignment_trash_container);
        if(mIsEditable)
        {
            trashContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            trashContainer.setVisibility(View.GONE);
        }

        TextView txtDownload = (TextView) findViewById(R.id.assignment_attachment_video_download);
        View splitView = findViewById(R.id.assignment_split_view);
        // The divider reads the download link's visibility as it stands when this runs, so its
        // state depends on setViewImpl having already set it.
        if (txtDownload != null && txtDownload.getVisibility() == View.VISIBLE && trashContainer.getVisibility() == View.VISIBLE)
        {
            splitView.setVisibility(View.VISIBLE);
        }
        else
        {
            splitView.setVisibility(GONE);
        }
    }

    @Override
    public void setViewImpl()
    {
        Attachment data = getData();
        TextView txtTitle = (TextView)mContentView.findViewById(R.id.assignment_attachment_video_title);
        String tittle = AssessmentAttachmentUtil.getAttachmentTitle(data);
        txtTitle.setText(tittle);

        View playIcon = mContentView.findViewById(R.id.assignment_attachment_video_play_icon);
        AssessmentBlockBaseView.setupAttachmentView(data, this, playIcon);

        TextView txtDownload = (TextView) findViewById(R.id.assignment_attachment_video_download);
        // For example, an empty local path with a non-empty file URL shows the link; a saved local
        // path or an empty URL hides it.
        if (data != null && StringUtil.isEmpty(data.getLocalPath()) && !StringUtil.isEmpty(data.getFileUrl()))
        {
            txtDownload.setVisibility(View.VISIBLE);
            // fromHtml renders the markup inside the download string resource.
            txtDownload.setText(Html.fromHtml(getResources().getString(R.string.bbassessment_submission_block_video_download)));
            txtDownload.setOnClickListener(this);
        }
        else
        {
            txtDownload.setVisibility(View.GONE);
        }
    }
}
