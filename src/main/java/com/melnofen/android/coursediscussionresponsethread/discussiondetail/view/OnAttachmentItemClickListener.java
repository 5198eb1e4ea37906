/*
 * Callbacks from an attachment row: a row click passes its attachment, a delete click reports
 * removal without one.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.view;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

public interface OnAttachmentItemClickListener {
    void onAttachmentItemClick(@NonNull DocumentAttribute item);

    void onAttachmentItemRemoved();
}
