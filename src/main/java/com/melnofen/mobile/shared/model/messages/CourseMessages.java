package com.melnofen.mobile.shared.model.messages;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Platform(
        include={"shared/model/messages/SharedMessage.h","shared/model/messages/CourseMessages.h"},
        link = "BlackboardMobile")
@Name("CourseMessages")
public class CourseMessages extends Pointer {

    public CourseMessages(Pointer pointer) {
        super(pointer);
    }

    public CourseMessages() {
        this.allocate();
    }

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

    @Adapter( value="VectorAdapter<BBMobileSDK::SharedMessage>" )
    public native SharedMessage GetMessage();

    public native void SetMessage(@Adapter( value="VectorAdapter<BBMobileSDK::SharedMessage>" )
                                          SharedMessage message);


    @StdString
    public native String GetCreatorId();


    public native void SetCreatorId(@StdString String creatorId);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);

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

    public void setMessage(ArrayList<SharedMessage> items) {
        SharedMessage obj =
                new SharedMessage(items.size());
        obj.AddList(items);
        this.SetMessage(obj);
    }


}
