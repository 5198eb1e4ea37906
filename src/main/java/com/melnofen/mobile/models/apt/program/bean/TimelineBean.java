/*
 * Mirrors a native Timeline: a numeric type, two double bounds, a customized flag and a string id.
 * The primitive fields have no unset state, so every write sends them, even when the bean never
 * set them. Only the id is skipped when it is null.
 */
package com.melnofen.mobile.models.apt.program.bean;

import com.melnofen.mobile.models.apt.program.Timeline;

/**
 * Java copy of the native Timeline. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class TimelineBean {
    private int type;
    private double lowerBound;
    private double upperBound;
    private boolean customized;
    private String id;

    public TimelineBean() {
    }

    public TimelineBean(Timeline nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.type = nativeObject.GetType();
        // The bounds are copied as given, and nothing here checks that lowerBound is at most
        // upperBound.
        this.lowerBound = nativeObject.GetLowerBound();
        this.upperBound = nativeObject.GetUpperBound();
        this.customized = nativeObject.GetCustomized();
        this.id = nativeObject.GetId();
    }

    public void convertToNativeObject(Timeline nativeObject) {
        // A bean made with the no-arg constructor, or from a null Timeline, writes type 0, both
        // bounds 0.0 and customized false over the target's values.
        nativeObject.SetType(this.type);
        nativeObject.SetLowerBound(this.lowerBound);
        nativeObject.SetUpperBound(this.upperBound);
        nativeObject.SetCustomized(this.customized);
        // The id alone is optional, so a null id leaves the target's id as it was.
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
    }

    public Timeline toNativeObject() {
        // A new Timeline is made on every call, so two calls return two separate native objects.
        Timeline nativeObject = new Timeline();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public double getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    public boolean isCustomized() {
        return customized;
    }

    public void setCustomized(boolean customized) {
        this.customized = customized;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
