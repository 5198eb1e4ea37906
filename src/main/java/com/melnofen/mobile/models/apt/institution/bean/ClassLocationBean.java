/*
 * Plain Java copy of a native ClassLocation. The constructor reads the id, name and published
 * class number out of a native object, and toNativeObject builds a fresh native object from the
 * fields.
 */
package com.melnofen.mobile.models.apt.institution.bean;

import com.melnofen.mobile.models.apt.institution.ClassLocation;

/**
 * Defines class location bean class
 */
public class ClassLocationBean {
    private String id;

    private String name;

    private int publishedClassNumber;

    public ClassLocationBean() {
    }

    public ClassLocationBean(ClassLocation classLoc){
        // A null reference or a wrapper with a null address leaves the fields at their defaults:
        // null strings and 0.
        if (classLoc != null && !classLoc.isNull()){
            this.id = classLoc.GetId();
            this.name = classLoc.GetName();
            this.publishedClassNumber = classLoc.GetPublishedClassNumber();
        }
    }

    public void setId(String id){
        this.id = id;
    }

    public String getId(){
        return this.id;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }

    public void setPublishedClassNumber(int publishedClassNumber){
        this.publishedClassNumber = publishedClassNumber;
    }

    public int getPublishedClassNumber(){
        return this.publishedClassNumber;
    }

    public ClassLocation toNativeObject() {
        // Creates a new native object on every call, so later changes to the bean do not reach
        // objects already returned.
        ClassLocation classLocation = new ClassLocation();
        classLocation.SetId(this.getId());
        classLocation.SetName(this.getName());
        classLocation.SetPublishedClassNumber(this.getPublishedClassNumber());

        return classLocation;
    }
}
