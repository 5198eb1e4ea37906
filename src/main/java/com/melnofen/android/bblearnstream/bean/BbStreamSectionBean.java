/*
 * Groups a list of stream objects under one int sectionType.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

public class BbStreamSectionBean
{
    public int sectionType;
    /**
     * Raw ArrayList, so the public field accepts any element type despite the typed getter.
     */
    public ArrayList streamObjects;

    public BbStreamSectionBean()
    {
        // Starting with an empty list keeps getStreamObjects non-null until setStreamObjects
        // replaces it, possibly with null.
        streamObjects = new ArrayList();
    }

    public int getSectionType()
    {
        return sectionType;
    }

    public ArrayList<BbStreamObjectBean> getStreamObjects()
    {
        return streamObjects;
    }

    public void setSectionType(int i)
    {
        sectionType = i;
    }

    public void setStreamObjects(ArrayList<BbStreamObjectBean> arraylist)
    {
        streamObjects = arraylist;
    }
}
