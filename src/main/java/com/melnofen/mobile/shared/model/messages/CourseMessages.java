/*
 * Binds through JavaCPP to the native CourseMessages type. That type carries a course id, a
 * creator id, reply and broadcast flags, created and updated dates, and a vector of SharedMessage.
 * The native getters and setters read and write the native object directly, while getMessage and
 * setMessage translate the vector to and from Java lists. The int constructor allocates a native
 * array, which AddList fills slot by slot so a list can be handed to a vector setter.
 */
package com.melnofen.mobile.shared.model.messages;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Platform(
        include={"shared/model/messages/SharedMessage.h","shared/model/messages/CourseMessages.h"},
        link = "BlackboardMobile")
@Name("CourseMessages")
public class CourseMessages extends Pointer {

    // Wraps an existing native address without allocating; used when walking a vector returned by
    // a getter.
    public CourseMessages(Pointer pointer) {
        super(pointer);
    }

    public CourseMessages() {
        this.allocate();
    }

    // Allocates a contiguous native array of size elements; AddList needs this form so each
    // position is a valid slot.
    public CourseMessages(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);


    public native boolean GetCanReplied();

    public native void SetCanReplied(boolean canReplied);

    public native boolean GetBroadCastAll();

    public native void SetBroadCastAll(boolean broadCastAll);

    @StdString
    public native String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    public native long GetUpdatedDate();

    public native void SetUpdatedDate(long updatedDate);

    // The VectorAdapter returns the vector as a pointer whose capacity is the element count, which
    // getMessage loops over.
    @Adapter( value="VectorAdapter<BBMobileSDK::SharedMessage>" )
    public native SharedMessage GetMessage();

    public native void SetMessage(@Adapter( value="VectorAdapter<BBMobileSDK::SharedMessage>" )
                                          SharedMessage message);


    @StdString
    public native String GetCreatorId();


    public native void SetCreatorId(@StdString String creatorId);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);

    // Builds one SharedMessage per element, each created while ptr's position points at that
    // element. A missing or empty vector gives an empty list.
    public ArrayList<SharedMessage> getMessage()
    {
        Pointer ptr = this.GetMessage();
        ArrayList<SharedMessage> list = new ArrayList<SharedMessage>();
        if(ptr != null)
        {
            for(int index = 0; index < ptr.capacity();index ++)
            {
                SharedMessage obj = new SharedMessage (ptr.position(index));
                list.add(obj);
            }
        }
        return list;
    }

    // items must not be null; its objects are copied into a new native array, which the adapter
    // then reads as a vector.
    public void setMessage(ArrayList<SharedMessage> items) {
        SharedMessage obj =
                new SharedMessage(items.size());
        obj.AddList(items);
        this.SetMessage(obj);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseMessages> list) {
        for (int i = 0; i < list.size(); i++) {
            CourseMessages slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Native copy assignment, so the slot receives a copy of other's contents rather than sharing
    // it.
    public native @Name("operator =") @ByRef CourseMessages put(@ByRef CourseMessages other);
}
