/*
 * Carries a calendar stream's id, category label and enabled and available flags between the
 * native CalendarStream type and this plain object. The constructor reads the four values,
 * convertToNativeObject writes them onto a given CalendarStream, and toNativeObject applies that
 * write to a fresh instance and returns it.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.CalendarStream;

/**
 * The Class CalendarStreamBean.
 *
 */

/* Class specification */
public class CalendarStreamBean
{
    private String id;
    private boolean isEnabled;
    private String categoryLabel;
    private boolean isAvailable;

    /* Construction */
    public CalendarStreamBean()
    {
    }

    public CalendarStreamBean(CalendarStream nativeObj)
    {        
        // A null source or one whose isNull() is true leaves id and label null and both flags
        // false.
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
    public void convertToNativeObject(CalendarStream nativeObj)
    {
        // Null strings are not sent, so the target's id and label survive, but both flags always
        // overwrite the target; for example, a bean with id set and nothing else writes that id,
        // enabled false and available false.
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

    public CalendarStream toNativeObject()
    {
        CalendarStream nativeObj = new CalendarStream();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
