package com.melnofen.mobile.models.student.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * JavaCPP peer of BBMobileSDK::CourseArrangement, with day of week, start and end time, building
 * and room. Course.setCourseArrangement fills only building and room.
 */
@Namespace("BBMobileSDK")
@Name("CourseArrangement")
@Platform(include = "deviceapis/models/student/course/CourseArrangement.h",link = "BlackboardMobile")
public class CourseArrangement extends Pointer {
    public CourseArrangement() { allocate(); }
    private native void allocate();
    public CourseArrangement(Pointer p) { super(p); }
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
}
