/*
 * Immutable event pairing the editor text with whether that text is to be sent or edited.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

public class TabletComposeMessage {
    public final String bbEditorText;
    public final MessageComposeType composeType;

    public enum MessageComposeType {
        SEND,
        EDIT
    }

    /**
     * Stores both values as given, with no checks, so a null text or a null type passes through.
     */
    public TabletComposeMessage(String bbEditorText, MessageComposeType messageComposeType) {
        this.bbEditorText = bbEditorText;
        this.composeType = messageComposeType;
    }

    public String getBBEditorText() {
        return this.bbEditorText;
    }

    public MessageComposeType getComposeType() {
        return this.composeType;
    }
}
