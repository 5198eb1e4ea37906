/*
 * Binds the native weekly repeat-rule class as a Java subtype of RepeatEventOption, so it can be
 * passed wherever a RepeatEventOption is expected. Its accessors are redeclared so that JavaCPP
 * generates calls against the weekly class itself. It adds no accessors of its own.
 */
package com.melnofen.mobile.models.student.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform( include = "deviceapis/models/student/calendar/WeeklyRepeatEventOption.h" , link = "BlackboardMobile" )
@Namespace("BBMobileSDK")
@Name("WeeklyRepeatEventOption")
public class WeeklyRepeatEventOption extends RepeatEventOption {
    public WeeklyRepeatEventOption() { allocate(); }
    public WeeklyRepeatEventOption(int size) { allocateArray(size); }
    /**
     * Wraps an existing native weekly object; the base constructor that takes a Pointer performs
     * no allocation either.
     */
    public WeeklyRepeatEventOption(Pointer p)  { super(p);  }

    @Override
    @StdString
    public native String GetId();
    @Override
    public native void SetId(@StdString String value);

    @Override
    public native int GetRepeatEventType();
    @Override
    public native void SetRepeatEventType(int value);

    @Override
    public native int GetFrequency();
    @Override
    public native void SetFrequency(int value);

    @Override
    public native long GetEndDate();
    @Override
    public native void SetEndDate(long value);

    @Override
    public native int GetNumOfOccurrenceToEnd();
    @Override
    public native void SetNumOfOccurrenceToEnd(int value);

    private native void allocate();
    private native void allocateArray(int size);
}
