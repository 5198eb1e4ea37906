/*
 * Base binding for native course outline entries, exposing id, outline type code, title, view URL,
 * created date, course and local object state through native getter/setter pairs. AddList and put
 * let Java fill a native array of these objects, so a Java list can become a contiguous native
 * array.
 */
package com.melnofen.mobile.models.student.outline;

import com.melnofen.mobile.models.student.course.Course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("CourseOutlineObject")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/CourseOutlineObject.h", link = "BlackboardMobile")
public class CourseOutlineObject extends Pointer {

    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    public native int GetCourseOutLineType();

    public native void SetCourseOutLineType(int courseOutlineTypeObject);

    public native @StdString String GetTitle();

    public native void SetTitle(@StdString String title);

    public native @StdString String GetViewUrl();

    public native void SetViewUrl(@StdString String viewUrl);

    public native long GetCreatedDate();

    public native void SetCreatedDate(long createdDate);

    @SmartPtr(retType = "BBMobileSDK::Course") public native Course GetCourse();

    @SmartPtr(paramType = "BBMobileSDK::Course") public native void SetCourse(Course course);

    public native int GetLocalObjectState();

    public native void SetLocalObjectState(int localObjectStateObject);

    public CourseOutlineObject(Pointer p) { super(p); }
    public CourseOutlineObject() { allocate(); }
    private native void allocate();
    public CourseOutlineObject(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseOutlineObject> list) {
        // Precondition: this object was made with the int constructor for at least list.size()
        // elements. With two items, slot 0 receives the first and slot 1 the second.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this object's own position and returns this same object, so slot
            // is not a new wrapper; put then writes the element at index i.
            CourseOutlineObject slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Bound to the C++ copy assignment operator, which assigns other to the element at the current
     * position.
     */
    public native @Name("operator =") @ByRef CourseOutlineObject put(@ByRef CourseOutlineObject other);
}
