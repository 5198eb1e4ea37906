/*
 * Extends ProfileModel with a role tag that marks the profile as the sender or as a To, Cc or Bcc
 * recipient.
 */
package com.melnofen.android.coursemessages.library.data;

import com.melnofen.mobile.android.bbfoundation.data.coursemessages.ProfileModel;

public class RecipientModel extends ProfileModel {
    public RecipientType recipientType;

    /**
     * Sets only the role; the inherited ProfileModel state is whatever the superclass no-argument
     * constructor gives.
     */
    public RecipientModel(RecipientType type) {
        this.recipientType = type;
    }

    public RecipientType getRecipientType() {
        return recipientType;
    }

    public void setRecipientType(RecipientType recipientType) {
        this.recipientType = recipientType;
    }

    public enum RecipientType {
        FROM, TO, CC, BCC;
    }

}
