/*
 * Wraps a native program enrolment record with these fields: id and name strings, start, end and
 * enrolment-window dates as longs, academic year and three int status codes, required elective
 * credits, three boolean flags, and the user's course schedule held by smart pointer. Every
 * accessor is a direct native call. The only conversion is std::string for the id and name, and no
 * state is kept on the Java side.
 */
package com.melnofen.mobile.models.apt.academicplan;

import com.melnofen.mobile.models.apt.schedule.UserClassSchedule;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include="deviceapis/models/apt/academicplan/ProgramEnrolment.h",
        link="BlackboardMobile")
@Name("ProgramEnrolment")
@Namespace("BBMobileSDK")
public class ProgramEnrolment extends Pointer {
    public ProgramEnrolment() {
        allocate();
    }

    /**
     * Wraps an existing native enrolment, such as the term returned by
     * AcademicPlanSection.GetTerm, without allocating.
     */
    public ProgramEnrolment(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size enrolments, like the other models' array constructors.
     */
    public ProgramEnrolment(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String input);

    @StdString
    public native String GetName();

    public native void SetName(@StdString String input);

    /**
     * Dates pass through as raw longs; the Java side applies no unit or conversion.
     */
    public native long GetStartDate();

    public native void SetStartDate(long input);

    public native long GetEndDate();

    public native void SetEndDate(long input);

    public native int GetAcademicYear();

    public native void SetAcademicYear(int input);

    /**
     * Status, registration status and course schedule warning are bare ints that are not
     * interpreted here.
     */
    public native int GetStatus();

    public native void SetStatus(int input);

    public native int GetRegistrationStatus();

    public native void SetRegistrationStatus(int input);

    public native int GetCourseScheduleWarning();

    public native void SetCourseScheduleWarning(int input);

    public native double GetRequiredElectiveCredits();

    public native void SetRequiredElectiveCredits(double input);

    public native boolean GetShowScheduleWarning();

    public native void SetShowScheduleWarning(boolean input);

    public native boolean GetCourseSchedulePublished();

    public native void SetCourseSchedulePublished(boolean input);

    public native boolean GetAllCoursesEnrolled();

    public native void SetAllCoursesEnrolled(boolean input);

    public native long GetEnrolStartDate();

    public native void SetEnrolStartDate(long input);

    public native long GetEnrolEndDate();

    public native void SetEnrolEndDate(long input);

    /**
     * The schedule comes back wrapped from the native smart pointer, and SetMyCourseSchedule takes
     * one the same way.
     */
    @SmartPtr(retType = "BBMobileSDK::UserClassSchedule")
    public native UserClassSchedule GetMyCourseSchedule();

    @SmartPtr(paramType = "BBMobileSDK::UserClassSchedule")
    public native void SetMyCourseSchedule(UserClassSchedule input);
}
