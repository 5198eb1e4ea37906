/*
 * Turns a native StreamSection, which is a section type plus a list of stream objects, into a
 * bean. Its list holds the matching StreamObjectBean subclass for each object, chosen by
 * StreamObjectBean.newInstance. No conversion back to a native section is defined here.
 */
package com.melnofen.mobile.models.student.stream.bean;

import com.melnofen.mobile.models.student.stream.StreamObject;
import com.melnofen.mobile.models.student.stream.StreamSection;

import java.util.ArrayList;

public class StreamSectionBean {
    private int sectionType;
    /**
     * Empty by default, so a section that is null, isNull() or has no object list yields
     * sectionType 0 and an empty list.
     */
    private ArrayList<StreamObjectBean> streamObjects = new ArrayList<StreamObjectBean>();


    public StreamSectionBean()
    {

    }

    public StreamSectionBean(StreamSection streamSection)
    {
        if (streamSection != null && !streamSection.isNull()) {
            sectionType = streamSection.GetSectionType();

            if (streamSection.GetStreamObjects() != null && !streamSection.GetStreamObjects().isNull()) {
                // Each native element produces exactly one bean, so count and order match the
                // native list. An element that newInstance cannot match becomes a base
                // StreamObjectBean with only the shared fields.
                for (StreamObject streamObject : streamSection.getStreamObjects()) {
                    StreamObjectBean streamObjectBean = StreamObjectBean.newInstance(streamObject);
                    streamObjects.add(streamObjectBean);
                }
            }
        }
    }

    public void setSectionType(int type)
    {
        sectionType = type;
    }

    /**
     * Gets the SectionType of the StreamSection.
    */
    public int getSectionType()
    {
        return sectionType;
    }

    public void setStreamObjects(ArrayList<StreamObjectBean> objects)
    {
        streamObjects = objects;
    }

    /**
     * Gets the StreamObjects of the StreamSection.
    */
    public ArrayList<StreamObjectBean> getStreamObjects()
    {
        return streamObjects;
    }
}
