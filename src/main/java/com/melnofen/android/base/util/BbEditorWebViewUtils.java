package com.melnofen.android.base.util;

public class BbEditorWebViewUtils {
    /**
     * To add a page, keep both forms in step. For example, bbeditor_reply.html appears in both its
     * file URI and its asset URL.
     */
    public static final String ORIGINAL_DISCUSSION_INDEX_URI = "file:///android_asset/original_course_discussion.html";
    public static final String ORIGINAL_DISCUSSION_ASSET_URL = "https://appassets.androidplatform.net/assets/original_course_discussion.html";
    public static final String BB_EDITOR_MESSAGE_INDEX_URI = "file:///android_asset/www/course_message.html";
    public static final String BB_EDITOR_MESSAGE_ASSET_URL = "https://appassets.androidplatform.net/assets/www/course_message.html";
    public static final String BB_EDITOR_DISCUSSION_REPLY_INDEX_URI = "file:///android_asset/bbeditor_reply.html";
    public static final String BB_EDITOR_DISCUSSION_REPLY_ASSET_URL = "https://appassets.androidplatform.net/assets/bbeditor_reply.html";
    public static final String BB_EDITOR_MESSAGE_REPLY_INDEX_URI = "file:///android_asset/www/message_reply.html";
    public static final String BB_EDITOR_MESSAGE_REPLY_ASSET_URL = "https://appassets.androidplatform.net/assets/www/message_reply.html";
    public static final String BB_EDITOR_ULTRA_DISCUSSION_INDEX_URI = "file:///android_asset/ultra_course_discussion.html";
    public static final String BB_EDITOR_ULTRA_DISCUSSION_ASSET_URL = "https://appassets.androidplatform.net/assets/ultra_course_discussion.html";
    /**
     * This is the common prefix of every *_ASSET_URL above, so changing it alone leaves those URLs
     * pointing at the old host.
     */
    public static final String ASSET_LOADER_BASE_URL = "https://appassets.androidplatform.net";


    public static final String BB_EDITOR_JAVA_INTERFACE = "MobileApp";
    /**
     * The value is 1000, and nothing in this class fixes its unit.
     */
    public static final int DELAY_ACTION = 1000;
}
