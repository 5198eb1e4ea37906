/*
 * Binds a native course record to Java through JavaCPP: each accessor reads or writes one field of
 * the C++ object, with no copy kept in Java. Text and dates cross as std::string, nested banner,
 * permissions and term objects cross as smart pointers, and the instructor list crosses as a
 * native vector. Two Java helpers turn that vector into an ArrayList and back.
 */
package com.melnofen.mobile.shared.model.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Model that holds course related information
 */
@Platform(include = {"shared/model/course/BackendTerm.h", "shared/model/course/InstructorsMembership.h", "shared/model/course/BackendBanner.h", "shared/model/course/CoursePermissions.h", "shared/model/course/UltraCourse.h"}, link = "BlackboardMobile")
@Name("UltraCourse")
@Namespace("BBMobileSDK")
public class UltraCourse extends Pointer {

    // Allocates a new native course, so the setters fill an empty record.
    public UltraCourse() { allocate();}

    // Wraps an existing native course without allocating or copying it.
    public UltraCourse(Pointer pointer) {
        super(pointer);
    }

    // Reserves a native array of size courses.
    public UltraCourse(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native void SetId(@StdString String ID);

    @StdString
    public native String GetId();

    public native void SetDisplayName(@StdString String displayName);

    @StdString
    public native String GetDisplayName();

    public native void SetName(@StdString String name);

    @StdString
    public native String GetName();

    public native void SetCourseId(@StdString String courseId);

    @StdString
    public native String GetCourseId();

    public native void SetIsOrganization(boolean organization);

    public native boolean GetIsOrganization();

    public native void SetIsAvailable(boolean available);

    public native boolean GetIsAvailable();

    // Start, end and created dates cross as strings, so this binding applies no date parsing or
    // checks.
    public native void SetStartDate(@StdString String startDate);

    @StdString
    public native String GetStartDate();

    public native void SetEndDate(@StdString String endDate);

    @StdString
    public native String GetEndDate();

    public native void SetDescription(@StdString String description);

    @StdString
    public native String GetDescription();

    public native void SetTermId(@StdString String term);

    @StdString
    public native String GetTermId();

    // VectorAdapter turns the Java pointer into a native vector of instructor memberships on the
    // way in. On the way out, it returns a pointer whose capacity equals the vector's element
    // count.
    public native void SetInstructorsMembership(@Adapter("VectorAdapter<BBMobileSDK::InstructorsMembership>") InstructorsMembership instructorsMembership);

    @Adapter("VectorAdapter<BBMobileSDK::InstructorsMembership>")
    public native InstructorsMembership GetInstructorsMembership();

    public native void SetCreatedDate(@StdString String createdDate);

    @StdString
    public native String GetCreatedDate();

    // The banner crosses as a smart pointer of the named C++ type; the same annotation pattern is
    // used for permissions and term.
    @SmartPtr(paramType = "BBMobileSDK::BackendBanner")
    public native void SetBannerImageThumbnail(BackendBanner backendBanner);

    @SmartPtr(retType = "BBMobileSDK::BackendBanner")
    public native BackendBanner GetBannerImageThumbnail();

    @SmartPtr(paramType = "BBMobileSDK::CoursePermissions")
    public native void SetPermissions(CoursePermissions permissions);

    @SmartPtr(retType = "BBMobileSDK::CoursePermissions")
    public native CoursePermissions GetPermissions();

    public native void SetIsHonorTermAvailability(boolean b);

    public native boolean GetIsHonorTermAvailability();

    public native void SetIsClosed(boolean b);

    public native boolean GetIsClosed();

    @SmartPtr(paramType = "BBMobileSDK::BackendTerm")
    public native void SetTerm(BackendTerm backendTerm);

    @SmartPtr(retType = "BBMobileSDK::BackendTerm")
    public native BackendTerm GetTerm();

    public native void SetEffectiveAvailabilityUnprivileged(boolean b);

    public native boolean GetEffectiveAvailabilityUnprivileged();

    public native void SetDisplayId(@StdString String displayId);

    @StdString
    public native String GetDisplayId();

    // Days of use is held as a string, not a number.
    public native void SetNumDaysOfUse(@StdString String numDaysOfUse);

    @StdString
    public native String GetNumDaysOfUse();

    public native void SetDurationType(@StdString String durationType);

    @StdString
    public native String GetDurationType();

    public native void SetEffectiveAvailability(boolean effectiveAvailability);

    public native boolean GetEffectiveAvailability();

    public native void SetUltraStatus(@StdString String ultraStatus);

    @StdString
    public native String GetUltraStatus();

    // Returns an empty list when the native getter gives null or a vector with zero capacity.
    // Otherwise it wraps one element per slot. For a capacity of 3 the loop moves the pointer to
    // positions 0, 1 and 2 and wraps it each time. Each wrapper copies the pointer's current
    // position, so an element must be wrapped before the next position call moves the shared
    // pointer.
    public ArrayList<InstructorsMembership> getInstructorsMembership() {
        Pointer pointer = GetInstructorsMembership();
        ArrayList<InstructorsMembership> instructorsMemberships = new ArrayList<>();
        if (pointer != null) {
            for (int i = 0; i < pointer.capacity(); i ++) {
                InstructorsMembership InstructorsMembership = new InstructorsMembership(pointer.position(i));
                instructorsMemberships.add(InstructorsMembership);
            }
        }
        return instructorsMemberships;
    }

    // Builds a native InstructorsMembership from the list's size, hands the list to AddList and
    // stores the result through the vector adapter. A null list throws NullPointerException at
    // size().
    public void setInstructorsMembership(ArrayList<InstructorsMembership> instructorsMemberships) {
        InstructorsMembership InstructorsMembership = new InstructorsMembership(instructorsMemberships.size());
        InstructorsMembership.AddList(instructorsMemberships);
        SetInstructorsMembership(InstructorsMembership);
    }
}
