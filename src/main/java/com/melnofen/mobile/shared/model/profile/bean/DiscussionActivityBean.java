/*
 * Adds no fields to SettingsBean and only binds its conversion to the native DiscussionActivity
 * type; all state comes in through super(nativeObj) and goes out through
 * super.convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.DiscussionActivity;

/**
 * The Class DiscussionActivityBean.
 *
 */

/* Class specification */
public class DiscussionActivityBean extends SettingsBean
{
    /* Construction */
    public DiscussionActivityBean()
    {
    }

    public DiscussionActivityBean(DiscussionActivity nativeObj)
    {        
        super(nativeObj);

        if (nativeObj != null && !nativeObj.isNull())
        {
        }
    }

    /* Operations */
    public void convertToNativeObject(DiscussionActivity nativeObj)
    {
        super.convertToNativeObject(nativeObj);
    }

    /**
     * Overriding lets code holding this bean as a SettingsBean still get a DiscussionActivity
     * back.
     */
    @Override
    public DiscussionActivity toNativeObject()
    {
        DiscussionActivity nativeObj = new DiscussionActivity();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
