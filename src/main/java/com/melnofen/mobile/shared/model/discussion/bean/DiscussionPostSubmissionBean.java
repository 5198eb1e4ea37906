/*
 * Mirrors a DiscussionPostSubmission as a mutable bean with a body, an anonymity flag, one
 * optional attachment and a subject. The constructor copies these from the native object and
 * leaves defaults when it is null or null-marked. toNativeObject builds a fresh native submission
 * through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionPostSubmission;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

/**
 * Bean for DiscussionPostSubmission
 */
public class DiscussionPostSubmissionBean{
    private String body;
    private boolean isAnonymous;
    private AttachmentBean attachment;
    private String subject;


    public DiscussionPostSubmissionBean() {

    }

    /**
     * attachment stays null unless the native attachment is present and not null-marked.
     */
    public DiscussionPostSubmissionBean(DiscussionPostSubmission discussionPostSubmission) {
        if(discussionPostSubmission!=null && !discussionPostSubmission.isNull()) {
            this.body = discussionPostSubmission.GetBody();
            this.isAnonymous = discussionPostSubmission.GetIsAnonymous();
            if(discussionPostSubmission.GetAttachment() != null && !discussionPostSubmission.GetAttachment().isNull()){
                this.attachment = new AttachmentBean(discussionPostSubmission.GetAttachment());
            }
            this.subject = discussionPostSubmission.GetSubject();
        }
    }

    /**
     * The target must be non-null. body, attachment and subject are set only when non-null, so a
     * null leaves the target's existing value, while isAnonymous is always written.
     */
    public void convertToNativeObject(DiscussionPostSubmission nativeObject) {
        if(getBody()!=null){
            nativeObject.SetBody(getBody());
        }
        nativeObject.SetIsAnonymous(isAnonymous());
        if(getAttachment()!=null){
            nativeObject.SetAttachment(getAttachment().toNativeObject());
        }
        if(getSubject()!=null){
            nativeObject.SetSubject(getSubject());
        }
    }

    /**
     * Because this starts from a new object, any null bean field keeps the default of a fresh
     * DiscussionPostSubmission.
     */
    public DiscussionPostSubmission toNativeObject() {
        DiscussionPostSubmission nativeObject = new DiscussionPostSubmission();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean isAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public String getSubject(){return  this.subject;}

    public void setSubject(String subject){this.subject = subject;}
}
