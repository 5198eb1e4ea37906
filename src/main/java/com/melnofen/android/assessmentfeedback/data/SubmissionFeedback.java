package com.melnofen.android.assessmentfeedback.data;

import com.melnofen.android.appkit.dataprovider.Message;

/**
 * Data model holding a submission's feedback comment and whether it is read-only.
 * It implements the Message interface so it can be passed through the data provider.
 */
public class SubmissionFeedback implements Message {
    public String comment = null;
    /**
     * Defaults to read-only, so an object never passed to setIsReadOnly stays non-editable; the
     * comment starts as null, not empty.
     */
    public boolean readOnly = true;

    public String getComment() {
        return this.comment;
    }

    public boolean getIsReadOnly() {
        return this.readOnly;
    }

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public void setIsReadOnly(final boolean isReadOnly) {
        this.readOnly = isReadOnly;
    }
}
