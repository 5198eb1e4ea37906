package com.melnofen.mobile.models.apt.department.bean;

import com.melnofen.mobile.models.apt.department.Department;

/**
 * Java copy of the native Department. The constructor reads each field once; toNativeObject builds
 * a new native object from the fields.
 */
public class DepartmentBean {
    private String id;
    private String name;
    private String abbreviation;

    public DepartmentBean() {
    }

    public DepartmentBean(Department nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
        this.abbreviation = nativeObject.GetAbbreviation();
    }

    public void convertToNativeObject(Department nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
        if (this.abbreviation != null) {
            nativeObject.SetAbbreviation(this.abbreviation);
        }
    }

    public Department toNativeObject() {
        Department nativeObject = new Department();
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

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }
}
