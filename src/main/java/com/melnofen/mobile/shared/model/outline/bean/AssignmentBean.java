/*
 * Extends CourseWorkBean with an optional discussion thread. It converts the thread to and from
 * DiscussionThreadBean alongside the fields handled by the superclass.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.discussion.bean.DiscussionThreadBean;
import com.melnofen.mobile.shared.model.outline.Assignment;

public class AssignmentBean extends CourseWorkBean {

    private DiscussionThreadBean conversation;

    public AssignmentBean() {
    }

    /**
     * The superclass copies the inherited fields first. The conversation is wrapped only when both
     * the native object and its thread are non-null and not isNull(); otherwise it stays null.
     */
    public AssignmentBean(Assignment nativeObject){
        super(nativeObject);
        if (nativeObject != null && !nativeObject.isNull()) {
            if (nativeObject.GetConversation() != null && !nativeObject.GetConversation().isNull()) {
                setConversation(new DiscussionThreadBean(nativeObject.GetConversation()));
            }
        }
    }

    public DiscussionThreadBean getConversation() {
        return conversation;
    }

    public void setConversation(DiscussionThreadBean conversation) {
        this.conversation = conversation;
    }

    @Override
    public Assignment toNativeObject(){
        Assignment nativeObject = new Assignment();
        convertToNativeObject (nativeObject);
        return nativeObject;
    }

    /**
     * Inherited fields are written before the conversation, and a null conversation leaves the
     * native thread unset.
     */
    public void convertToNativeObject(Assignment nativeObject) {

        super.convertToNativeObject(nativeObject);
        if (getConversation() != null) {
            nativeObject.SetConversation(getConversation().toNativeObject());
        }
    }




}
