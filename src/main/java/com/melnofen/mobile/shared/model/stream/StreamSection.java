/*
 * Binds a native StreamSection that holds a section type and a vector of stream objects. Objects
 * are written as a StreamObject vector but are read back through GetStreamObjectWrappers as
 * StreamObjectWrapper elements. getStreamObjects turns that wrapper vector into a Java list by
 * handing each element to StreamObjectWrapperUtil.getStreamObject.
 */
package com.melnofen.mobile.shared.model.stream;

import com.melnofen.mobile.shared.utils.StreamObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Platform(include = {"shared/model/stream/StreamSection.h",
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("StreamSection")
public class StreamSection extends Pointer {
    public StreamSection(){
        allocate();
    }

    /**
     * @Inner constructor
     */
    public StreamSection(Pointer p)
    {
        super(p);
    }


    public native void SetSectionType(int type);

    public native int GetSectionType();

    public native void SetStreamObjects(@Adapter("VectorAdapter<BBMobileSDK::StreamObject>") StreamObject streamObjects);

    @Adapter("VectorAdapter<BBMobileSDK::StreamObjectWrapper>")
    public native StreamObjectWrapper GetStreamObjectWrappers();

    @Adapter("VectorAdapter<BBMobileSDK::StreamObject>")
    public native StreamObject GetStreamObjects();

    // A null wrapper vector gives an empty list. Before each call, position(i) moves the same
    // wrapper pointer to element i, so for 3 wrappers getStreamObject is called at positions 0, 1
    // and 2, and the list keeps that order.
    public ArrayList<StreamObject> getStreamObjects()
    {
        StreamObjectWrapper wrapper = GetStreamObjectWrappers();
        ArrayList<StreamObject> objects = new ArrayList<>();
        if(wrapper != null){
            for(int i=0;i<wrapper.capacity();i++){
                objects.add(StreamObjectWrapperUtil.getStreamObject(wrapper.position(i)));
            }
        }

        return objects;
    }

    private native void allocate();
}
