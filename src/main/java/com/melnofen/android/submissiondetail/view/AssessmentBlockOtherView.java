/*
 * Shows a generic file attachment as one row with a title, a type icon and a trash icon that
 * appears only while editable. Tapping the row opens the attachment through the shared listener;
 * other clicks go to the base class.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;

public class AssessmentBlockOtherView  extends AssessmentBlockBaseView<Attachment>
{
    public Attachment attachment;

    public AssessmentBlockOtherView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup) View.inflate(mContext, R.layout.bbassessment_submission_block_other, mAttachmentViewContainer);
        // On tablets the title uses the regular font style instead of the layout's default.
        if (DeviceUtil.isTablet(mContext))
        {
            BbKitTextView txtTitle = (BbKitTextView) mContentView.findViewById(R.id.assignment_attachment_file_title);
            txtTitle.setFontStyle(BbKitFontStyle.REGULAR);
        }
    }

    @Override
    public void onClick(View v)
    {
        // The row itself is the click target here; the trash icon also routes to this handler and
        // falls through to the base class.
        if(v == this)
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
        // The trash icon lookup is cached; the listener and visibility are reapplied on every call
        // so they track mIsEditable.
        if(mTrashIcon == null)
        {
            mTrashIcon = (ImageView) mContentView.findViewById(R.id.submission_block_trash_icon);
        }
        mTrashIcon.setOnClickListener(this);
        if(mIsEditable)
        {
            mTrashIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            mTrashIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void setViewImpl()
    {
        // Keeps the bound attachment in the public field, then fills the title and icon from it.
        attachment = getData();

        TextView txtTitle = (TextView)mContentView.findViewById(R.id.assignment_attachment_file_title);
        txtTitle.setText(AssessmentAttachmentUtil.getAttachmentTitle(attachment));

        ImageView imgIcon = (ImageView)mContentView.findViewById(R.id.assignment_attachment_file_icon);
        imgIcon.setImageResource(AssessmentAttachmentUtil.getAttachmentIconRes(attachment));

        // Unlike the photo and video blocks, this passes the block itself as both view arguments.
        AssessmentBlockBaseView.setupAttachmentView(attachment, this, this);
    }
}
