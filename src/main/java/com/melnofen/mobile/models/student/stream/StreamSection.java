/*
 * Native section of a stream, holding an integer section type and a list of stream items. Items
 * are written as a plain StreamObject vector. They are read through a StreamObjectWrapper vector,
 * and ObjectWrapperUtil.getStreamObject converts each element into the StreamObject returned to
 * Java.
 */
package com.melnofen.mobile.models.student.stream;

import com.melnofen.mobile.student.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("StreamSection")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/stream/StreamSection.h", link = "BlackboardMobile")
public class StreamSection extends Pointer {
    public StreamSection() { allocate(); }
    public StreamSection(Pointer p) { super(p); }

    private native void allocate();

    /**
     * A null native result gives an empty list. Otherwise capacity() gives the count and
     * position(i) points the shared wrapper at element i before it is passed on, so two elements
     * are converted at positions 0 and 1, in order. The wrapper is left positioned at the last
     * index.
     */
    public ArrayList<StreamObject> getStreamObjects() {
        StreamObjectWrapper streamObjects = GetStreamObjectWrappers();
        ArrayList<StreamObject> newStreamObjects = new ArrayList<>();
        if(streamObjects != null) {
            for (int i = 0; i < streamObjects.capacity(); i++) {
                newStreamObjects.add(ObjectWrapperUtil.getStreamObject(streamObjects.position(i)));
            }
        }

        return newStreamObjects;
    }

    @Adapter("VectorAdapter<BBMobileSDK::StreamObjectWrapper>")
    public native StreamObjectWrapper GetStreamObjectWrappers();

    @Adapter("VectorAdapter<BBMobileSDK::StreamObject>")
    public native StreamObject GetStreamObjects();

    public native void SetStreamObjects(@Adapter("VectorAdapter<BBMobileSDK::StreamObject>") StreamObject streamObjects);

    public native int GetSectionType();

    public native void SetSectionType(int sectionType);
}
