/*
 * Mirrors a DiscussionSubmission as a mutable bean holding a body, a subject, a discussion type
 * number, an anonymity flag and one optional attachment. The constructor reads these from the
 * native object when it is non-null and not null-marked. convertToNativeObject writes them back,
 * and toNativeObject applies it to a new DiscussionSubmission.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.models.student.discussion.DiscussionSubmission;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;

/**
 * Bean for DiscussionSubmission
 */
public class DiscussionSubmissionBean {

   private String body;
   private String subject;
   /**
    * Passed through unchanged in both directions, with no range check. It is zero when the source
    * was null or null-marked.
    */
   private int discussionType;
   private boolean isAnonymous;
   private AttachmentBean attachment;

   /**
    * Default constructor.
    */
   public DiscussionSubmissionBean() {
   }

    /**
     * attachment is wrapped only when the native attachment is present and not null-marked, and is
     * null otherwise.
     */
    public DiscussionSubmissionBean(DiscussionSubmission discussionSubmission) {
        if(discussionSubmission!=null && !discussionSubmission.isNull()) {
            this.body = discussionSubmission.GetBody();
            this.subject = discussionSubmission.GetSubject();
            this.discussionType = discussionSubmission.GetDiscussionType();
            this.isAnonymous = discussionSubmission.GetIsAnonymous();
            if(discussionSubmission.GetAttachment() != null && !discussionSubmission.GetAttachment().isNull()){
                this.attachment = new AttachmentBean(discussionSubmission.GetAttachment());
            }
        }
    }

    /**
     * The target must be non-null. body, subject and attachment are written only when non-null, so
     * a null leaves the target's existing value, while discussionType and isAnonymous are always
     * written.
     */
    public void convertToNativeObject(DiscussionSubmission nativeObject) {
        if(getBody()!=null){
            nativeObject.SetBody(getBody());
        }
        if(getSubject()!=null){
            nativeObject.SetSubject(getSubject());
        }
        nativeObject.SetDiscussionType(getDiscussionType());
        nativeObject.SetIsAnonymous(isAnonymous());
        if(getAttachment()!=null){
            nativeObject.SetAttachment(getAttachment().toNativeObject());
        }
    }

    /**
     * Starting from a new DiscussionSubmission means any null field keeps that object's default.
     */
    public DiscussionSubmission toNativeObject() {
        DiscussionSubmission nativeObject = new DiscussionSubmission();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getDiscussionType() {
        return discussionType;
    }

    public void setDiscussionType(int discussionType) {
        this.discussionType = discussionType;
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
}
