package com.melnofen.mobile.android.bbfoundation.data.contentsettings;

/**
 * This files lists all content item types
 */
public enum ContentItemType {
    /*
    * All default items types used under course content EXCEPT attachment documents
    * and ultra discussion thread. For ultra discussion thread, use ULTRA_DISCUSSION_THREAD defined below
    * */
    ITEM_TYPE_DEFAULT,
    /** Attachment documents */
    ATTACHMENT_DOCUMENT,
    /** ultra discussion thread*/
    ULTRA_DISCUSSION_THREAD,
    /**
     * These constants carry no explicit codes, so anything relying on their ordinals breaks if the
     * order changes.
     */
    LEARNING_MODULE,
    FOLDER,
    JOURNAL
}
