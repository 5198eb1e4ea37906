/*
 * Bean for a native SlideShareMashup with no fields beyond CourseOutlineObjectBean. Reading and
 * writing both defer to the superclass. toNativeObject only creates the matching native type
 * before filling it.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.SlideShareMashup;

public class SlideShareMashupBean extends CourseOutlineObjectBean {
    public SlideShareMashupBean() {
    }

    public SlideShareMashupBean(SlideShareMashup object) {
        super(object);
    }

    @Override
    public SlideShareMashup toNativeObject() {
        SlideShareMashup object = new SlideShareMashup();
        convertToNativeObject(object);
        return object;
    }

    public void convertToNativeObject(SlideShareMashup object) {
        super.convertToNativeObject(object);
    }
}
