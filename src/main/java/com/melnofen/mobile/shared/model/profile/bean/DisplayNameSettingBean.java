/*
 * Pairs an integer display name field with a text label, and converts the pair to and from the
 * native DisplayNameSetting type. The constructor reads both values, convertToNativeObject writes
 * them, and toNativeObject applies that write to a new instance.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.DisplayNameSetting;

/**
 * The Class DisplayNameSettingBean.
 *
 */

/* Class specification */
public class DisplayNameSettingBean
{
    private int displayNameField;
    private String displayNameLabel;

    /* Construction */
    public DisplayNameSettingBean()
    {
    }

    public DisplayNameSettingBean(DisplayNameSetting nativeObj)
    {        
        // A null or isNull() source leaves the field at 0 and the label null.
        if (nativeObj != null && !nativeObj.isNull())
        {
            this.displayNameField = nativeObj.GetDisplayNameField();
            this.displayNameLabel = nativeObj.GetDisplayNameLabel();
        }
    }

    /* Accessors and mutators */
    public int getDisplayNameField()
    {
        return this.displayNameField;
    }

    public String getDisplayNameLabel()
    {
        return this.displayNameLabel;
    }

    public void setDisplayNameField(int displayNameField)
    {
        this.displayNameField = displayNameField;
    }

    public void setDisplayNameLabel(String displayNameLabel)
    {
        this.displayNameLabel = displayNameLabel;
    }

    /* Operations */
    public void convertToNativeObject(DisplayNameSetting nativeObj)
    {
        // The integer is always written, even at 0, while the label is written only when non-null,
        // so a bean with field 2 and no label sets just the field on the target.
        nativeObj.SetDisplayNameField(this.getDisplayNameField());

        if (this.getDisplayNameLabel() != null)
        {
            nativeObj.SetDisplayNameLabel(this.getDisplayNameLabel());
        }
    }

    public DisplayNameSetting toNativeObject()
    {
        DisplayNameSetting nativeObj = new DisplayNameSetting();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
