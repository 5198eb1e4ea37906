/*
 * Copies one message between the native Message wrapper and a Java bean. The bean holds the
 * message's id, text, creation time, flag, optional sender profile and optional course outline
 * attachment. The native constructor pulls each field once. toNativeObject builds a new Message
 * from the bean's current values, converting sender and attachment through their own bean classes.
 */
package com.melnofen.mobile.shared.model.message.bean;

import com.melnofen.mobile.shared.model.message.Message;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class MessageBean {
    private String id;
    private long createdTime;
    private String msg;
    private ProfileBean sender;
    private CourseOutlineObjectBean attachement;
    private boolean flagged;

    public MessageBean()
    {

    }

    /**
     * A null or null-addressed wrapper leaves every field at its default: null strings and beans,
     * zero time and unflagged.
     */
    public MessageBean(Message nativeObject)
    {
        if(nativeObject == null || nativeObject.isNull())
        {
            return;
        }

        id = nativeObject.GetId();
        msg = nativeObject.GetMsg();
        createdTime = nativeObject.GetCreatedTime();

        // The attachment goes through the CourseOutlineObjectBean factory rather than a
        // constructor, and stays null when the native attachment is missing.
        if(nativeObject.GetAttachement() != null && !nativeObject .GetAttachement() .isNull())
        {
            attachement = CourseOutlineObjectBean.newInstance(nativeObject.GetAttachement());
        }

        // Sender stays null when absent, which lets toNativeObject skip SetSender.
        if(nativeObject.GetSender() != null && !nativeObject .GetSender() .isNull())
        {
            sender  = new ProfileBean(nativeObject.GetSender());

        }
        flagged = nativeObject.GetFlagged();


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

    public Message toNativeObject()
    {
       Message Obj = new Message();
        Obj.SetId(getId());
        Obj.SetMsg(getMsg());
        Obj.SetCreatedTime(getCreatedTime());
        // A null attachment or sender is not written, so the new native Message keeps its own
        // defaults for those fields.
        if(getAttachement() != null)
        {
            Obj.SetAttachement(CourseOutlineObjectBean.newNativeInstance(getAttachement()));
        }
        if(getSender() != null)
        {
            Obj.SetSender(getSender().toNativeObject());
        }
        Obj .SetFlagged(isFlagged());
        return Obj;
    }
}
