/*
 * Shows at most one reply attachment: each update clears the child views, inflates a fresh
 * attachment row for the given attachment and hands it the click listener. The listener is held
 * weakly, so the caller must keep its own reference or clicks reach no one.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CourseMessagesAttachmentContainer extends LinearLayout {

    public WeakReference<OnAttachmentItemClickListener> listenerRef;
    public final ArrayList<DocumentAttribute> attachments = new ArrayList<>();

    public CourseMessagesAttachmentContainer(Context context) {
        super(context);
    }

    public CourseMessagesAttachmentContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseMessagesAttachmentContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setItemClickListener(OnAttachmentItemClickListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void updateAttachmentsList(DocumentAttribute replyAttachment, boolean editable) {
        removeAllViews();
        // The child views are already removed, so null leaves the container empty; the attachments
        // list is kept as it was.
        if (replyAttachment == null) {
            return;
        }
        this.attachments.clear();
        attachments.add(replyAttachment);
        // attachToRoot is false so the row gets this container's layout params without being added
        // twice; addView adds it next.
        CourseMessagesAttachmentView childView = (CourseMessagesAttachmentView) LayoutInflater.from(getContext()).inflate(R.layout.bbcourse_discussion_attachment_item, this, false);
        addView(childView);
        childView.setAttachment(replyAttachment, listenerRef == null ? null : listenerRef.get(), editable);
    }
}
