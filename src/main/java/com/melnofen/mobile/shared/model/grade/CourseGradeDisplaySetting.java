/*
 * Java peer of a native grade display configuration made of five PageGradeDisplaySetting members,
 * for the course, outline, question, rubric and submission views. Every member is read and
 * replaced through native smart pointer accessors. Callers reach nested settings by chaining
 * getters, for example GetRubric(), then GetGrade(), then GetDigitCount().
 */
package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::CourseGradeDisplaySetting.
 */
@Name("CourseGradeDisplaySetting")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/CourseGradeDisplaySetting.h"}, link = "BlackboardMobile")
public class CourseGradeDisplaySetting extends Pointer {
    public CourseGradeDisplaySetting() {
        allocate();
    }

    public CourseGradeDisplaySetting(int size) {
        allocateArray(size);
    }

    public CourseGradeDisplaySetting(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returns a peer for the PageGradeDisplaySetting behind the native smart pointer; changes made
    // through it reach that native object.
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetCourse();

    // Hands value to native code as a smart pointer of the page setting type, not as a copy.
    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetCourse(PageGradeDisplaySetting value);

    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetOutline();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetOutline(PageGradeDisplaySetting value);

    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetQuestion();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetQuestion(PageGradeDisplaySetting value);

    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetRubric();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetRubric(PageGradeDisplaySetting value);

    // The submission pair uses the same smart pointer pattern as the four pairs above it.
    @SmartPtr(retType = "BBMobileSDK::PageGradeDisplaySetting")
    public native PageGradeDisplaySetting GetSubmission();

    @SmartPtr(paramType = "BBMobileSDK::PageGradeDisplaySetting")
    public native void SetSubmission(PageGradeDisplaySetting value);

}
