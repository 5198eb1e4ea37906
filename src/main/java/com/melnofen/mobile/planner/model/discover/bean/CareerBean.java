package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Career;

/**
 * Java copy of the native Career. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class CareerBean {
    private String id;
    private String name;
    private String description;

    public CareerBean() {
    }

    public CareerBean(Career nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
        this.description = nativeObject.GetDescription();
    }

    public void convertToNativeObject(Career nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
        if (this.description != null) {
            nativeObject.SetDescription(this.description);
        }
    }

    public Career toNativeObject() {
        Career nativeObject = new Career();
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
