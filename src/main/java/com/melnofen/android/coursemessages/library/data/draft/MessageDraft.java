package com.melnofen.android.coursemessages.library.data.draft;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;

/**
 * The reply being written on the original detail screen, kept while that screen is rebuilt (a
 * detail opened with restore_draft_message takes it back), and cleared once it is sent or given up.
 */
public class MessageDraft {
    public static final MessageDraft INSTANCE = new MessageDraft();

    public String conversationId;
    public String replyText;
    public boolean replyAll;
    public DocumentAttribute attachment;

    public static MessageDraft getInstance() {
        return INSTANCE;
    }

    public void saveValues(String conversationId, String replyText, boolean replyAll, DocumentAttribute attachment) {
        this.conversationId = conversationId;
        this.replyText = replyText;
        this.replyAll = replyAll;
        this.attachment = attachment;
    }

    /** Whether the kept reply belongs to the given conversation. */
    public boolean isDraftOf(String conversationId) {
        return this.conversationId != null && this.conversationId.equals(conversationId);
    }

    public void clearValues() {
        conversationId = null;
        replyText = null;
        replyAll = false;
        attachment = null;
    }
}
