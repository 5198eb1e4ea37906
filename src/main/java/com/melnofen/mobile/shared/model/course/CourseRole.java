/*
 * Binds a native course role with string id, identifier, role availability and role bucket fields
 * plus an int sort order, all read and written straight through native accessors with no Java-side
 * state.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("CourseRole")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/course/CourseRole.h", link = "BlackboardMobile")
public class CourseRole extends Pointer {

    public CourseRole() {
        this.allocate();
    }

    public CourseRole(Pointer p) {
        super(p);
    }

    public CourseRole(int size) {
        this.allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native  @StdString String GetId();
    public native  @StdString String GetIdentifier();
    public native  @StdString String GetRoleAvailability();

    public native void SetId(@StdString String id);
    public native void SetIdentifier(@StdString String identifier);
    public native void SetRoleAvailability(@StdString String roleAvailability);
    public native @StdString String GetRoleBucket();
    public native void  SetRoleBucket(@StdString String roleBucket);
    public native int  GetSortOrder();
    public native void SetSortOrder(int sortOrder);
}
