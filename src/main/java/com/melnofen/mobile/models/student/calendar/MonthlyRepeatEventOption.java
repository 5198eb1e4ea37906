/*
 * Binds a native monthly repeat rule that extends RepeatEventOption with a repeat-by type and a
 * start day. The remaining accessors (id, occurrence count, end date, repeat type, frequency) are
 * redeclared natives over the parent's members.
 */
package com.melnofen.mobile.models.student.calendar;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(
        include = {"deviceapis/models/student/calendar/MonthlyRepeatEventOption.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("MonthlyRepeatEventOption")
public class MonthlyRepeatEventOption extends RepeatEventOption {

    // Allocates one native monthly rule; the Pointer constructor wraps existing memory without
    // allocating.
    public MonthlyRepeatEventOption() {
        allocate();
    }

    public MonthlyRepeatEventOption(Pointer p) {
        super(p);
    }

    public MonthlyRepeatEventOption(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // METHODS


    public native int GetRepeatByType();

    public native void SetRepeatByType(int repeatByType);

    public native int GetStartDay();

    public native void SetStartDay(int startDay);

    // Redeclared so JavaCPP emits bindings that call these on the native MonthlyRepeatEventOption
    // type rather than through the parent class's binding.
    @Override
    @StdString
    public native String GetId();

    @Override
    public native void SetId(@StdString String id);

    @Override
    public native int GetNumOfOccurrenceToEnd();

    @Override
    public native void SetNumOfOccurrenceToEnd(int numOfOccurrenceToEnd);

    @Override
    public native long GetEndDate();

    @Override
    public native void SetEndDate(long endDate);

    @Override
    public native int GetRepeatEventType();

    @Override
    public native void SetRepeatEventType(int repeatEventType);

    @Override
    public native int GetFrequency();

    @Override
    public native void SetFrequency(int frequency);

}
