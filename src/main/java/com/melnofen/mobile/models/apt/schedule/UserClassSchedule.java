/*
 * Binds a native user class-schedule record through JavaCPP, exposing an id and two schedule index
 * strings. Each string converts to and from a native std::string through @StdString. No state is
 * kept on the Java side: every getter and setter reads or writes the native object directly.
 */
package com.melnofen.mobile.models.apt.schedule;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("UserClassSchedule") @Namespace("BBMobileSDK") @Platform(include = "deviceapis/models/apt/schedule/UserClassSchedule.h", link="BlackboardMobile")
public class UserClassSchedule extends Pointer {
    public UserClassSchedule() { allocate(); }
    public UserClassSchedule(int size) { allocateArray(size); }
    /**
     * Wraps memory that is already allocated without allocating anything new. This is how an
     * object returned from native code is viewed.
     */
    public UserClassSchedule(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetId();
    public native @StdString String GetSelectedCourseScheduleIdx();
    public native @StdString String GetRegisterCourseScheduleIdx();

    public native void SetId(@StdString String id);
    public native void SetSelectedCourseScheduleIdx(@StdString String selectedCourseScheduleIdx);
    public native void SetRegisterCourseScheduleIdx(@StdString String registerCourseScheduleIdx);
}
