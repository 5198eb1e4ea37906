/*
 * Picks a single StreamObject out of a native StreamObjectWrapper by trying each typed getter and
 * keeping a non-null result.
 */
package com.melnofen.mobile.student.utils;

import com.melnofen.mobile.student.model.stream.StreamObject;
import com.melnofen.mobile.student.model.stream.StreamObjectWrapper;

import org.bytedeco.javacpp.Pointer;

public class StreamObjectWrapperUtil {
    public static StreamObject getStreamObject(Pointer pointer)
    {
        StreamObjectWrapper wrapper = new StreamObjectWrapper(pointer);

        StreamObject streamObj = wrapper.GetAlert() != null ? wrapper.GetAlert() : null;
        // Each later non-null getter overrides earlier ones, so if both an alert and an item-added
        // event are present the item-added event is returned; when all are null the result is
        // null.
        streamObj = wrapper.GetCourseAdded() != null ? wrapper.GetCourseAdded() : streamObj;
        streamObj = wrapper.GetDiscussionReply() != null ? wrapper.GetDiscussionReply() : streamObj;
        streamObj = wrapper.GetItemAdded() != null ? wrapper.GetItemAdded() : streamObj;
        streamObj = wrapper.GetMessageReply() != null ? wrapper.GetMessageReply() : streamObj;
        streamObj = wrapper.GetStreamEvent() != null ? wrapper.GetStreamEvent() : streamObj;
        streamObj = wrapper.GetOutlineObject() != null ? wrapper.GetOutlineObject() : streamObj;
        streamObj = wrapper.GetItemAddedEvent() != null ? wrapper.GetItemAddedEvent() : streamObj;

        return streamObj;
    }
}
