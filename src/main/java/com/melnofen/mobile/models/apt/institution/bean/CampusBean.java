package com.melnofen.mobile.models.apt.institution.bean;

import com.melnofen.mobile.models.apt.institution.Campus;

/**
 * Java copy of the native Campus. The constructor reads each field once; toNativeObject builds a
 * new native object from the fields.
 */
public class CampusBean {
    private String id;
    private String name;
    private boolean isMain;

    public CampusBean() {
    }

    public CampusBean(Campus nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
        this.isMain = nativeObject.GetIsMain();
    }

    public void convertToNativeObject(Campus nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
        nativeObject.SetIsMain(this.isMain);
    }

    public Campus toNativeObject() {
        Campus nativeObject = new Campus();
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

    public boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }
}
