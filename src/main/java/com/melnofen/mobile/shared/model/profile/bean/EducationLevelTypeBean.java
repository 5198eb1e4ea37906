/*
 * Pairs an integer education level field with a text label, and converts them between the native
 * EducationLevelType type and this bean. The constructor reads both from an EducationLevelType,
 * convertToNativeObject writes them onto one, and toNativeObject does so on a newly created
 * instance.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.EducationLevelType;

/**
 * The Class EducationLevelTypeBean.
 *
 */

/* Class specification */
public class EducationLevelTypeBean
{
    private int educationLevelField;
    private String educationLevelLabel;

    /* Construction */
    public EducationLevelTypeBean()
    {
    }

    public EducationLevelTypeBean(EducationLevelType nativeObj)
    {        
        // With a null source or one whose isNull() is true, the field stays 0 and the label stays
        // null.
        if (nativeObj != null && !nativeObj.isNull())
        {
            this.educationLevelField = nativeObj.GetEducationLevelField();
            this.educationLevelLabel = nativeObj.GetEducationLevelLabel();
        }
    }

    /* Accessors and mutators */
    public int getEducationLevelField()
    {
        return this.educationLevelField;
    }

    public String getEducationLevelLabel()
    {
        return this.educationLevelLabel;
    }

    public void setEducationLevelField(int educationLevelField)
    {
        this.educationLevelField = educationLevelField;
    }

    public void setEducationLevelLabel(String educationLevelLabel)
    {
        this.educationLevelLabel = educationLevelLabel;
    }

    /* Operations */
    public void convertToNativeObject(EducationLevelType nativeObj)
    {
        // The integer is sent unconditionally, so a default bean writes 0, while a null label is
        // skipped and leaves the target's label unchanged.
        nativeObj.SetEducationLevelField(this.getEducationLevelField());

        if (this.getEducationLevelLabel() != null)
        {
            nativeObj.SetEducationLevelLabel(this.getEducationLevelLabel());
        }
    }

    public EducationLevelType toNativeObject()
    {
        EducationLevelType nativeObj = new EducationLevelType();
        this.convertToNativeObject(nativeObj);
        return nativeObj;
    }
}
