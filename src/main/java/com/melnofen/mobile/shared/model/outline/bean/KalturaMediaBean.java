/*
 * Bean form of a media item in a course outline that carries no fields of its own, so both
 * conversions go only through the base class.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.KalturaMedia;

public class KalturaMediaBean extends CourseOutlineObjectBean {

    public KalturaMediaBean() {
    }

    @Override
    public KalturaMedia toNativeObject() {
        KalturaMedia kalturaMedia = new KalturaMedia();
        convertToNativeObject(kalturaMedia);
        return kalturaMedia;
    }

    public void convertToNativeObject(KalturaMedia kalturaMedia) {
        super.convertToNativeObject(kalturaMedia);
    }

    public KalturaMediaBean(KalturaMedia value) {
        super(value);
        if (value != null && !value.isNull()) {
        }
    }
}
