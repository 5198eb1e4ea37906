package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Major;

/**
 * Java copy of the native Major. The constructor reads each field once; toNativeObject builds a new
 * native object from the fields.
 */
public class MajorBean {
    private String id;
    private String name;

    public MajorBean() {
    }

    public MajorBean(Major nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
    }

    public void convertToNativeObject(Major nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
    }

    public Major toNativeObject() {
        Major nativeObject = new Major();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
