/*
 * Adds a discussion thread, held as a bean, to the course-work fields for a native Turnitin item.
 * The native object is rebuilt by filling a new Turnitin in two layers.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.Turnitin;

public class TurnitinBean extends CourseWorkBean {
    private DiscussionThreadBean conversation;

    public TurnitinBean() { }

    public TurnitinBean(Turnitin turnitin) {
        super(turnitin);

        // The conversation is wrapped only when the item and its conversation are both non-null
        // and not isNull; otherwise it stays null.
        if (turnitin != null && !turnitin.isNull() && turnitin.GetConversation() != null && !turnitin.GetConversation().isNull()) {
            this.conversation = new DiscussionThreadBean(turnitin.GetConversation());
        }
    }

    @Override
    public Turnitin toNativeObject() {

        Turnitin turnitin = new Turnitin();
        this.convertToNativeObject(turnitin);

        return turnitin;
    }

    /**
     * Fills a caller-supplied object, so toNativeObject can reuse it on a new instance; superclass
     * fields go in before the conversation.
     */
    public void convertToNativeObject(Turnitin turnitin) {

        super.convertToNativeObject(turnitin);

        if (this.getConversation() != null) {
            turnitin.SetConversation(this.getConversation().toNativeObject());
        }
    }

    public DiscussionThreadBean getConversation() {
        return conversation;
    }

    public void setConversation(DiscussionThreadBean conversation) {
        this.conversation = conversation;
    }
}
