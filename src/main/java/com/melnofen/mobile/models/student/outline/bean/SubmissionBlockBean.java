/*
 * Holds one block of a submission (a type number, text and an optional attachment) as a plain
 * bean. It can be built from a native SubmissionBlock, and toNativeObject turns it back into a new
 * one, with the attachment passed through AttachmentBean both ways.
 */
package com.melnofen.mobile.models.student.outline.bean;

import com.melnofen.mobile.models.student.outline.SubmissionBlock;

public class SubmissionBlockBean {
    private int type;
    private String text;
    private AttachmentBean attachment;

    public SubmissionBlockBean(){}

    public SubmissionBlockBean(SubmissionBlock object){
        // A null or null-flagged source leaves type at 0 and both text and attachment null.
        if(object == null || object.isNull()){
            return;
        }
        type = object.GetType();
        text = object.GetText();
        // The attachment is wrapped only when it is present and not null-flagged, so getAttachment
        // returns null otherwise.
        if(object.GetAttachment() != null && !object.GetAttachment().isNull()){
            attachment = new AttachmentBean(object.GetAttachment());
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public SubmissionBlock toNativeObject(){
        SubmissionBlock object = new SubmissionBlock();
        object.SetType(getType());
        // Null text and a null attachment are skipped, so the new object keeps its own starting
        // values for them; type is always copied.
        if(getText() != null){
            object.SetText(getText());
        }
        if(getAttachment() != null){
            object.SetAttachment(getAttachment().toNativeObject());
        }
        return object;
    }
}
