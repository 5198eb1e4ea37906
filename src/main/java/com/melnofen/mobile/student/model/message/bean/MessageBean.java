/*
 * Plain Java copy of a native Message, filled field by field in the constructor and turned back
 * into a fresh native Message by toNativeObject. Sender and attachment become nested beans, and
 * CourseOutlineObjectBean.newInstance decides which bean class the attachment gets.
 */
package com.melnofen.mobile.student.model.message.bean;

import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.student.model.message.Message;

public class MessageBean {
    private String id;
    private String msg;
    private long createdTime;
    private boolean flagged;
    private ProfileBean sender;
    private CourseOutlineObjectBean attachement;

    public MessageBean() {
    }

    public MessageBean(Message data) {
        // A null or empty native pointer leaves every field at its default: null strings, zero
        // time, not flagged, no sender or attachment.
        if (data == null || data.isNull()) {
            return;
        }

        setId(data.GetId());
        setMsg(data.GetMsg());

        setCreatedTime(data.GetCreatedTime());

        // The getter runs again for newInstance's argument, so the native value is fetched twice;
        // a missing attachment leaves the field null.
        if (data.GetAttachement() != null && !data.GetAttachement().isNull()) {
            CourseOutlineObjectBean attachementData =
                    CourseOutlineObjectBean.newInstance(data.GetAttachement());
            setAttachement(attachementData);
        }

        if (data.GetSender() != null && !data.GetSender().isNull()) {
            setSender(new ProfileBean(data.GetSender()));
        }

        setFlagged(data.GetFlagged());
    }

    public CourseOutlineObjectBean getAttachement() {
        return attachement;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public ProfileBean getSender() {
        return sender;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setAttachement(CourseOutlineObjectBean attachement) {
        this.attachement = attachement;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSender(ProfileBean sender) {
        this.sender = sender;
    }

    /**
     * Convert this bean to Message.
     * @return Message
     */
    public Message toNativeObject() {
        // Each call allocates a new native object, and the bean keeps no link to it.
        Message data = new Message();
        data.SetId(getId());
        data.SetMsg(getMsg());

        data.SetCreatedTime(getCreatedTime());

        // An absent attachment or sender is not set at all, so the native object keeps what its
        // default construction gave it.
        if (getAttachement() != null) {
            data.SetAttachement(CourseOutlineObjectBean.newNativeInstance(getAttachement()));
        }

        if (getSender() != null) {
            data.SetSender(getSender().toNativeObject());
        }

        data.SetFlagged(isFlagged());
        return data;
    }
}
