package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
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
