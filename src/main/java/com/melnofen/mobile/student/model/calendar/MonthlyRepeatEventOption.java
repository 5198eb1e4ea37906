/*
 * Binds the native MonthlyRepeatEventOption to the RepeatEventOption Java type, overriding the
 * inherited accessors with native methods so calls on this type reach the monthly C++ class. It
 * adds two integer fields, repeat-by type and start day, which MonthlyRepeatEventOptionBean copies
 * in both directions.
 */
package com.melnofen.mobile.student.model.calendar;

import com.melnofen.mobile.models.student.calendar.RepeatEventOption;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "student/model/calendar/MonthlyRepeatEventOption.h", link = "BlackboardMobile")
@Name("MonthlyRepeatEventOption")
@Namespace("BBMobileSDK")
public class MonthlyRepeatEventOption extends RepeatEventOption {
    public MonthlyRepeatEventOption() {
        allocate();
    }

    /**
     * Wraps existing native memory without allocating; the no-arg form allocates one object and
     * the int form a native array.
     */
    public MonthlyRepeatEventOption(Pointer p) {
        super(p);
    }

    public MonthlyRepeatEventOption(int size) {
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

    /**
     * Returns the raw int from the native side; no mapping to named values is done here.
     */
    public native int GetRepeatByType();

    public native int GetStartDay();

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

    public native void SetRepeatByType(int repeatByType);

    public native void SetStartDay(int startDay);
}
