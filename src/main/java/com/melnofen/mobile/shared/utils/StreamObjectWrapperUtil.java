/*
 * Resolves a native JavaCPP Pointer into one StreamObject through a StreamObjectWrapper. Unlike
 * the early-return chain for course outline objects, every getter is tested, and each non-null
 * result overwrites the previous one, so the last match in the sequence wins.
 */
package com.melnofen.mobile.shared.utils;

import com.melnofen.mobile.shared.model.stream.StreamObject;
import com.melnofen.mobile.shared.model.stream.StreamObjectWrapper;

import org.bytedeco.javacpp.Pointer;

public class StreamObjectWrapperUtil {

    /**
     * Returns the last non-null typed object held by the wrapper.
     */
    public static StreamObject getStreamObject(Pointer pointer) {

        final StreamObjectWrapper objectWrapper = new StreamObjectWrapper(pointer);

        // Stays null when no getter returns an object, and null is then what callers receive.
        StreamObject streamObject = null;

        if (objectWrapper.GetAlert() != null) {
            streamObject = objectWrapper.GetAlert();
        }

        if (objectWrapper.GetCourseAdded() != null) {
            streamObject = objectWrapper.GetCourseAdded();
        }

        if (objectWrapper.GetDiscussionReply() != null) {
            streamObject = objectWrapper.GetDiscussionReply();
        }

        if (objectWrapper.GetItemAdded() != null) {
            streamObject = objectWrapper.GetItemAdded();
        }

        if (objectWrapper.GetMessageReply() != null) {
            streamObject = objectWrapper.GetMessageReply();
        }

        if (objectWrapper.GetStreamEvent() != null) {
            streamObject = objectWrapper.GetStreamEvent();
        }

        if (objectWrapper.GetOutlineObject() != null) {
            streamObject = objectWrapper.GetOutlineObject();
        }

        // Checked last, so it takes precedence: a wrapper with both an alert and an item-added
        // event returns the item-added event.
        if (objectWrapper.GetItemAddedEvent() != null) {
            streamObject = objectWrapper.GetItemAddedEvent();
        }

        return streamObject;
    }
}
