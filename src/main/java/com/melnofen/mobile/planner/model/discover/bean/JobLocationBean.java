package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.JobLocation;

/**
 * Java copy of the native JobLocation. The constructor reads each field once; toNativeObject builds
 * a new native object from the fields.
 */
public class JobLocationBean {
    private String state;
    private String city;
    private String country;

    public JobLocationBean() {
    }

    public JobLocationBean(JobLocation nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.state = nativeObject.GetState();
        this.city = nativeObject.GetCity();
        this.country = nativeObject.GetCountry();
    }

    public void convertToNativeObject(JobLocation nativeObject) {
        if (this.state != null) {
            nativeObject.SetState(this.state);
        }
        if (this.city != null) {
            nativeObject.SetCity(this.city);
        }
        if (this.country != null) {
            nativeObject.SetCountry(this.country);
        }
    }

    public JobLocation toNativeObject() {
        JobLocation nativeObject = new JobLocation();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
