/*
 * Binds the native CourseCalendar, which holds a vector of calendar groups, an int next-due day
 * and a single next-due outline item. Groups convert between the native vector and an ArrayList
 * the same way as in Course, while the next-due item crosses as a shared pointer and is exposed in
 * Java as a CourseOutlineObjectBean.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Platform(include = "shared/model/course/CourseCalendar.h" , link = "BlackboardMobile")
@Name("CourseCalendar")
@Namespace("BBMobileSDK")
public class CourseCalendar extends Pointer {
    public CourseCalendar() { allocate(); }
    public CourseCalendar(int size) { allocateArray(size); }
    public CourseCalendar(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    @Adapter("VectorAdapter<BBMobileSDK::CourseCalendarGroup>") public native CourseCalendarGroup GetCourseCalendarGroups();
    public native void SetCourseCalendarGroups(@Adapter("VectorAdapter<BBMobileSDK::CourseCalendarGroup>") CourseCalendarGroup value);

    public native int GetNextDueDay();
    public native void SetNextDueDay(int value);
    @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject") public native CourseOutlineObject GetTheNextDueItem();
    @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject") public native void SetTheNextDueItem(CourseOutlineObject value);


    /**
     * Returns an empty list rather than null when no vector comes back, otherwise one
     * CourseCalendarGroup view per slot, in order.
     */
    public ArrayList<CourseCalendarGroup> getCourseCalendarGroups() {
        Pointer p = GetCourseCalendarGroups();
        ArrayList<CourseCalendarGroup> list =  new  ArrayList<CourseCalendarGroup>();
        if(p!= null) {
            for(int i = 0;i<p.capacity();i++) {
                list.add(new CourseCalendarGroup(p.position(i)));
            }
        }
        return list;
    }

    /**
     * Allocates list.size() native groups, copies each one in with CourseCalendarGroup.AddList,
     * then hands the array to the vector setter; list must not be null.
     */
    public void setCourseCalendarGroups(ArrayList<CourseCalendarGroup> list) {
        CourseCalendarGroup wrapper = new CourseCalendarGroup(list.size());
        wrapper.AddList(list);
        SetCourseCalendarGroups(wrapper);
    }

    public CourseOutlineObjectBean getTheNextDueItem() {
        CourseOutlineObject object = GetTheNextDueItem();
        // A missing native item maps to null instead of an empty bean.
        return (object != null) ? CourseOutlineObjectBean.newInstance(object): null;
    }

    public void setTheNextDueItem(CourseOutlineObjectBean bean) {
        // bean must not be null; its native object is stored through the shared-pointer setter.
        SetTheNextDueItem(bean.toNativeObject());
    }
}
