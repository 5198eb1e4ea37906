/*
 * Holds a plain Java copy of a native Message and can rebuild a native Message from it. The
 * attachment passes through CourseOutlineObjectBean's newInstance and newNativeInstance factories,
 * one for each direction, and the sender through ProfileBean. The scalar fields are copied
 * straight across.
 */
package com.melnofen.mobile.models.student.message.bean;

import com.melnofen.mobile.models.shared.profile.bean.ProfileBean;
import com.melnofen.mobile.models.student.message.Message;
import com.melnofen.mobile.models.student.outline.bean.CourseOutlineObjectBean;

public class MessageBean {
    private String id;
    private String msg;
    private long createdTime;
    private CourseOutlineObjectBean attachement;
    private ProfileBean sender;
    private boolean flagged;

    public MessageBean() {
    }

    public MessageBean(Message message) {
        if (message != null && !message.isNull()) {
            this.id = message.GetId();
            this.msg = message.GetMsg();
            this.createdTime = message.GetCreatedTime();
            // The attachment and the sender each stay null unless the native getter returns a
            // wrapper with a non-null address. The getter is called twice for the checks and once
            // more for the copy.
            if (message.GetAttachement() != null && !message.GetAttachement().isNull()) {
                this.attachement = CourseOutlineObjectBean.newInstance(message.GetAttachement());
            }
            if (message.GetSender() != null && !message.GetSender().isNull()) {
                this.sender = new ProfileBean(message.GetSender());
            }
            this.flagged = message.GetFlagged();
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setAttachement(CourseOutlineObjectBean attachement) {
        this.attachement = attachement;
    }

    public CourseOutlineObjectBean getAttachement() {
        return attachement;
    }

    public void setSender(ProfileBean sender) {
        this.sender = sender;
    }

    public ProfileBean getSender() {
        return sender;
    }
    
    public void setFlagged(boolean value) {
        this.flagged = value;
    }
    
    public boolean isFlagged() {
        return flagged;
    }

    /**
     * Builds a new native Message on each call. The id, text, time and flag are always written,
     * even when the strings are null, whereas a null attachment or sender is simply left unset on
     * the native side.
     */
    public Message toNativeObject() {

        Message result = new Message();
        result.SetId(this.getId());
        result.SetMsg(this.getMsg());
        result.SetCreatedTime(this.getCreatedTime());

        if (this.getAttachement() != null) {
            result.SetAttachement(CourseOutlineObjectBean.newNativeInstance(this.getAttachement()));
        }

        if (this.getSender() != null) {
            result.SetSender(this.getSender().toNativeObject());
        }
        
        result.SetFlagged(this.isFlagged());

        return result;
    }
}
