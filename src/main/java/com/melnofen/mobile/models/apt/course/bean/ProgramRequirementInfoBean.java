package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.ProgramRequirementInfo;

/**
 * Java copy of the native ProgramRequirementInfo. The constructor reads each field once;
 * toNativeObject builds a new native object from the fields.
 */
public class ProgramRequirementInfoBean {
    private String id;
    private String name;

    public ProgramRequirementInfoBean() {
    }

    public ProgramRequirementInfoBean(ProgramRequirementInfo nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
    }

    public void convertToNativeObject(ProgramRequirementInfo nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
    }

    public ProgramRequirementInfo toNativeObject() {
        ProgramRequirementInfo nativeObject = new ProgramRequirementInfo();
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
