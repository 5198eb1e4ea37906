package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * Told when the attachment of a message is tapped.
 */
public interface OnAttachmentItemClickListener {
    void onAttachmentItemClick(@NonNull DocumentAttribute attachment);
}
