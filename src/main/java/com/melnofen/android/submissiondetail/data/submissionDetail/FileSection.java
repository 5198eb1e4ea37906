/*
 * A submission section that holds one attached file. Every constructor sets section type id 2, so
 * a reader can restore the section as a FileSection.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.Attachment;

public class FileSection extends Section {

    public Attachment attachment;

    public FileSection() {
        setBuildType(SECTION_TYPE_FILE);
    }

    /**
     * Calls this() first, so a section built with an attachment also gets the file type id.
     */
    public FileSection(Attachment attachment) {
        this();
        this.attachment = attachment;
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
