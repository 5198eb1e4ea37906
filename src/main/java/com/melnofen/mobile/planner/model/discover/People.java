package com.melnofen.mobile.planner.model.discover;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Binds BBMobileSDK::People, which pairs an Interviewee with a Video.
 */
@Name("People")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/People.h", link = "BlackboardMobile")
public class People extends Pointer {
    public People() { allocate(); }
    /**
     * Wraps an existing address, as getPeoples does for each vector element.
     */
    public People(Pointer p) { super(p); }
    public People(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends People> list) {
        for (int i = 0; i < list.size(); i++) {
            People slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef People put(@ByRef People other);

    /**
     * Returned as a smart pointer to BBMobileSDK::Interviewee.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Interviewee")
    Interviewee GetInterviewee();

    public native @SmartPtr(paramType = "BBMobileSDK::Interviewee") void SetInterviewee(Interviewee interviewee);

    public native @SmartPtr(retType = "BBMobileSDK::Video")
    Video GetVideo();

    public native @SmartPtr(paramType = "BBMobileSDK::Video") void SetVideo(Video video);
}
