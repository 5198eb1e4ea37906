package com.melnofen.mobile.models.shared.utility.bean;

import com.melnofen.mobile.models.shared.utility.Feature;

/**
 * Java copy of the native Feature. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class FeatureBean {
    private String name;
    private boolean enabled;
    private int type;

    public FeatureBean() {
    }

    public FeatureBean(Feature nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.name = nativeObject.GetName();
        this.enabled = nativeObject.GetEnabled();
        this.type = nativeObject.GetType();
    }

    public void convertToNativeObject(Feature nativeObject) {
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
        nativeObject.SetEnabled(this.enabled);
        nativeObject.SetType(this.type);
    }

    public Feature toNativeObject() {
        Feature nativeObject = new Feature();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
