/*
 * Wraps a native CourseSet holding an id, a name, a required number and a vector of AptClass
 * courses. getCourses and setCourses convert between that raw native vector and a Java ArrayList.
 * AddList and put let an array of CourseSet objects be filled from Java before it is handed to a
 * native vector setter.
 */
package com.melnofen.mobile.models.apt.course;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("CourseSet")
@Namespace("BBMobileSDK")
@Platform(include="deviceapis/models/apt/course/CourseSet.h", link="BlackboardMobile")
public class CourseSet extends Pointer {

    public CourseSet() {
        allocate();
    }

    public CourseSet(Pointer p) {
        super(p);
    }

    public CourseSet(int size) {
        allocateArray(size);
    }

    @StdString public native String GetId();
    public native void SetId(@StdString String id);
    @StdString public native String GetName();
    public native void SetName(@StdString String name);

    /**
     * The vector adapter returns a pointer to the elements with capacity equal to the vector's
     * size, and getCourses uses that capacity as its loop bound.
     */
    @Adapter("VectorAdapter<BBMobileSDK::AptClass>")
    public native AptClass GetCourses();

    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>") AptClass courses);

    /**
     * Sizes a native AptClass array to the list, fills it through AddList and passes it to the
     * native setter; a null list throws NullPointerException at size().
     */
    public void setCourses(ArrayList<AptClass> courses) {
        AptClass aptClassObj = new AptClass(courses.size());
        aptClassObj.AddList(courses);
        SetCourses(aptClassObj);
    }

    /**
     * Each entry wraps the same native array with its position moved to index i, so a vector of 3
     * courses yields wrappers at positions 0, 1 and 2; a null native result gives an empty list.
     */
    public ArrayList<AptClass> getCourses() {
        AptClass aptClassObj = GetCourses();
        ArrayList<AptClass> courses = new ArrayList<>();
        if (aptClassObj != null) {
            for (int i = 0; i < aptClassObj.capacity(); i++) {
                courses.add(new AptClass(aptClassObj.position(i)));
            }
        }
        return courses;
    }


    public native int GetRequiredNumber();
    public native void SetRequiredNumber(int requiredNumber);
    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CourseSet> list) {
        for (int i = 0; i < list.size(); i++) {
            CourseSet slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native copy assignment operator, applied to the element at this wrapper's
     * current position, and returns this wrapper.
     */
    public native @Name("operator =") @ByRef CourseSet put(@ByRef CourseSet other);
}
