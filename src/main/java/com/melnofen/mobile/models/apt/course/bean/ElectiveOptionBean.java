/*
 * Wraps a single optional course set, converting it to and from its native form through
 * CourseSetBean.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.ElectiveOption;

public class ElectiveOptionBean {
    private CourseSetBean courseSet;
    
    public ElectiveOptionBean()
    {
        
    }
    
    public ElectiveOptionBean(ElectiveOption obj)
    {
        // The course set is filled only when both the option and its course set exist natively;
        // otherwise the field stays null.
        if (obj != null && !obj.isNull())
        {
            if (obj.GetCourseSet() != null && !obj.GetCourseSet().isNull())
            {
                this.courseSet = new CourseSetBean(obj.GetCourseSet());
            }
        }
    }
    
    public void setCourseSet (CourseSetBean courseSet)
    {
        this.courseSet = courseSet;
    }
    
    public CourseSetBean getCourseSet ()
    {
        return this.courseSet;
    }
    
    public ElectiveOption toNativeObject()
    {
        ElectiveOption obj = new ElectiveOption();
        // A bean without a course set produces a native option whose course set is never assigned.
        if (this.getCourseSet() != null)
        {
            obj.SetCourseSet(this.getCourseSet().toNativeObject());
        }
        
        return obj;
    }
        
}
