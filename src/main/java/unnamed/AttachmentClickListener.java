package unnamed;

import android.view.View;

import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;

/**
 * Action 0 opens the attachment viewer. Any other value opens content settings. Built with an
 * assessment detail screen, a click opens that screen's attachment instead.
 */
public final class AttachmentClickListener implements View.OnClickListener
{
    public final int action;
    public final ContentAttachmentViewerFragment fragment;
    public final AssessmentDetailFragment detailFragment;
    public final Attachment attachment;

    public AttachmentClickListener(ContentAttachmentViewerFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
        this.detailFragment = null;
        this.attachment = null;
    }

    public AttachmentClickListener(int action, AssessmentDetailFragment detailFragment, Attachment attachment)
    {
        this.action = action;
        this.fragment = null;
        this.detailFragment = detailFragment;
        this.attachment = attachment;
    }

    @Override
    public final void onClick(View v)
    {
        if (this.detailFragment != null)
        {
            this.detailFragment.onAttachmentClick(this.attachment.getFileUrl());
            return;
        }
        switch (this.action)
        {
            case 0:
                this.fragment.startAttachmentViewer();
                return;
            default:
                this.fragment.startContentSettings();
                return;
        }
    }
}
