/*
 * Holds the reply's attachment view. updateAttachmentsList empties the layout and, for a non-null
 * attachment, inflates one CourseMessagesAttachmentView, fills it and wires it to the click and
 * remove listeners. The listeners are held only through weak references, so this view does not
 * keep them alive.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melnofen.android.coursemessages.library.R;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CourseMessagesAttachmentContainer extends LinearLayout {
    /**
     * Holds at most one item after an update. A null update removes the views but leaves this list
     * as it was.
     */
    public final ArrayList<DocumentAttribute> attachments;
    public WeakReference<OnAttachmentItemRemoveListener> itemRemoveListenerRef;
    public WeakReference<OnAttachmentItemClickListener> itemClickListenerRef;

    public CourseMessagesAttachmentContainer(Context context) {
        super(context);
        this.attachments = new ArrayList<>();
    }

    /**
     * Each call replaces the previous reference, and nothing here holds the listener strongly.
     */
    public void setAttachmentItemRemoveListener(OnAttachmentItemRemoveListener onAttachmentItemRemoveListener) {
        this.itemRemoveListenerRef = new WeakReference<>(onAttachmentItemRemoveListener);
    }

    public void setItemClickListener(OnAttachmentItemClickListener onAttachmentItemClickListener) {
        this.itemClickListenerRef = new WeakReference<>(onAttachmentItemClickListener);
    }

    /**
     * editable is passed to setAttachment and decides whether the item gets a delete icon.
     */
    public void updateAttachmentsList(DocumentAttribute documentAttribute, boolean editable) {
        // The views are removed first, so a null attachment leaves the container empty.
        removeAllViews();
        if (documentAttribute == null) {
            return;
        }
        this.attachments.clear();
        this.attachments.add(documentAttribute);
        // Inflated with attachToRoot false so that the layout params come from this container,
        // then added by hand.
        CourseMessagesAttachmentView courseMessagesAttachmentView = (CourseMessagesAttachmentView) LayoutInflater.from(getContext()).inflate(R.layout.bbcourse_messages_attachment_item, this, false);
        addView(courseMessagesAttachmentView);
        WeakReference<OnAttachmentItemClickListener> clickListenerRef = this.itemClickListenerRef;
        OnAttachmentItemRemoveListener onAttachmentItemRemoveListener = null;
        // The listeners are read when the item is built. A listener set later, or one already
        // garbage-collected, reaches the item as null.
        OnAttachmentItemClickListener onAttachmentItemClickListener = clickListenerRef == null ? null : clickListenerRef.get();
        WeakReference<OnAttachmentItemRemoveListener> removeListenerRef = this.itemRemoveListenerRef;
        if (removeListenerRef != null) {
            onAttachmentItemRemoveListener = removeListenerRef.get();
        }
        courseMessagesAttachmentView.setAttachment(documentAttribute, onAttachmentItemClickListener, editable, onAttachmentItemRemoveListener);
    }

    public CourseMessagesAttachmentContainer(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.attachments = new ArrayList<>();
    }

    /**
     * Every constructor creates the list, so attachments is never null.
     */
    public CourseMessagesAttachmentContainer(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.attachments = new ArrayList<>();
    }
}
