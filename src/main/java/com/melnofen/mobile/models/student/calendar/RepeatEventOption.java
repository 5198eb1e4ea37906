/*
 * Exposes a native C++ repeat-rule object to Java through JavaCPP. Each getter and setter calls
 * straight into the native instance, so the values live in native memory rather than in Java
 * fields. The beans in the bean package copy these values to and from plain Java objects.
 */
package com.melnofen.mobile.models.student.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform( include = "deviceapis/models/student/calendar/RepeatEventOption.h" , link = "BlackboardMobile" )
@Namespace("BBMobileSDK")
@Name("RepeatEventOption")
public class RepeatEventOption extends Pointer {
    /**
     * Allocates one new native instance, which this pointer then refers to.
     */
    public RepeatEventOption() { allocate(); }
    public RepeatEventOption(int size) { allocateArray(size); }
    /**
     * Wraps an existing native object without allocating, for values returned by other native
     * calls.
     */
    public RepeatEventOption(Pointer p) { super(p); }

    @StdString
    public native String GetId();
    public native void SetId(@StdString String value);

    public native int GetRepeatEventType();
    public native void SetRepeatEventType(int value);

    public native int GetFrequency();
    public native void SetFrequency(int value);

    public native long GetEndDate();
    public native void SetEndDate(long value);

    public native int GetNumOfOccurrenceToEnd();
    public native void SetNumOfOccurrenceToEnd(int value);

    private native void allocate();
    private native void allocateArray(int size);
}
