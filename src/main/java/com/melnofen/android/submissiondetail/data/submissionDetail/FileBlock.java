/*
 * A question-body block that holds one attachment. Its constructor stamps block type id 2, so a
 * reader can restore it as a FileBlock.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.Attachment;

public class FileBlock extends Block {

    public Attachment attachment;

    public FileBlock() {
        setBuildType(BLOCK_TYPE_FILE);
    }

    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }
}
