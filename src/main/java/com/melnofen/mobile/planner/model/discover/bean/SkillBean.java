package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Skill;

/**
 * Java copy of the native Skill. The constructor reads each field once; toNativeObject builds a new
 * native object from the fields.
 */
public class SkillBean {
    private String id;
    private String name;

    public SkillBean() {
    }

    public SkillBean(Skill nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
    }

    public void convertToNativeObject(Skill nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
    }

    public Skill toNativeObject() {
        Skill nativeObject = new Skill();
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
