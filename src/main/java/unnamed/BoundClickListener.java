package unnamed;

import android.view.View;

import com.melnofen.android.coursemessages.library.coursemessageoriginal.OnAttachmentItemClickListener;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * A tap on an attachment row hands the attachment bound at creation to its listener. The kind only
 * tells the callers apart (4: a message attachment).
 */
public final class BoundClickListener implements View.OnClickListener {
    public final OnAttachmentItemClickListener listener;
    public final DocumentAttribute attachment;
    public final int kind;

    public BoundClickListener(OnAttachmentItemClickListener listener, DocumentAttribute attachment, int kind) {
        this.listener = listener;
        this.attachment = attachment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        listener.onAttachmentItemClick(attachment);
    }
}
