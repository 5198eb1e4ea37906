/*
 * Wraps a native enrollment record through JavaCPP so Java code can read and set its course, id,
 * enroll date and two integer status fields, each getter and setter calling straight into the
 * native object. Objects come from one of three constructors: a fresh native object, a view over
 * existing memory, or a native array. AddList fills that array by copy assignment before an owning
 * object passes it to a vector setter.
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

@Name("ClassEnrollment")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/schedule/ClassEnrollment.h", link = "BlackboardMobile")
public class ClassEnrollment extends Pointer {
    /**
     * Calls the native default constructor, so this Java object owns newly allocated native
     * memory.
     */
    public ClassEnrollment() {
        super();
        allocate();
    }

    /**
     * Wraps memory allocated elsewhere, and no native constructor runs.
     */
    public ClassEnrollment(final Pointer p) {
        super(p);
    }

    public ClassEnrollment(final int arraySize) {
        allocateArray(arraySize);
    }

    private native void allocate();

    private native void allocateArray(final int arraySize);

    @SmartPtr(retType = "BBMobileSDK::AptClass")
    public native AptClass GetCourse(); @SmartPtr(paramType = "BBMobileSDK::AptClass") public native void SetCourse(AptClass pp); // Course Object

    @StdString public native String GetId(); public native void SetId(@StdString String id);
    public native long GetEnrollDate(); public native void SetEnrollDate(long enrollDate);

    // Enroll Status and Error Messages
    public native int GetEnrollStatus(); public native void SetEnrollStatus(int status);
    public native int GetEnrollErrorStatus(); public native void SetEnrollErrorStatus(int errorStatus);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ClassEnrollment> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same object moved to index i, so put writes into element i
            // rather than into a new wrapper.
            ClassEnrollment slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ClassEnrollment put(@ByRef ClassEnrollment other);
}
