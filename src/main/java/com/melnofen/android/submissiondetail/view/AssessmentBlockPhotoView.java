/*
 * Shows an image attachment as a title above a picture loaded from the attachment's file URL. The
 * block itself is made non-clickable, so only the title or image opens the attachment through the
 * shared listener, while other clicks such as the trash icon go to the base class. Loading is
 * handed to a PhotoLoadingListener created during inflation and started after setViewImpl returns.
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

public class AssessmentBlockPhotoView extends AssessmentBlockBaseView<Attachment>
{
    public PhotoLoadingListener photoHelper;

    public AssessmentBlockPhotoView(Context context)
    {
        super(context);
    }

    @Override
    public void inflateView()
    {
        mContentView = (ViewGroup) View.inflate(mContext, R.layout.bbassessment_submission_block_file_photo, mAttachmentViewContainer);
        if (DeviceUtil.isTablet(mContext))
        {
            BbKitTextView txtTitle = (BbKitTextView) mContentView.findViewById(R.id.assignment_attachment_image_title);
            txtTitle.setFontStyle(BbKitFontStyle.REGULAR);
        }

        // Turning off clicks on the block keeps taps from opening the attachment anywhere but the
        // title or image.
        setClickable(false);
        // Created only here, so setViewImpl must run after inflateView or the posted load would
        // use a null helper.
        photoHelper = new PhotoLoadingListener(this);
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId() == R.id.assignment_attachment_image_title || v.getId() == R.id.assignment_attachment_file_image)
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
        Attachment data = getData();
        String title = AssessmentAttachmentUtil.getAttachmentTitle(data);

        TextView txtTitle = (TextView)mContentView.findViewById(R.id.assignment_attachment_image_title);
        txtTitle.setText(title);

        final ImageView imgIcon = (ImageView) mContentView.findViewById(R.id.assignment_attachment_file_image);
        // The title doubles as the image's content description for accessibility.
        imgIcon.setContentDescription(title);
        AssessmentBlockBaseView.setupAttachmentView(data, this, imgIcon);

        // An invalid attachment passes a null URL to the loader instead of its file URL.
        final String thumbUrl = AssessmentAttachmentUtil.isValid(data) ? AssessmentAttachmentUtil.getFileUrl(data) : null;
        // post queues the load on the UI thread, so it runs after the current binding finishes;
        // the URL and image view are final so the anonymous Runnable can capture them.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                photoHelper.loadPhotoStart(thumbUrl, imgIcon);
            }
        });
    }
}
