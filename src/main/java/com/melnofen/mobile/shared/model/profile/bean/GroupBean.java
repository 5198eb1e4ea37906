/*
 * Carries a group's id and name between the native Group object and a plain bean. The constructor
 * reads from the native side, and toNativeObject fills a new Group through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Group;

public class GroupBean {
    /**
     * The id of the group.
     */
    private String id;

    /**
     * The name of the group.
     */
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GroupBean() {

    }

    /**
     * Both fields stay null when groupObj is null or reports isNull().
     */
    public GroupBean(Group groupObj) {
        if (groupObj != null && !groupObj.isNull()) {
            this.id = (groupObj.GetId());
            this.name = (groupObj.GetName());
        }
    }

    /**
     * Each setter call is skipped for a null field, so converting a bean that has neither field
     * set leaves the target Group unchanged.
     */
    public void convertToNativeObject(Group nativeObject) {
        if (this.getId() != null) {
            nativeObject.SetId(this.getId());
        }

        if (this.getName() != null) {
            nativeObject.SetName(this.getName());
        }
    }

    public Group toNativeObject() {
        Group nativeObject = new Group();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
