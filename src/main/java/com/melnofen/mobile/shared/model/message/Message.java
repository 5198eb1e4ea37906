/*
 * Binds a native Message: its sender and attachment, held as smart pointers, plus its id, text,
 * flagged state and creation time. The int constructor allocates a native array. AddList fills
 * that array slot by slot through put, the native copy assignment, so that
 * Conversation.setMessages can pass it to the vector setter.
 */
package com.melnofen.mobile.shared.model.message;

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

@Platform(include={"shared/model/message/Message.h"}, link={"BlackboardMobile"})
@Namespace("BBMobileSDK")
@Name("Message")
public class Message extends Pointer {

    public Message() { allocate(); }
    private native void allocate();

    // Allocates room for size messages; AddList is expected to fill every slot.
    public Message(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public Message(Pointer p) {
        super(p);
    }

    // The sender and the attachment pass through smart pointers of the named native types, so
    // getters and setters exchange the wrapped native object, not a copy of its fields.
    public native @SmartPtr(retType="BBMobileSDK::Profile") Profile GetSender();
    @SmartPtr(paramType="BBMobileSDK::Profile")
    public native void SetSender(Profile ps);

    public native @StdString String GetId();
    public native void SetId(@StdString String id);

    public native @SmartPtr(retType="BBMobileSDK::CourseOutlineObject") CourseOutlineObject GetAttachement();
    @SmartPtr(paramType="BBMobileSDK::CourseOutlineObject")
    public native void SetAttachement(CourseOutlineObject ao);

    public native @StdString String GetMsg();
    public native void SetMsg(@StdString String msg);

    public native boolean GetFlagged();
    public native void SetFlagged(boolean flagged);

    public native long GetCreatedTime();
    public native void SetCreatedTime(long ct);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Message> list) {
        for (int i = 0; i < list.size(); i++) {
            Message slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the native copy assignment: other's contents replace the element at the current
    // position, and that same element is returned.
    public native @Name("operator =") @ByRef Message put(@ByRef Message other);
}
