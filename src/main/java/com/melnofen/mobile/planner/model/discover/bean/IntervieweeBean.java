package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Interviewee;

/**
 * Java copy of the native Interviewee. The constructor reads each field once; toNativeObject builds
 * a new native object from the fields.
 */
public class IntervieweeBean {
    private String id;
    private String fullName;
    private String occupation;

    public IntervieweeBean() {
    }

    public IntervieweeBean(Interviewee nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.fullName = nativeObject.GetFullName();
        this.occupation = nativeObject.GetOccupation();
    }

    public void convertToNativeObject(Interviewee nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.fullName != null) {
            nativeObject.SetFullName(this.fullName);
        }
        if (this.occupation != null) {
            nativeObject.SetOccupation(this.occupation);
        }
    }

    public Interviewee toNativeObject() {
        Interviewee nativeObject = new Interviewee();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }
}
