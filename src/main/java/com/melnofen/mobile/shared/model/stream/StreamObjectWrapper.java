/*
 * Binds a native container that holds a smart-pointer slot for each of eight stream item types,
 * each with its own getter and setter. Java code reads the concrete item from its typed slot
 * rather than through the StreamObject base. Each getter returns a Java wrapper around the native
 * object in that slot, and each setter stores the given object's native side in it.
 */
package com.melnofen.mobile.shared.model.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("StreamObjectWrapper")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/StreamObjectWrapper.h", link = "BlackboardMobile")
public class StreamObjectWrapper extends Pointer {
    /**
     * Runs the native default constructor; the class has no array constructor.
     */
    public StreamObjectWrapper(){
        allocate();
    }

    /**
     * Wraps an existing native container at p's address without allocating.
     */
    public StreamObjectWrapper(Pointer p){
        super(p);
    }

    private native void allocate();

    /**
     * The alert slot, typed to Alert, so its alert-specific accessors are reachable without
     * casting.
     */
    public native @SmartPtr(retType = "BBMobileSDK::Alert")Alert GetAlert();
    public native @SmartPtr(paramType = "BBMobileSDK::Alert") void SetAlert(Alert alert);

    public native @SmartPtr(retType = "BBMobileSDK::CourseAdded")CourseAdded GetCourseAdded();
    public native @SmartPtr(paramType = "BBMobileSDK::CourseAdded") void SetCourseAdded(CourseAdded courseAdded);

    /**
     * The discussion reply slot, whose Java wrapper provides getDiscussionThreads for its thread
     * list.
     */
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionReply") DiscussionReply GetDiscussionReply();
    public native @SmartPtr(paramType = "BBMobileSDK::DiscussionReply") void SetDiscussionReply(DiscussionReply discussionReply);

    /**
     * The item-added slot, whose Java wrapper converts its outline wrappers through
     * getCourseOutlineObjects.
     */
    public native @SmartPtr(retType = "BBMobileSDK::ItemAdded") ItemAdded GetItemAdded();
    public native @SmartPtr(paramType = "BBMobileSDK::ItemAdded") void SetItemAdded(ItemAdded itemAdded);

    public native @SmartPtr(retType = "BBMobileSDK::ItemAddedEvent") ItemAddedEvent GetItemAddedEvent();
    public native @SmartPtr(paramType = "BBMobileSDK::ItemAddedEvent") void SetItemAddedEvent(ItemAddedEvent itemAddedEvent);

    /**
     * The message reply slot, read as a list through getConversations on the returned wrapper.
     */
    public native @SmartPtr(retType = "BBMobileSDK::MessageReply") MessageReply GetMessageReply();
    public native @SmartPtr(paramType = "BBMobileSDK::MessageReply") void SetMessageReply(MessageReply msgReply);

    public native @SmartPtr(retType = "BBMobileSDK::StreamEvent") StreamEvent GetStreamEvent();
    public native @SmartPtr(paramType = "BBMobileSDK::StreamEvent") void SetStreamEvent(StreamEvent streamEvent);

    /**
     * The outline slot is typed to StreamOutlineObject, whose getCourseOutlineObject unwraps the
     * outline object it holds.
     */
    public native @SmartPtr(retType = "BBMobileSDK::StreamOutlineObject") StreamOutlineObject GetOutlineObject();
    public native @SmartPtr(paramType = "BBMobileSDK::StreamOutlineObject") void SetOutlineObject(StreamOutlineObject outlineObject);
}
