/*
 * Mirrors a native BaseProgram as a plain bean with getters and setters, and converts in both
 * directions. The BaseProgram constructor copies every field out of a native object.
 * convertToNativeObject writes the fields back into an instance the caller supplies, and
 * toNativeObject does the same into a new one. Subclasses reuse convertToNativeObject to fill the
 * shared fields before adding their own.
 */
package com.melnofen.mobile.planner.model.program.bean;

import com.melnofen.mobile.planner.model.program.BaseProgram;

public class BaseProgramBean {

    /**
     * Program id.
     */

    private String id;

    /**
     * Program name.
     */

    private String name;

    /**
     * Program description.
     */

    private String description;

    /**
     * Program department.
     */

    private String department;

    /**
     * Completion status.
     */

    private int completeStatus;

    /**
     * Program CIP.
     */

    private String cip;

    public BaseProgramBean() {
    }

    /**
     * Convert to native BaseProgram.
     *
     * @param baseProgram the BaseProgram
     */

    public void convertToNativeObject(BaseProgram baseProgram) {
        if (getId() != null) {
            baseProgram.SetId(getId());
        }
        if (getName() != null) {
            baseProgram.SetName(getName());
        }
        if (getDescription() != null) {
            baseProgram.SetDescription(getDescription());
        }
        if (getDepartment() != null) {
            baseProgram.SetDepartment(getDepartment());
        }
        baseProgram.SetCompleteStatus(getCompleteStatus());
        if (getCip() != null) {
            baseProgram.SetCip(getCip());
        }
    }


    public String getCip() {
        return cip;
    }

    public int getCompleteStatus() {
        return completeStatus;
    }

    public String getDepartment() {
        return department;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public void setCompleteStatus(int completeStatus) {
        this.completeStatus = completeStatus;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new BaseProgram and fills it through convertToNativeObject, so the same
     * null-skipping rules apply.
     */
    public BaseProgram toNativeObject() {
        BaseProgram bseProg = new BaseProgram();
        convertToNativeObject(bseProg);
        return bseProg;
    }

    /**
     * A null argument, or one whose isNull() returns true, leaves every field at its default: null
     * strings and completeStatus 0.
     */
    public BaseProgramBean(BaseProgram bProg) {
        if (bProg != null && !bProg.isNull()) {
            id = bProg.GetId();
            name = bProg.GetName();
            description = bProg.GetDescription();
            department = bProg.GetDepartment();
            completeStatus = bProg.GetCompleteStatus();
            cip = bProg.GetCip();
        }
    }

}
