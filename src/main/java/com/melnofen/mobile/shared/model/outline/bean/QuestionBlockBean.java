/*
 * Converts a native QuestionBlock, made of an integer type, text and an optional attachment, to a
 * bean and back. The constructor copies nothing from a null native block or one whose isNull() is
 * true. toNativeObject always sets the type, but writes text and attachment only when non-null,
 * converting the attachment through AttachmentBean.toNativeObject.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.QuestionBlock;

public class QuestionBlockBean {

    private int type;
    private String text;
    private AttachmentBean attachment;

    public QuestionBlockBean() {}

    public QuestionBlockBean(QuestionBlock questionBlock) {
        if (questionBlock != null && !questionBlock.isNull()) {
            this.type = questionBlock.GetType();
            this.text = questionBlock.GetText();
            // The attachment is wrapped only when present and not isNull(), so the bean's
            // attachment otherwise stays null.
            if (questionBlock.GetAttachment() != null && !questionBlock.GetAttachment().isNull()) {
                this.attachment = new AttachmentBean(questionBlock.GetAttachment());
            }
        }
    }

    public QuestionBlock toNativeObject() {
        QuestionBlock nativeObject = new QuestionBlock();

        // The type has no null state, so it is written even when it is still the default 0.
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
