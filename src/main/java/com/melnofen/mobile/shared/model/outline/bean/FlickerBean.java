/*
 * Wraps a Flicker outline item, which adds no fields of its own; the constructor and conversion
 * both defer entirely to the shared outline bean.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Flicker;

public class FlickerBean extends CourseOutlineObjectBean
{    
    public FlickerBean(){}

    public FlickerBean(Flicker object){
        super(object);
        if (object != null && !object.isNull()){}
    }

    @Override
    public Flicker toNativeObject() {
        Flicker object = new Flicker();
        convertToNativeObject(object);
        return object;
    }

    /**
     * This overload only forwards to the base conversion so the toNativeObject above can pass a
     * Flicker.
     */
    public void convertToNativeObject(Flicker object) {
        super.convertToNativeObject(object);
    }
}
