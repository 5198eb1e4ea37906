package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.program.Timeline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * AptTimelineExtInfo contains additional information other than course timelines
 */
@Name("AptTimelineExtInfo")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptTimelineExtInfo.h", link = "BlackboardMobile")
public class AptTimelineExtInfo extends Pointer {

    public AptTimelineExtInfo() { allocate(); }

    /**
     * Wraps an existing native object without allocating. No state is cached in Java, so the
     * wrapper sees exactly what the native object holds.
     */
    public AptTimelineExtInfo(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size objects rather than a single one.
     */
    public AptTimelineExtInfo(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Gets active plan ID
     */
    public native @StdString
    String GetActivePlanId();

    /**
     * Sets active plan ID
     */
    public native void SetActivePlanId(@StdString String value);

    /**
     * Gets max years allowed
     */
    public native int GetMaxYearsAllowed();

    /**
     * Sets max years allowed
     */
    public native void SetMaxYearsAllowed(int value);

    /**
     * Gets student Program Id
     */
    public native @StdString
    String GetProgramId();

    /**
     * Sets student Program Id
     */
    public native void SetProgramId(@StdString String value);

    /**
     * Gets Subprogram Id
     */
    public native @StdString
    String GetSubProgramId();

    /**
     * Sets Subprogram Id
     */
    public native void SetSubProgramId(@StdString String value);

    /**
     * Gets the program enroll status
     */
    public native int GetProgramEnrollStatus();

    /**
     * Sets the program enroll status
     */
    public native void SetProgramEnrollStatus(int value);

    /**
     * Gets the status of the plan during updating
     */
    public native int GetPlanUpdatingStatus();

    /**
     * Sets the status of the plan during updating
     */
    public native void SetPlanUpdatingStatus(int value);

    /**
     * Gets the flag of if program is undeclared or undecided
     */
    public native boolean GetProgramUndeclaredOrUndecided();

    /**
     * Sets the flag of if program is undeclared or undecided
     */
    public native void SetProgramUndeclaredOrUndecided(boolean value);

    /**
     * Gets SelectedTimelineOption
     */
    public native @SmartPtr(retType = "BBMobileSDK::Timeline")
    Timeline GetSelectedTimelineOption();

    /**
     * Sets SelectedTimelineOption
     */
    @SmartPtr(paramType = "BBMobileSDK::Timeline")
    public native void SetSelectedTimelineOption(Timeline value);
}
