/*
 * Binds a native calendar group holding an int group type and a vector of outline objects. Objects
 * are written as a plain CourseOutlineObject vector but read back through the wrapper vector, each
 * wrapper slot converted by ObjectWrapperUtil. AddList and put let a Java array of groups be
 * filled by native assignment, which is how CourseCalendar passes groups as a vector.
 */
package com.melnofen.mobile.shared.model.course;

import com.melnofen.mobile.shared.model.outline.CourseOutlineObject;
import com.melnofen.mobile.shared.model.outline.CourseOutlineObjectWrapper;
import com.melnofen.mobile.shared.utils.ObjectWrapperUtil;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "shared/model/course/CourseCalendarGroup.h" , link = "BlackboardMobile")
@Name("CourseCalendarGroup")
@Namespace("BBMobileSDK")
public class CourseCalendarGroup extends Pointer {
    public CourseCalendarGroup() { allocate(); }
    public CourseCalendarGroup(int size) { allocateArray(size); }
    public CourseCalendarGroup(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);


    /**
     * The only outline setter here takes plain objects, while getCourseOutlineObjects reads
     * through GetOutlineObjectWrappers.
     */
    public native void SetCourseOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObject>") CourseOutlineObject value);
    @Adapter("VectorAdapter<BBMobileSDK::CourseOutlineObjectWrapper>") public native CourseOutlineObjectWrapper GetOutlineObjectWrappers();
    public native int GetGroupType();
    public native void SetGroupType(int value);



    /**
     * Never returns null; one converted object per wrapper slot, in vector order.
     */
    public ArrayList<CourseOutlineObject> getCourseOutlineObjects() {
        Pointer p = GetOutlineObjectWrappers();
        ArrayList<CourseOutlineObject> list =  new  ArrayList<CourseOutlineObject>();
        if(p!= null) {
            for(int i = 0;i<p.capacity();i++) {
                list.add(ObjectWrapperUtil.getCourseOutlineObject(p.position(i)));
            }
        }
        return list;
    }
    /**
     * Allocates list.size() native objects, fills them with AddList and passes the array as the
     * new vector; list must not be null.
     */
    public void setCourseOutlineObjects(ArrayList<CourseOutlineObject> list) {
        CourseOutlineObject wrapper = new CourseOutlineObject(list.size());
        wrapper.AddList(list);
        SetCourseOutlineObjects(wrapper);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseCalendarGroup> list) {
        // i indexes native slots directly, so the list must not hold more entries than this array
        // was allocated with.
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this object moved to slot i, so the assignment below lands in
            // that slot.
            CourseCalendarGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * C++ copy assignment into the slot at the current position, with both sides passed and
     * returned by reference.
     */
    public native @Name("operator =") @ByRef CourseCalendarGroup put(@ByRef CourseCalendarGroup other);
}
