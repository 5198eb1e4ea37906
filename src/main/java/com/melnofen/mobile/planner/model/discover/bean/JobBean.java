/*
 * Mirrors a native Job as plain Java fields, including a nested JobLocationBean for the location.
 * The Job constructor reads the values, copying each string and converting the location only when
 * the native one is present. convertToNativeObject and toNativeObject write them back, pushing
 * only non-null strings and building a fresh native location from the nested bean.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Job;

/**
 * Java copy of the native Job. The constructor reads each field once; toNativeObject builds a new
 * native object from the fields.
 */
public class JobBean {
    private String id;
    private String title;
    private String employer;
    private String link;
    private String address;
    private JobLocationBean location;

    public JobBean() {
    }

    public JobBean(Job nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.title = nativeObject.GetTitle();
        this.employer = nativeObject.GetEmployer();
        this.link = nativeObject.GetLink();
        this.address = nativeObject.GetAddress();
        // GetLocation is called up to three times. A missing or null-pointer location leaves
        // location null, so an absent native location never produces an empty JobLocationBean.
        if (nativeObject.GetLocation() != null && !nativeObject.GetLocation().isNull()) {
            this.location = new JobLocationBean(nativeObject.GetLocation());
        }
    }

    /**
     * Only non-null values are written, so fields never set keep whatever the target Job already
     * holds. For example, a bean with only title set changes just the title.
     */
    public void convertToNativeObject(Job nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.title != null) {
            nativeObject.SetTitle(this.title);
        }
        if (this.employer != null) {
            nativeObject.SetEmployer(this.employer);
        }
        if (this.link != null) {
            nativeObject.SetLink(this.link);
        }
        if (this.address != null) {
            nativeObject.SetAddress(this.address);
        }
        if (this.location != null) {
            // A new native JobLocation is built on every call and handed to the Job through the
            // smart-pointer setter.
            nativeObject.SetLocation(this.location.toNativeObject());
        }
    }

    /**
     * Fields left null keep the defaults of a newly allocated native Job.
     */
    public Job toNativeObject() {
        Job nativeObject = new Job();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEmployer() {
        return employer;
    }

    public void setEmployer(String employer) {
        this.employer = employer;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public JobLocationBean getLocation() {
        return location;
    }

    public void setLocation(JobLocationBean location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
