/*
 * Moves a discussion entry's id, category label and enabled and available flags between the native
 * Discussion type and this plain bean. The Discussion constructor reads them, and
 * convertToNativeObject writes them onto a given Discussion. toNativeObject writes them onto a new
 * Discussion and returns it.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Discussion;

/**
 * The Class DiscussionBean.
 *
 */

/* Class specification */
public class DiscussionBean
{
    private String id;
    private boolean isEnabled;
    private String categoryLabel;
    private boolean isAvailable;

    /* Construction */
    public DiscussionBean()
    {
    }

    public DiscussionBean(Discussion nativeObj)
    {        
        // A null source, or one for which isNull() is true, leaves both strings null and both
        // flags false.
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
    public void convertToNativeObject(Discussion nativeObj)
    {
        // The id and label are guarded against null so an existing target keeps them, but the
        // flags are unconditional; a bean with only setIsAvailable(true) writes enabled false and
        // available true.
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

    public Discussion toNativeObject()
    {
        Discussion nativeObj = new Discussion();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
