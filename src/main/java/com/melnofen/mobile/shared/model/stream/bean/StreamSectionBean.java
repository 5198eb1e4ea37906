/*
 * Converts a native StreamSection into a bean holding its section type and a list of stream item
 * beans; no method converts back.
 */
package com.melnofen.mobile.shared.model.stream.bean;

import com.melnofen.mobile.shared.model.stream.StreamObject;
import com.melnofen.mobile.shared.model.stream.StreamSection;

import java.util.ArrayList;

public class StreamSectionBean {
   /**
    * Starts empty, so a null or null-flagged section gives an empty list and sectionType 0.
    */
   private ArrayList<StreamObjectBean> streamObjects = new ArrayList<StreamObjectBean>();
   private int sectionType;

    public StreamSectionBean() {}

    public StreamSectionBean(StreamSection nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.sectionType = nativeObject.GetSectionType();
            if (nativeObject.GetStreamObjects() != null && !nativeObject.GetStreamObjects().isNull()) {
                // Each element goes through StreamObjectBean.newInstance, so the list holds
                // subtype beans such as AlertBean where the native type matches. A null element
                // becomes a default StreamObjectBean rather than a null entry.
                for (StreamObject streamObject : nativeObject.getStreamObjects()) {
                    StreamObjectBean holder = StreamObjectBean.newInstance(streamObject);
                    this.streamObjects.add(holder);
                }
            }
        }
    }

    public int getSectionType() {
        return sectionType;
    }

    public ArrayList<StreamObjectBean> getStreamObjects() {
        return streamObjects;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setStreamObjects(ArrayList<StreamObjectBean> streamObjects) {
        this.streamObjects = streamObjects;
    }
}
