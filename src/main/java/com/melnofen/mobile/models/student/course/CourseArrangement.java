/*
 * Binds Java to a native BBMobileSDK CourseArrangement through JavaCPP. It covers day of week,
 * start and end time, building and room, plus a day-of-week list, repeat type, start and end
 * dates, location, interval, day in month and occurrence times. Arrays of it are filled by AddList
 * and passed to the Course arrangement setter.
 */
package com.melnofen.mobile.models.student.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.shared.model.course.CourseArrangementOccurrenceTime;
import org.bytedeco.javacpp.annotation.StdVector;

@Namespace("BBMobileSDK")
@Name("CourseArrangement")
@Platform(include = "deviceapis/models/student/course/CourseArrangement.h",link = "BlackboardMobile")
public class CourseArrangement extends Pointer {
    public CourseArrangement() { allocate(); }
    private native void allocate();
    public CourseArrangement(Pointer p) { super(p); }
    /**
     * Allocates a native array of size default-constructed arrangements;
     * Course.setCourseArrangement uses such an array with AddList.
     */
    public CourseArrangement(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    public native int GetDayOfWeek();
    public native void SetDayOfWeek(int DayOfWeek);

    public native long GetStartTime();
    public native void SetStartTime(long StartTime);

    public native long GetEndTime();
    public native void SetEndTime(long EndTime);

    public native @StdString String GetBuilding();
    public native void SetBuilding(@StdString String Building);

    public native @StdString String GetRoom();
    public native void SetRoom(@StdString String Room);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseArrangement> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same wrapper moved to slot i, so put assigns into element
            // i.
            CourseArrangement slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native operator=, assigning other into the element at this wrapper's current
     * position and returning a wrapper over that element.
     */
    public native @Name("operator =") @ByRef CourseArrangement put(@ByRef CourseArrangement other);

    /**
     * Takes a Java int array, which JavaCPP converts into the std::vector<int> the native setter
     * expects; GetDayOfWeeks converts the vector back into a Java array.
     */
    public native void SetDayOfWeeks(@StdVector int[] value);

    public native void SetRepeatType(int value);

    public native void SetStartDate(long value);

    public native void SetEndDate(long value);

    public native void SetLocation(@StdString String value);

    public native void SetInterval(int value);

    public native void SetDayInMonth(int value);

    /**
     * The occurrence times travel as a native shared pointer of the given type rather than as a
     * raw object.
     */
    @SmartPtr(paramType = "BBMobileSDK::CourseArrangementOccurrenceTime")
    public native void SetOccurrenceTimes(CourseArrangementOccurrenceTime value);

    public native @StdVector int[] GetDayOfWeeks();

    public native int GetRepeatType();

    public native long GetStartDate();

    public native long GetEndDate();

    public native @StdString String GetLocation();

    public native int GetInterval();

    public native int GetDayInMonth();

    @SmartPtr(retType = "BBMobileSDK::CourseArrangementOccurrenceTime")
    public native CourseArrangementOccurrenceTime GetOccurrenceTimes();
}
