/*
 * Wraps a native class schedule entry through JavaCPP: a shared-pointer course plus a string id, a
 * schedule index and a course index. Each is read and written through native calls with
 * std::string conversion. AddList and the native copy assignment let a Java list be copied into a
 * native array built with the int constructor, ready for a vector setter on an owning object.
 */
package com.melnofen.mobile.models.apt.schedule;

import com.melnofen.mobile.models.apt.course.AptClass;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("ClassSchedule")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassSchedule.h", link = "BlackboardMobile")
public class ClassSchedule extends Pointer {
    public ClassSchedule() {
        super();
        allocate();
    }

    public ClassSchedule(final Pointer p) {
        super(p);
    }

    /**
     * Allocates arraySize default-constructed native elements, and AddList then overwrites them in
     * order.
     */
    public ClassSchedule(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::AptClass")
    public native AptClass GetCourse(); @SmartPtr(paramType = "BBMobileSDK::AptClass") public native void SetCourse(AptClass pp); // Course Object

    @StdString public native String GetId(); public native void SetId(@StdString String id);
    @StdString public native String GetScheduleIdx(); public native void SetScheduleIdx(@StdString String scheduleIdx);
    @StdString public native String GetCourseIdx(); public native void SetCourseIdx(@StdString String courseIdx);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ClassSchedule> list) {
        for (int i = 0; i < list.size(); i++) {
            ClassSchedule slot = position(i);
            slot.put(list.get(i));
        }
        // Resetting keeps later native calls on this object aimed at element 0 rather than at the
        // last element written.
        position(0);
    }

    public native @Name("operator =") @ByRef ClassSchedule put(@ByRef ClassSchedule other);
}
