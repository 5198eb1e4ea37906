/*
 * Binds through JavaCPP to a native messages record holding a course and a MessageCounts object,
 * both passed as native shared pointers, plus a flag for showing message creation. AddList and put
 * let a Java list of these records be copied into a native array.
 */
package com.melnofen.mobile.shared.model.messages;

import com.melnofen.mobile.shared.model.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Platform(include={"shared/model/course/Course.h","shared/model/messages/MessageCounts.h","shared/model/messages/Messages.h"},
        link = "BlackboardMobile")
@Name("Messages")
public class Messages extends Pointer {

    public Messages(Pointer pointer) {
        super(pointer);
    }

    public Messages() {
        this.allocate();
    }

    // Allocates a native array of size records, which AddList then fills.
    public Messages(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The counts setter and getter use the MessageStatusCounts name but carry the MessageCounts
    // type.
    @SmartPtr(paramType = "BBMobileSDK::MessageCounts")
    public native void SetMessageStatusCounts(MessageCounts messageCounts);

    @SmartPtr(retType = "BBMobileSDK::Course")
    public native Course GetCourse();

    public native boolean GetShowCreateMessage();

    @SmartPtr(paramType = "BBMobileSDK::Course")
    public native void SetCourse(Course course);

    public native void SetShowCreateMessage(boolean showCreateMessage);

    @SmartPtr(retType = "BBMobileSDK::MessageCounts")
    public native MessageCounts GetMessageStatusCounts();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Messages> list) {
        for (int i = 0; i < list.size(); i++) {
            Messages slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Native copy assignment: the slot on the left receives a copy of other, as AddList requires.
    public native @Name("operator =") @ByRef Messages put(@ByRef Messages other);
}
