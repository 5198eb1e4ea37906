/*
 * Converts a course-available entry, with an id, a category label and enabled and available flags,
 * between the native CourseAvailable type and this bean. The constructor pulls all four values
 * from a CourseAvailable, and convertToNativeObject pushes them onto one. toNativeObject does the
 * push onto a newly created CourseAvailable.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.CourseAvailable;

/**
 * The Class CourseAvailableBean.
 *
 */

/* Class specification */
public class CourseAvailableBean
{
    private String id;
    private boolean isEnabled;
    private String categoryLabel;
    private boolean isAvailable;

    /* Construction */
    public CourseAvailableBean()
    {
    }

    public CourseAvailableBean(CourseAvailable nativeObj)
    {        
        // A null or isNull() source leaves id and label null and the two flags false.
        if (nativeObj != null && !nativeObj.isNull())
        {
            this.id = nativeObj.GetId();
            this.isEnabled = nativeObj.GetIsEnabled();
            this.categoryLabel = nativeObj.GetCategoryLabel();
            this.isAvailable = nativeObj.GetIsAvailable();
        }
    }

    /* Accessors and mutators */
    public String getCategoryLabel()
    {
        return this.categoryLabel;
    }

    public String getId()
    {
        return this.id;
    }

    public boolean isAvailable()
    {
        return this.isAvailable;
    }

    public boolean isEnabled()
    {
        return this.isEnabled;
    }

    public void setCategoryLabel(String categoryLabel)
    {
        this.categoryLabel = categoryLabel;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setIsAvailable(boolean isAvailable)
    {
        this.isAvailable = isAvailable;
    }

    public void setIsEnabled(boolean isEnabled)
    {
        this.isEnabled = isEnabled;
    }

    /* Operations */
    public void convertToNativeObject(CourseAvailable nativeObj)
    {
        // Null strings are left off the target, so its existing id and label stay, while both
        // flags are always sent; a bean with only a category label set writes that label, enabled
        // false and available false.
        if (this.getId() != null)
        {
            nativeObj.SetId(this.getId());
        }

        nativeObj.SetIsEnabled(this.isEnabled());

        if (this.getCategoryLabel() != null)
        {
            nativeObj.SetCategoryLabel(this.getCategoryLabel());
        }

        nativeObj.SetIsAvailable(this.isAvailable());
    }

    public CourseAvailable toNativeObject()
    {
        CourseAvailable nativeObj = new CourseAvailable();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
