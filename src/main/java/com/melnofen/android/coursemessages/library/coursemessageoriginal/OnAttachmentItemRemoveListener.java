package com.melnofen.android.coursemessages.library.coursemessageoriginal;

/**
 * Told when the attachment of a reply being written is removed.
 */
public interface OnAttachmentItemRemoveListener {
    void onAttachmentItemRemoved();
}
