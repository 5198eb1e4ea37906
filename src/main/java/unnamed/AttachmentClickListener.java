package unnamed;

import android.view.View;

import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment;

/**
 * Action 0 opens the attachment viewer. Any other value opens content settings.
 */
public final class AttachmentClickListener implements View.OnClickListener
{
    public final int action;
    public final ContentAttachmentViewerFragment fragment;

    public AttachmentClickListener(ContentAttachmentViewerFragment fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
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
