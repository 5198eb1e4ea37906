/*
 * Mirrors a native BlogStream as an id, a category label and enabled and available flags. The
 * constructor reads them, and convertToNativeObject writes them back. toNativeObject builds a new
 * BlogStream and fills it through that same method, so both outbound paths write the fields the
 * same way.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.BlogStream;

/**
 * The Class BlogStreamBean.
 *
 */

/* Class specification */
public class BlogStreamBean
{
    private String id;
    private boolean isEnabled;
    private String categoryLabel;
    private boolean isAvailable;

    /* Construction */
    public BlogStreamBean()
    {
    }

    public BlogStreamBean(BlogStream nativeObj)
    {        
        // When the source is null or reports isNull(), both strings stay null and both flags stay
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
    public void convertToNativeObject(BlogStream nativeObj)
    {
        // The id and label are skipped when null, so an existing target keeps its own, while both
        // booleans are always written; a no-argument bean given only setIsEnabled(true) writes
        // enabled true and available false and nothing else.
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

    public BlogStream toNativeObject()
    {
        BlogStream nativeObj = new BlogStream();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
