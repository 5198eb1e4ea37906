package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.student.course.CourseDetail;

/**
 * Bean form of the native CourseDetail, holding credits and a serial code.
 */
public class CourseDetailBean
{
    /**
     * Empty constructor
     */
    public CourseDetailBean()
    {
    }
    
    /**
     * Constructor to translate to bean object from corresponding native object.
     * @param obj Native CourseDetail object.
     */
    public CourseDetailBean(CourseDetail obj)
    {
        // A null or isNull() source leaves credits at 0 and serialCode null.
        if (obj != null && !obj.isNull())
        {
            this.credits = obj.GetCredits();
            this.serialCode = obj.GetSerialCode();
        }
    }
    
    public void setCredits(int credits)
    {
        this.credits = credits;
    }
    
    public int getCredits()
    {
        return credits;
    }
    
    public void setSerialCode(String serialCode)
    {
        this.serialCode = serialCode;
    }
    
    public String getSerialCode()
    {
        return serialCode;
    }
    
    /**
     * Translation method to convert Bean Obj to native.
     * @return Native CourseDetail object
     */
    public CourseDetail toNativeObject()
    {
        CourseDetail obj = new CourseDetail();
        
        // Credits are always written, so 0 is sent even if never set. The serial code is written
        // only when non-null.
        obj.SetCredits(getCredits());
        if (getSerialCode() != null)
        {
            obj.SetSerialCode(getSerialCode());
        }
        
        return obj;
    }
    
    private int credits;
    
    private String serialCode;
    
}
