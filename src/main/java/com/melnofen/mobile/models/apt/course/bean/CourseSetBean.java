/*
 * Mirrors a native course set as a Java bean holding an id, a name, a list of course beans and a
 * required count. Converting in either direction walks the course list and converts each element
 * through AptClassBean, so the two representations never share elements. toNativeObject always
 * allocates a fresh native CourseSet and fills it from the bean's current fields.
 */
package com.melnofen.mobile.models.apt.course.bean;

import com.melnofen.mobile.models.apt.course.AptClass;
import com.melnofen.mobile.models.apt.course.CourseSet;

import java.util.ArrayList;
import java.util.Iterator;

public class CourseSetBean {
    private String id;
    private String name;
    /**
     * Starts as an empty list, so getCourses returns an empty list rather than null unless
     * setCourses(null) is called.
     */
    private ArrayList<AptClassBean> courses = new ArrayList<AptClassBean>();
    private int requiredNumber;
    
    public CourseSetBean ()
    {
        
    }
    
    public CourseSetBean (CourseSet obj)
    {
        if (obj != null && !obj.isNull())
        {
            this.id = obj.GetId();
            this.name = obj.GetName();
            
            // Courses are copied in iteration order, and an absent or empty native list simply
            // leaves the bean's list empty.
            if (obj.GetCourses() != null && !obj.GetCourses().isNull())
            {
                Iterator<AptClass> it = obj.getCourses().iterator();
                while(it.hasNext())
                {
                    AptClassBean aptClassBean = new AptClassBean(it.next());
                    this.courses.add(aptClassBean);
                }
            }
            
            // Read even when the course list is skipped, so the bean's count never depends on
            // whether any courses were present.
            this.requiredNumber = obj.GetRequiredNumber();
        }
    }
    
    public void setId (String id)
    {
        this.id = id;
    }
    
    public String getId ()
    {
        return this.id;
    }
    
    public void setName (String name)
    {
        this.name = name;
    }
    
    public String getName ()
    {
        return this.name;
    }
    
    public void setCourses (ArrayList<AptClassBean> courses)
    {
        this.courses = courses;
    }
    
    public ArrayList<AptClassBean> getCourses ()
    {
        return this.courses;
    }
    
    public void setRequiredNumber (int requiredNumber)
    {
        this.requiredNumber = requiredNumber;
    }
    
    public int getRequiredNumber ()
    {
        return this.requiredNumber;
    }
    
    public CourseSet toNativeObject()
    {
        CourseSet obj = new CourseSet();
        obj.SetId(this.getId());
        obj.SetName(this.getName());
        
        // A null or empty list skips setCourses altogether, so the native set keeps whatever
        // course list its own construction gives it.
        if (this.getCourses() != null && this.getCourses().size() > 0)
        {
            ArrayList<AptClass> aptClassList = new ArrayList<AptClass>();
            for (int i=0; i<this.getCourses().size(); i++)
            {
                // Null entries are dropped rather than converted, so a list of [a, null, b]
                // produces a native list of two courses, a then b.
                if (this.getCourses().get(i) != null)
                {
                    AptClass aptClass = this.getCourses().get(i).toNativeObject();
                    aptClassList.add(aptClass);
                }
            }
            obj.setCourses(aptClassList);
        }
        
        obj.SetRequiredNumber(this.getRequiredNumber());
        return obj;
    }
}
