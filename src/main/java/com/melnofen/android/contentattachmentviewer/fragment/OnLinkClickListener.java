package com.melnofen.android.contentattachmentviewer.fragment;

/**
 * Told when a link in the attachment viewer's description is followed.
 */
public interface OnLinkClickListener {

    void onLinkClick(String url, String title);
}
