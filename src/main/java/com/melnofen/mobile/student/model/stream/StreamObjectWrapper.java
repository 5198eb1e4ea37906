/*
 * JavaCPP peer for a native holder that carries a stream item in eight typed slots: outline
 * object, alert, added item, discussion reply, message reply, added course, item-added event and
 * stream event. Each slot has its own native getter and setter, and each exchanges its value as a
 * smart pointer of the named native type. StreamSection reads these wrappers as a native vector
 * and passes each element to a utility that picks the concrete StreamObject out of it. There is no
 * int constructor, so this class allocates no arrays of wrappers.
 */
package com.melnofen.mobile.student.model.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("StreamObjectWrapper")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/stream/StreamObjectWrapper.h", link = "BlackboardMobile")
public class StreamObjectWrapper extends Pointer {
    public StreamObjectWrapper() {
        allocate();
    }

    /**
     * Wraps an existing native wrapper without allocating, for example one element of the vector
     * that StreamSection exposes.
     */
    public StreamObjectWrapper(Pointer p) {
        super(p);
    }

    private native void allocate();

    @SmartPtr(retType = "BBMobileSDK::StreamOutlineObject")
    public native StreamOutlineObject GetOutlineObject();

    @SmartPtr(retType = "BBMobileSDK::Alert")
    public native Alert GetAlert();

    @SmartPtr(retType = "BBMobileSDK::ItemAdded")
    public native ItemAdded GetItemAdded();

    @SmartPtr(retType = "BBMobileSDK::DiscussionReply")
    public native DiscussionReply GetDiscussionReply();

    @SmartPtr(retType = "BBMobileSDK::MessageReply")
    public native MessageReply GetMessageReply();

    @SmartPtr(retType = "BBMobileSDK::CourseAdded")
    public native CourseAdded GetCourseAdded();

    @SmartPtr(retType = "BBMobileSDK::ItemAddedEvent")
    public native ItemAddedEvent GetItemAddedEvent();

    @SmartPtr(retType = "BBMobileSDK::StreamEvent")
    public native StreamEvent GetStreamEvent();

    @SmartPtr(paramType = "BBMobileSDK::StreamOutlineObject")
    public native void SetOutlineObject(StreamOutlineObject outlineObject);

    @SmartPtr(paramType = "BBMobileSDK::Alert")
    public native void SetAlert(Alert alert);

    @SmartPtr(paramType = "BBMobileSDK::ItemAdded")
    public native void SetItemAdded(ItemAdded itemAdded);

    @SmartPtr(paramType = "BBMobileSDK::DiscussionReply")
    public native void SetDiscussionReply(DiscussionReply discussionReply);

    @SmartPtr(paramType = "BBMobileSDK::MessageReply")
    public native void SetMessageReply(MessageReply messageReply);

    @SmartPtr(paramType = "BBMobileSDK::CourseAdded")
    public native void SetCourseAdded(CourseAdded courseAdded);

    @SmartPtr(paramType = "BBMobileSDK::ItemAddedEvent")
    public native void SetItemAddedEvent(ItemAddedEvent itemAddedEvent);

    @SmartPtr(paramType = "BBMobileSDK::StreamEvent")
    public native void SetStreamEvent(StreamEvent streamEvent);
}
