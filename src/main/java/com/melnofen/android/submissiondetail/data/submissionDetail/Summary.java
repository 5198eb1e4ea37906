/*
 * Summary text of a submission with its attachments. Both fields are public and start null, so
 * callers of getSummary or getAttachments must handle an unset value.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.Attachment;

import java.util.List;

public class Summary {

    public String summary;
    public List<Attachment> attachments;

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public String getSummary() {
        return summary;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
