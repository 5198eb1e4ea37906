/*
 * Java binding to a native object that records a selected timeline option, an estimated graduation
 * change, the credits in the term and the estimated graduation term. Every accessor is a native
 * call, and the timeline and term are passed and returned as native smart pointers. The Java
 * object therefore holds no state of its own beyond the native pointer.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;
import com.melnofen.mobile.models.apt.program.Timeline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * AptCourseTriggerObject holds the selected timeline option and its effects
 */
@Name("AptCourseTriggerObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseTriggerObject.h", link = "BlackboardMobile")
public class AptCourseTriggerObject extends Pointer {

    public AptCourseTriggerObject() { allocate(); }

    /**
     * Wraps existing native memory instead of allocating new memory, copying the given pointer's
     * address and position.
     */
    public AptCourseTriggerObject(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size elements rather than a single object.
     */
    public AptCourseTriggerObject(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Gets selectedTimelineOption
     */
    public native @SmartPtr(retType = "BBMobileSDK::Timeline")
    Timeline GetSelectedTimelineOption();

    /**
     * Sets selectedTimelineOption
     */
    @SmartPtr(paramType = "BBMobileSDK::Timeline")
    public native void SetSelectedTimelineOption(Timeline value);

    /**
     * Gets estGradChange
     */
    public native int GetEstGradChange();

    /**
     * Sets estGradChange
     */
    public native void SetEstGradChange(int value);

    /**
     * Gets creditsInTerm
     */
    public native double GetCreditsInTerm();

    /**
     * Sets creditsInTerm
     */
    public native void SetCreditsInTerm(double value);

    /**
     * Gets Estimated graduation Term
     */
    public native @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    ProgramEnrolment GetEstGradTerm();

    /**
     * Sets Estimated graduation Term
     */
    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    public native void SetEstGradTerm(ProgramEnrolment value);
}
