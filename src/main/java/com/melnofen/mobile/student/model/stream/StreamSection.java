/*
 * JavaCPP peer for one section of the stream: a section type plus its items. The items are exposed
 * natively both as a vector of StreamObjectWrapper and as a vector of StreamObject.
 * getStreamObjects turns the wrapper vector into a Java list of concrete items.
 */
package com.melnofen.mobile.student.model.stream;

import com.melnofen.mobile.student.utils.StreamObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("StreamSection")
@Namespace("BBMobileSDK")
@Platform(include = "student/model/stream/StreamSection.h", link = "BlackboardMobile")
public class StreamSection extends Pointer {
    public StreamSection() {
        allocate();
    }

    public StreamSection(Pointer p) {
        super(p);
    }

    private native void allocate();

    // Setting Section type
    public native void SetSectionType(int sectionType);

    // Getting Section type
    public native int GetSectionType();

    // Get section object
    @Adapter("VectorAdapter<BBMobileSDK::StreamObjectWrapper>")
    public native StreamObjectWrapper GetStreamObjectWrappers();

    @Adapter("VectorAdapter<BBMobileSDK::StreamObject>")
    public native StreamObject GetStreamObjects();

    // Set section object
    public native void SetStreamObjects(@Adapter("VectorAdapter<BBMobileSDK::StreamObject>") StreamObject streamObjects);

    /**
     * Reads the wrapper vector, not the StreamObject vector. When the wrapper vector is absent,
     * the result is an empty list.
     */
    public ArrayList<StreamObject> getStreamObjects() {
        Pointer pointer = GetStreamObjectWrappers();
        ArrayList<StreamObject> array = new ArrayList<StreamObject>();

        if (pointer == null) {
            return array;
        }

        StreamObject streamObject = null;
        for (int i = 0; i < pointer.capacity(); i++) {
            // Each element goes through StreamObjectWrapperUtil, which returns the StreamObject it
            // picks from that wrapper. The shared pointer is left positioned at the last index.
            streamObject = StreamObjectWrapperUtil.getStreamObject(pointer.position(i));
            array.add(streamObject);
        }

        return array;
    }
}
