/*
 * Holds a plain Java copy of a native course requisite: the requisite text, a status code and an
 * optional nested program requirement. The converting constructor reads these values out of the
 * native object, and toNativeObject builds a new native object from the current fields. A caller
 * can therefore change the bean through its setters between those two conversions.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.CourseRequisite;

public class CourseRequisiteBean {
    private String requisites;
    private int status;
    private ProgramRequirementInfoBean withProgramRequirement;
    
    public CourseRequisiteBean()
    {
        
    }
    
    public CourseRequisiteBean(CourseRequisite obj)
    {
        // A null reference or a native object whose isNull() is true leaves every field at its
        // default, so requisites and withProgramRequirement stay null and status stays 0.
        if (obj != null && !obj.isNull())
        {
            this.requisites = obj.GetRequisites();
            this.status = obj.GetStatus();
            // with ProgramRequirement
            if (obj.GetWithProgramRequirement() != null && !obj.GetWithProgramRequirement().isNull())
            {
                // The nested requirement is converted through its own bean, so an empty native
                // requirement leaves this field null rather than holding an empty bean.
                this.withProgramRequirement = new ProgramRequirementInfoBean(obj.GetWithProgramRequirement());
            }
        }
    }
    
    public void setRequisites (String requisites)
    {
        this.requisites = requisites;
    }
    
    public String getRequisites ()
    {
        return this.requisites;
    }
    
    public void setStatus (int status)
    {
        this.status = status;
    }
    
    public int getStatus ()
    {
        return this.status;
    }
    
    public void setWithProgramRequirement(ProgramRequirementInfoBean withProgramRequirement)
    {
        this.withProgramRequirement = withProgramRequirement;
    }
    
    public ProgramRequirementInfoBean getWithProgramRequirement()
    {
        return this.withProgramRequirement;
    }
    
    public CourseRequisite toNativeObject()
    {
        CourseRequisite obj = new CourseRequisite();
        obj.SetRequisites(this.getRequisites());
        obj.SetStatus(this.getStatus());
        
        // The program requirement is passed on only when one is present, so a bean without one
        // leaves that part of the new native object untouched.
        if (this.getWithProgramRequirement() != null)
        {
            obj.SetWithProgramRequirement(this.getWithProgramRequirement().toNativeObject());
        }
        return obj;
    }
}
