/*
 * Wraps a native course membership record. It holds string ids for the membership, course, data
 * source and user, a role string and a course role object, flags for availability, roster, email
 * and hidden, an enrollment date, a card color index and the member's profile details. Every
 * accessor is a direct native call. Strings pass through standard-string conversion, and the role
 * and profile objects pass through smart pointers. The int constructor and AddList build native
 * arrays of memberships that vector setters take.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.profile.ProfileDetails;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("InstructorsMembership")
@Namespace("BBMobileSDK")
@Platform(
        include = {
                "shared/model/course/CourseRole.h",
                "shared/model/profile/ProfileDetails.h",
                "shared/model/course/InstructorsMembership.h"
        },
        link = "BlackboardMobile")
public class InstructorsMembership extends Pointer {

    public InstructorsMembership() {
        allocate();
    }

    // Allocates n native records in one array; AddList then fills them.
    public InstructorsMembership(int n) {
        allocateArray(n);
    }

    // Wraps an existing native address without allocating anything.
    public InstructorsMembership(Pointer p) {
        super(p);
    }

    private native void allocate();
    private native void allocateArray(int n);

    // Each string getter returns a new Java String converted from the native standard string.
    @StdString
    public native String GetId();

    @StdString
    public native String GetCourseId();

    @StdString
    public native String GetDataSourceId();

    @StdString
    public native String GetUserId();

    @StdString
    public native String GetRole();

    public native boolean GetIsAvailable();

    public native boolean GetIncludedInRoster();

    public native boolean GetReceiveEmail();

    // Returned through the native smart-pointer type. The wrapper can have a null address, so
    // check isNull() before using it.
    @SmartPtr(retType = "BBMobileSDK::CourseRole")
    public native com.melnofen.mobile.shared.model.course.CourseRole GetCourseRole();

    // The enrollment date is stored and returned as a string, not as a parsed date.
    @StdString
    public native String  GetEnrollmentDate();

    public native void SetId(@StdString String id);

    public native void SetCourseId(@StdString String courseId);

    public native void SetDataSourceId(@StdString String id);

    public native void SetUserId(@StdString String userId);

    public native void SetRole(@StdString String role);

    public native void SetIsAvailable(boolean isAvailable);

    public native void SetIncludedInRoster(boolean included);

    public native void SetReceiveEmail(boolean receiveEmail);

    @SmartPtr(paramType = "BBMobileSDK::CourseRole")
    public native void SetCourseRole(com.melnofen.mobile.shared.model.course.CourseRole courseRole);

    public native void SetEnrollmentDate(@StdString String enrollmentDate);

    public native boolean GetUserHasHidden();

    public native void SetUserHasHidden(boolean hidden);

    // Stored and returned as given; no range check is done here.
    public native int GetCourseCardColorIndex();

    public native void SetCourseCardColorIndex(int colorInt);

    @SmartPtr(retType = "BBMobileSDK::ProfileDetails")
    public native com.melnofen.mobile.shared.model.profile.ProfileDetails GetUser();

    @SmartPtr(paramType = "BBMobileSDK::ProfileDetails")
    public native void SetUser(com.melnofen.mobile.shared.model.profile.ProfileDetails user);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends InstructorsMembership> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same wrapper moved to slot i, so put copies into that slot.
            InstructorsMembership slot = position(i);
            slot.put(list.get(i));
        }
        // Resets to slot 0 so a vector setter that reads from the current position sees the whole
        // array.
        position(0);
    }

    // Binds the native copy assignment. It copies into the slot at the current position and
    // returns that slot.
    public native @Name("operator =") @ByRef InstructorsMembership put(@ByRef InstructorsMembership other);
}
