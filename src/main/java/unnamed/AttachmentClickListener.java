/*
 * Click handler whose target is set by the constructor that built it. Each constructor fills only
 * its own fields and leaves the rest null. onClick tests those fields in a fixed order: the
 * discussion-post attachment first, then the assessment detail screen, and only then the action
 * code for the viewer fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.melnofen.android.assessmentdetail.data.Attachment;
import com.melnofen.android.assessmentdetail.fragment.AssessmentDetailFragment;
import com.melnofen.android.bblearncourses.adapter.DiscussionPostAdapter;
import com.melnofen.android.bblearnshared.util.BundleUtil;
import com.melnofen.android.bbstudentshared.content.fragment.ContentViewerFragment;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;
import com.melnofen.mobile.models.student.outline.bean.AttachmentBean;
import com.melnofen.mobile.models.student.outline.bean.DocumentBean;

import java.util.ArrayList;

/**
 * Action 0 opens the attachment viewer. Any other value opens content settings. Built with an
 * assessment detail screen, a click opens that screen's attachment instead. Built with a
 * discussion post's attachment, a click opens it in the document viewer layer.
 */
public final class AttachmentClickListener implements View.OnClickListener
{
    public final int action;
    public final ContentAttachmentViewerFragment fragment;
    public final AssessmentDetailFragment detailFragment;
    public final Attachment attachment;
    public final DiscussionPostAdapter postAdapter;
    public final AttachmentBean postAttachment;

    public AttachmentClickListener(ContentAttachmentViewerFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
        this.detailFragment = null;
        this.attachment = null;
        this.postAdapter = null;
        this.postAttachment = null;
    }

    public AttachmentClickListener(int action, AssessmentDetailFragment detailFragment, Attachment attachment)
    {
        this.action = action;
        this.fragment = null;
        this.detailFragment = detailFragment;
        this.attachment = attachment;
        this.postAdapter = null;
        this.postAttachment = null;
    }

    /**
     * action is set to 0 here but is not read on this path, because onClick returns from the
     * post-attachment branch first when postAttachment is present.
     */
    public AttachmentClickListener(DiscussionPostAdapter postAdapter, AttachmentBean postAttachment)
    {
        this.action = 0;
        this.fragment = null;
        this.detailFragment = null;
        this.attachment = null;
        this.postAdapter = postAdapter;
        this.postAttachment = postAttachment;
    }

    @Override
    public final void onClick(View v)
    {
        if (this.postAttachment != null)
        {
            // The viewer takes a document, so a DocumentBean holding just this one attachment is
            // built, with the attachment's id and file name as the document's id and title.
            DocumentBean document = new DocumentBean();
            document.setId(this.postAttachment.getId());
            document.setTitle(this.postAttachment.getFileName());
            ArrayList<AttachmentBean> attachments = new ArrayList<>();
            attachments.add(this.postAttachment);
            document.setAttachments(attachments);
            Bundle bundle = new Bundle();
            // The document is stored under the key extra_document_bean as the viewer's arguments,
            // and the viewer is then pushed as a new layer on the student navigation activity.
            BundleUtil.saveIntoBundle(bundle, "extra_document_bean", document, DocumentBean.class);
            ContentViewerFragment viewer = new ContentViewerFragment();
            viewer.setArguments(bundle);
            NavigationActivityStudent.getLayerConductor().addLayer(viewer);
            return;
        }
        if (this.detailFragment != null)
        {
            // Only the attachment's file URL is passed on; attachment is set together with
            // detailFragment by the same constructor.
            this.detailFragment.onAttachmentClick(this.attachment.getFileUrl());
            return;
        }
        // Reached only when neither a post attachment nor a detail screen is set, which in
        // practice means the first constructor.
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
