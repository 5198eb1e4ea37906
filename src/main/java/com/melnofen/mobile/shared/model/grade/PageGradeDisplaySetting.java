/*
 * Java peer of a native page level grade display setting with three FieldGradeDisplaySetting
 * members: cell, grade and total grade. It sits between CourseGradeDisplaySetting, which holds
 * five of these, and the field settings it exposes through smart pointer getters and setters.
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::PageGradeDisplaySetting.
 */
@Name("PageGradeDisplaySetting")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/PageGradeDisplaySetting.h"}, link = "BlackboardMobile")
public class PageGradeDisplaySetting extends Pointer {
    public PageGradeDisplaySetting() {
        allocate();
    }

    public PageGradeDisplaySetting(int size) {
        allocateArray(size);
    }

    public PageGradeDisplaySetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returns a peer over the field setting behind the native smart pointer; edits made through it
    // change that native field setting.
    @SmartPtr(retType = "BBMobileSDK::FieldGradeDisplaySetting")
    public native FieldGradeDisplaySetting GetCell();

    @SmartPtr(paramType = "BBMobileSDK::FieldGradeDisplaySetting")
    public native void SetCell(FieldGradeDisplaySetting value);

    // GetGrade here returns the display settings for a field, not a Grade object as on the
    // submission and discussion peers.
    @SmartPtr(retType = "BBMobileSDK::FieldGradeDisplaySetting")
    public native FieldGradeDisplaySetting GetGrade();

    @SmartPtr(paramType = "BBMobileSDK::FieldGradeDisplaySetting")
    public native void SetGrade(FieldGradeDisplaySetting value);

    @SmartPtr(retType = "BBMobileSDK::FieldGradeDisplaySetting")
    public native FieldGradeDisplaySetting GetTotalGrade();

    @SmartPtr(paramType = "BBMobileSDK::FieldGradeDisplaySetting")
    public native void SetTotalGrade(FieldGradeDisplaySetting value);

}
