/*
 * Mirrors a native schedule section as a Java bean holding a list of class-schedule beans, a
 * status code and a schedule index. The native-object constructor reads the class schedules
 * through ScheduleSection.getClassSchedules, which wraps each slot of the native array.
 * toNativeObject does the reverse through ScheduleSection.setClassSchedules, which copies the
 * converted schedules into a new native array.
 */
package com.melnofen.mobile.models.apt.schedule.bean;

import com.melnofen.mobile.models.apt.schedule.ClassSchedule;
import com.melnofen.mobile.models.apt.schedule.ScheduleSection;

import java.util.ArrayList;

public class ScheduleSectionBean {

    private ArrayList<ClassScheduleBean> classSchedules = new ArrayList<ClassScheduleBean>();
    private int status;
    private String scheduleIdx;

    public ScheduleSectionBean() {
    }

    /**
     * A null or null-address pointer leaves the schedule list empty, status 0 and scheduleIdx
     * null.
     */
    public ScheduleSectionBean(ScheduleSection nativeObject) {
        if (nativeObject == null || nativeObject.isNull())
            return;
        // GetClassSchedules is called here to test for presence. getClassSchedules then calls it
        // again and turns each of the array's capacity() slots into a ClassSchedule, which this
        // loop converts to a bean.
        if (nativeObject.GetClassSchedules() != null && !nativeObject.GetClassSchedules().isNull()) {
            for (ClassSchedule item : nativeObject.getClassSchedules()) {
                ClassScheduleBean obj = new ClassScheduleBean(item);
                this.classSchedules.add(obj);
            }
        }
        this.status = nativeObject.GetStatus();
        this.scheduleIdx = nativeObject.GetScheduleIdx();
    }

    public void setClassSchedules(ArrayList<ClassScheduleBean> classSchedules) {
        this.classSchedules = classSchedules;
    }

    public ArrayList<ClassScheduleBean> getClassSchedules() {
        return this.classSchedules;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setScheduleIdx(String scheduleIdx) {
        this.scheduleIdx = scheduleIdx;
    }

    public String getScheduleIdx() {
        return this.scheduleIdx;
    }

    public ScheduleSection toNativeObject() {
        ScheduleSection __nObj = new ScheduleSection();

        // An empty list skips setClassSchedules entirely, so no zero-size native array is
        // allocated. Null entries are dropped, so three beans with one null produce a two-slot
        // array.
        if (getClassSchedules() != null && getClassSchedules().size() > 0) {
            ArrayList<ClassSchedule> __vectorList = new ArrayList<ClassSchedule>();
            for (int i = 0; i < getClassSchedules().size(); i++) {
                if (getClassSchedules().get(i) != null)
                    __vectorList.add(getClassSchedules().get(i).toNativeObject());
            }
            __nObj.setClassSchedules(__vectorList);
        }
        __nObj.SetStatus(getStatus());
        __nObj.SetScheduleIdx(getScheduleIdx());

        return __nObj;
    }
}
