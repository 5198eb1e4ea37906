/*
 * Native holder for a single stream item of any of seven kinds, each with its own setter and
 * getter that pass the item as a shared smart pointer. StreamSection and ItemAdded read native
 * vectors of wrappers rather than of base objects. They then hand each element to
 * ObjectWrapperUtil, which turns it into a StreamObject or CourseOutlineObject. The Java class
 * keeps no record of which kind a wrapper holds.
 */
package com.melnofen.mobile.models.student.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("StreamObjectWrapper")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/StreamObjectWrapper.h", link = "BlackboardMobile")
public class StreamObjectWrapper extends Pointer {
    public StreamObjectWrapper() { allocate(); }
    public StreamObjectWrapper(Pointer p) { super(p); }

    private native void allocate();

    @SmartPtr(paramType = "BBMobileSDK::DiscussionReply")
    public native void SetDiscussionReply(DiscussionReply reply);
    @SmartPtr(retType = "BBMobileSDK::DiscussionReply")
    public native DiscussionReply GetDiscussionReply();

    @SmartPtr(paramType = "BBMobileSDK::Alert")
    public native void SetAlert(Alert alert);
    @SmartPtr(retType = "BBMobileSDK::Alert")
    public native Alert GetAlert();

    @SmartPtr(paramType = "BBMobileSDK::MessageReply")
    public native void SetMessageReply(MessageReply reply);
    @SmartPtr(retType = "BBMobileSDK::MessageReply")
    public native MessageReply GetMessageReply();

    @SmartPtr(paramType = "BBMobileSDK::ItemAdded")
    public native void SetItemAdded(ItemAdded itemAdded);
    @SmartPtr(retType = "BBMobileSDK::ItemAdded")
    public native ItemAdded GetItemAdded();

    @SmartPtr(paramType = "BBMobileSDK::ItemAddedEvent")
    public native void SetItemAddedEvent(ItemAddedEvent itemAddedEvent);
    @SmartPtr(retType = "BBMobileSDK::ItemAddedEvent")
    public native ItemAddedEvent GetItemAddedEvent();

    @SmartPtr(paramType = "BBMobileSDK::StreamOutlineObject")
    public native void SetOutlineObject(StreamOutlineObject object);
    @SmartPtr(retType = "BBMobileSDK::StreamOutlineObject")
    public native StreamOutlineObject GetOutlineObject();

    @SmartPtr(paramType = "BBMobileSDK::StreamEvent")
    public native void SetStreamEvent(StreamEvent streamEvent);
    @SmartPtr(retType = "BBMobileSDK::StreamEvent")
    public native StreamEvent GetStreamEvent();
}
