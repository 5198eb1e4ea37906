/*
 * Maps a CourseRole native object to a bean of four strings and a sort order number and back. The
 * constructor copies each value; convertToNativeObject writes them into a given CourseRole, and
 * toNativeObject applies it to a new one.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.CourseRole;

/**
 * CourseRoleBean that represents a {@link CourseRole} native object
 */
public class CourseRoleBean {

    private String id;

    private String identifier;

    private String roleAvailability;

    private String roleBucket;

    private int sortOrder;

    public CourseRoleBean() {
    }

    /**
     * A null or null-reporting role leaves every string null and sortOrder 0.
     */
    public CourseRoleBean(CourseRole courseRole) {
        if (courseRole == null || courseRole.isNull()) {
            return;
        }

        identifier = courseRole.GetIdentifier();
        roleBucket = courseRole.GetRoleBucket();
        roleAvailability = courseRole.GetRoleAvailability();
        id = courseRole.GetId();
        sortOrder = courseRole.GetSortOrder();
    }

    /**
     * Null strings never reach the native setters, so the target keeps whatever it already holds
     * for them; sortOrder is an int and is always written, so a bean that never had it set writes
     * 0. The target must be non-null.
     */
    public void convertToNativeObject(CourseRole courseRole) {
        if (getIdentifier() != null) {
            courseRole.SetIdentifier(getIdentifier());
        }

        if (getRoleBucket() != null) {
            courseRole.SetRoleBucket(getRoleBucket());
        }

        if (getRoleAvailability() != null) {
            courseRole.SetRoleAvailability(getRoleAvailability());
        }

        if (getId() != null) {
            courseRole.SetId(getId());
        }

        courseRole.SetSortOrder(getSortOrder());
    }

    public String getId() {
        return id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRoleAvailability() {
        return roleAvailability;
    }

    public String getRoleBucket() {
        return roleBucket;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setRoleAvailability(String roleAvailability) {
        this.roleAvailability = roleAvailability;
    }

    public void setRoleBucket(String roleBucket) {
        this.roleBucket = roleBucket;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public CourseRole toNativeObject() {
        CourseRole courseRole = new CourseRole();
        convertToNativeObject(courseRole);

        return courseRole;
    }
}
