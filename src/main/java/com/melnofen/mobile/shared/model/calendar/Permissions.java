/*
 * Wraps a native permissions object of six boolean flags: create, delete and modify for
 * institution events and for course events. Each flag is read and written through its own native
 * getter and setter. Schedule holds one of these as a smart pointer.
 */
package com.melnofen.mobile.shared.model.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("Permissions")
@Namespace("BBMobileSDK")
@Platform(include = {
    "shared/model/calendar/Permissions.h" }, link = "BlackboardMobile")
public class Permissions extends Pointer {
    // Wraps an existing native object without allocating.
    public Permissions(Pointer p) {
        super(p);
    }

    // Allocates a native array of size permission objects.
    public Permissions(int size) {
        allocateArray(size);
    }

    public Permissions() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetCreateInstitutionEvent();

    public native void SetCreateInstitutionEvent(boolean input);

    public native boolean GetDeleteInstitutionEvent();

    public native void SetDeleteInstitutionEvent(boolean input);

    public native boolean GetModifyInstitutionEvent();

    public native void SetModifyInstitutionEvent(boolean input);

    public native boolean GetCreateCourseEvent();

    public native void SetCreateCourseEvent(boolean input);

    public native boolean GetDeleteCourseEvent();

    public native void SetDeleteCourseEvent(boolean input);

    public native boolean GetModifyCourseEvent();

    public native void SetModifyCourseEvent(boolean input);
}
