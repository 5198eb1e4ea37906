/*
 * Java peer, through JavaCPP, for a native chat message: id, text, creation time, flag, and two
 * shared-pointer fields for the sender profile and an attached course outline item. AddList and
 * put let a list of messages be copied into one native array, which is how
 * Conversation.setMessages builds the vector it passes across.
 */
package com.melnofen.mobile.student.model.message;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.profile.Profile;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "student/model/message/Message.h", link = "BlackboardMobile")
@Name("Message")
@Namespace("BBMobileSDK")
public class Message extends Pointer {
    public Message(Pointer p) { super(p); }
    public Message(int size) { allocateArray(size); }
    public Message() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * SmartPtr maps the native shared pointer to and from a Java peer; MessageBean tests the
     * result for null and isNull before reading it.
     */
    public native @SmartPtr(retType="BBMobileSDK::CourseOutlineObject") CourseOutlineObject GetAttachement();
    public native void SetAttachement(@SmartPtr(paramType="BBMobileSDK::CourseOutlineObject") CourseOutlineObject s);

    public native long GetCreatedTime();
    public native void SetCreatedTime(long time);

    public native boolean GetFlagged();
    public native void SetFlagged(boolean b);

    public native @StdString String GetId();
    public native void SetId(@StdString String s);

    public native @StdString String GetMsg();
    public native void SetMsg(@StdString String s);

    public native @SmartPtr(retType="BBMobileSDK::Profile") Profile GetSender();
    public native void SetSender(@SmartPtr(paramType="BBMobileSDK::Profile") Profile p);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Message> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same peer moved to slot i, so the array must have at least
            // list.size() slots for every write to land inside it.
            Message slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Message put(@ByRef Message other);
}
