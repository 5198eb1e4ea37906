package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.models.student.outline.SubmissionBlock;

/**
 * One block of a submission: a numeric type (SharedConst.SubmissionBlockType), text and an optional
 * attachment, which keeps every field of the native attachment (its Crocdoc view URL and Xythos id too).
 */
public class SubmissionBlockBean {

    private int type;
    private String text;
    private AttachmentBean attachment;

    public SubmissionBlockBean() {}

    /**
     * A null or isNull block leaves type at 0 and text and attachment null.
     */
    public SubmissionBlockBean(SubmissionBlock submissionBlock) {
        if (submissionBlock != null && !submissionBlock.isNull()) {
            this.type = submissionBlock.GetType();
            this.text = submissionBlock.GetText();
            if (submissionBlock.GetAttachment() != null && !submissionBlock.GetAttachment().isNull()) {
                this.attachment = new AttachmentBean(submissionBlock.GetAttachment());
            }
        }
    }

    /**
     * Type is always written. Text and attachment are set only when non-null.
     */
    public SubmissionBlock toNativeObject() {
        SubmissionBlock nativeObject = new SubmissionBlock();
        nativeObject.SetType(this.getType());
        if (this.getText() != null) {
            nativeObject.SetText(this.getText());
        }
        if (this.getAttachment() != null) {
            nativeObject.SetAttachment(this.getAttachment().toNativeObject());
        }
        return nativeObject;
    }

    public AttachmentBean getAttachment() {
        return this.attachment;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }
}
