/*
 * Wraps a native schedule-section object through JavaCPP so Java code can read and write its
 * status, schedule index and list of class schedules. There are three ways to get an instance:
 * allocate one native object, allocate a native array of a given size, or wrap an existing
 * pointer. Class schedules cross the boundary as a native array passed through a vector adapter.
 * The list setter copies Java elements into a newly allocated array before handing it over, and
 * the list getter walks the returned array by position. AddList and put let callers fill an array
 * of sections in the same way.
 */
package com.melnofen.mobile.models.apt.schedule;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("ScheduleSection") @Namespace("BBMobileSDK") @Platform(include = "deviceapis/models/apt/schedule/ScheduleSection.h", link="BlackboardMobile")
public class ScheduleSection extends Pointer {
    public ScheduleSection() { allocate(); }
    public ScheduleSection(int size) { allocateArray(size); }
    public ScheduleSection(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * A null list throws NullPointerException at size(). The array is sized exactly to the list,
     * so three schedules give a three-slot array that is filled in order before the native setter
     * receives it.
     */
    public void setClassSchedules(ArrayList<ClassSchedule> schedulesList) {
        ClassSchedule classSchedules = new ClassSchedule(schedulesList.size());
        classSchedules.AddList(schedulesList);
        SetClassSchedules(classSchedules);
    }

    public ArrayList<ClassSchedule> getClassSchedules() {
        ClassSchedule classSchedules = GetClassSchedules();
        ArrayList<ClassSchedule> schedulesList = new ArrayList<ClassSchedule>();
        // A null native result yields an empty list rather than null. Otherwise each of the
        // capacity() slots is wrapped as its own element, so a capacity of 2 gives elements
        // viewing positions 0 and 1.
        if (classSchedules != null)
            for (int i = 0; i < classSchedules.capacity(); i++)
                schedulesList.add(new ClassSchedule(classSchedules.position(i)));
        return schedulesList;
    }

    public native @Adapter("VectorAdapter<BBMobileSDK::ClassSchedule>") ClassSchedule GetClassSchedules();
    public native int GetStatus();
    public native @StdString String GetScheduleIdx();

    public native void SetClassSchedules(@Adapter("VectorAdapter<BBMobileSDK::ClassSchedule>") ClassSchedule classSchedules);
    public native void SetStatus(int status);
    public native void SetScheduleIdx(@StdString String scheduleIdx);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ScheduleSection> list) {
        for (int i = 0; i < list.size(); i++) {
            ScheduleSection slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native assignment operator, so the slot receives a copy of the other object's
     * contents. The slot itself is returned by reference.
     */
    public native @Name("operator =") @ByRef ScheduleSection put(@ByRef ScheduleSection other);
}
