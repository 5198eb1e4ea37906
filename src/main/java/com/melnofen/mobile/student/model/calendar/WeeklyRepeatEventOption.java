/*
 * Binds the native WeeklyRepeatEventOption to the RepeatEventOption Java type, redeclaring each
 * inherited accessor as native so that calls resolve against the weekly C++ class. It adds no
 * fields of its own, and WeeklyRepeatEventOptionBean reads and writes it only through these
 * inherited accessors.
 */
package com.melnofen.mobile.student.model.calendar;

import com.melnofen.mobile.models.student.calendar.RepeatEventOption;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "student/model/calendar/WeeklyRepeatEventOption.h", link = "BlackboardMobile")
@Name("WeeklyRepeatEventOption")
@Namespace("BBMobileSDK")
public class WeeklyRepeatEventOption extends RepeatEventOption {
    public WeeklyRepeatEventOption() {
        allocate();
    }

    /**
     * Wraps existing native memory without allocating, unlike the no-arg constructor, which
     * allocates one object, and the int one, which allocates an array of size objects.
     */
    public WeeklyRepeatEventOption(Pointer p) {
        super(p);
    }

    public WeeklyRepeatEventOption(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @Override
    public native long GetEndDate();

    @Override
    public native int GetFrequency();

    @Override
    public native @StdString String GetId();

    @Override
    public native int GetNumOfOccurrenceToEnd();

    @Override
    public native int GetRepeatEventType();

    @Override
    public native void SetEndDate(long endDate);

    @Override
    public native void SetFrequency(int frequency);

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native void SetNumOfOccurrenceToEnd(int numOfOccurrenceToEnd);

    @Override
    public native void SetRepeatEventType(int repeatEventType);
}
