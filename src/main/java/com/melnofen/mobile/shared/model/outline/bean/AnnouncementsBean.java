/*
 * Maps an Announcements object to and from a bean that adds no fields of its own, so all copying
 * is done by CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Announcements;

public class AnnouncementsBean extends CourseOutlineObjectBean{
    public AnnouncementsBean() {
    }

    public AnnouncementsBean(Announcements nativeObject) {
        super(nativeObject);

        // The guarded block is empty, so only the superclass constructor reads from the native
        // object.
        if(nativeObject != null && !nativeObject.isNull()) {

        }
    }

    @Override
    public Announcements toNativeObject() {
        Announcements nativeObject = new Announcements();
        convertToNativeObject (nativeObject);
        return nativeObject;
    }



    public void convertToNativeObject(Announcements nativeObject) {
        super.convertToNativeObject(nativeObject);
    }
}
