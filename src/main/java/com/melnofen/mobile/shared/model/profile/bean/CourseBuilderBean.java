/*
 * Extends ProfileBean with a primary flag and start and end office hour values held as longs,
 * converting them to and from the native CourseBuilder type. Both the constructor and
 * convertToNativeObject hand the native object to the ProfileBean side first, then handle the
 * three added fields.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.CourseBuilder;

/**
 * The Class CourseBuilderBean.
 *
 */

/* Class specification */
public class CourseBuilderBean extends ProfileBean
{
    private boolean isPrimary;
    private long startOfOfficeHour;
    private long endOfOfficeHour;

    /* Construction */
    public CourseBuilderBean()
    {
    }

    public CourseBuilderBean(CourseBuilder nativeObj)
    {        
        // The superclass constructor receives the same object before the null check here, so the
        // inherited fields depend on its own handling of a null or empty source.
        super(nativeObj);

        if (nativeObj != null && !nativeObj.isNull())
        {
            this.isPrimary = nativeObj.GetIsPrimary();
            this.startOfOfficeHour = nativeObj.GetStartOfOfficeHour();
            this.endOfOfficeHour = nativeObj.GetEndOfOfficeHour();
        }
    }

    /* Accessors and mutators */
    public long getEndOfOfficeHour()
    {
        return this.endOfOfficeHour;
    }

    public long getStartOfOfficeHour()
    {
        return this.startOfOfficeHour;
    }

    public boolean isPrimary()
    {
        return this.isPrimary;
    }

    public void setEndOfOfficeHour(long endOfOfficeHour)
    {
        this.endOfOfficeHour = endOfOfficeHour;
    }

    public void setIsPrimary(boolean isPrimary)
    {
        this.isPrimary = isPrimary;
    }

    public void setStartOfOfficeHour(long startOfOfficeHour)
    {
        this.startOfOfficeHour = startOfOfficeHour;
    }

    /**
     * Overrides the ProfileBean version so callers get a CourseBuilder carrying both the inherited
     * and the added fields.
     */
    @Override
    public CourseBuilder toNativeObject()
    {
        CourseBuilder nativeObj = new CourseBuilder();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }

    /* Operations */
    public void convertToNativeObject(CourseBuilder nativeObj)
    {
        // Inherited fields are written first; the three added values are primitives and are always
        // written, so unset office hours go out as 0.
        super.convertToNativeObject(nativeObj);
        nativeObj.SetIsPrimary(this.isPrimary());
        nativeObj.SetStartOfOfficeHour(this.getStartOfOfficeHour());
        nativeObj.SetEndOfOfficeHour(this.getEndOfOfficeHour());
    }
}
