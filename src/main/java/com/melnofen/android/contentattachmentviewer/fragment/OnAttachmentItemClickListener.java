package com.melnofen.android.contentattachmentviewer.fragment;

import com.melnofen.android.contentattachmentviewer.data.pojo.Attachment;

import java.util.List;

/**
 * Told when an attachment row of the attachment viewer is tapped, with the whole list and the
 * tapped position.
 */
public interface OnAttachmentItemClickListener {

    void onAttachmentItemClick(List<Attachment> attachments, int position);
}
