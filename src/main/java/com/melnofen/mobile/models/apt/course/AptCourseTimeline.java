/*
 * Java binding to a native course timeline that holds a list of courses, a list of classes, a term
 * enrolment and a total credit count. Scalar and single-object fields go straight through native
 * getters and setters. Each list pair converts between ArrayList and a native vector: the setter
 * fills a sized native array and the getter wraps each element of the result. AddList and the
 * native assignment operator let a list of timelines be packed into an array of this type, as the
 * timeline response's setter does.
 */
package com.melnofen.mobile.models.apt.course;

import com.melnofen.mobile.models.apt.academicplan.ProgramEnrolment;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * AptCourseTimeline is class which represents the timeline for course schedule
 */
@Name("AptCourseTimeline")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/course/AptCourseTimeline.h", link = "BlackboardMobile")
public class AptCourseTimeline extends Pointer {

    public AptCourseTimeline() { allocate(); }

    public AptCourseTimeline(Pointer p) {
        super(p);
    }

    public AptCourseTimeline(int size) {
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The array is sized to the list, so every slot is filled by AptCourse.AddList before
     * SetCourses passes it through the vector adapter. A null list throws NullPointerException.
     */
    public void setCourses(ArrayList<AptCourse> courses) {
        AptCourse aptCourse = new AptCourse(courses.size());
        aptCourse.AddList(courses);

        this.SetCourses(aptCourse);
    }

    public ArrayList<AptCourse> getCourses() {
        AptCourse aptCourse = this.GetCourses();
        ArrayList<AptCourse> courses = new ArrayList<AptCourse>();
        if (aptCourse != null) {
            // One wrapper per element: position(i) moves the returned array, and the wrapper
            // copies that offset. A null result gives an empty list.
            for (int i = 0; i < aptCourse.capacity(); i++) {
                courses.add(new AptCourse(aptCourse.position(i)));
            }
        }

        return courses;
    }

    /**
     * Same packing as setCourses, applied to the class list.
     */
    public void setClasses(ArrayList<AptClass> classes) {
        AptClass aptClass = new AptClass(classes.size());
        aptClass.AddList(classes);

        this.SetClasses(aptClass);
    }

    public ArrayList<AptClass> getClasses() {
        AptClass aptClass = this.GetClasses();
        ArrayList<AptClass> classes = new ArrayList<AptClass>();
        if (aptClass != null) {
            for (int i = 0; i < aptClass.capacity(); i++) {
                classes.add(new AptClass(aptClass.position(i)));
            }
        }

        return classes;
    }

    /**
     * Gets list of AptCourse
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::AptCourse>")
    AptCourse GetCourses();

    /**
     * Sets list of AptCourse
     */
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::AptCourse>")
                                  AptCourse value);

    /**
     * Gets list of AptClass
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::AptClass>")
    AptClass GetClasses();

    /**
     * Sets list of AptClass
     */
    public native void SetClasses(@Adapter("VectorAdapter<BBMobileSDK::AptClass>")
                                  AptClass value);

    /**
     * Gets Term
     */
    public native @SmartPtr(retType = "BBMobileSDK::ProgramEnrolment")
    ProgramEnrolment GetTerm();

    /**
     * Sets Term
     */
    @SmartPtr(paramType = "BBMobileSDK::ProgramEnrolment")
    public native void SetTerm(ProgramEnrolment value);

    /**
     * Gets TotalCredits
     */
    public native double GetTotalCredits();

    /**
     * Sets TotalCredits
     */
    public native void SetTotalCredits(double value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AptCourseTimeline> list) {
        // Example: with a list of three timelines and an array of capacity 3, slots 0, 1 and 2
        // receive copies of list items 0, 1 and 2.
        for (int i = 0; i < list.size(); i++) {
            AptCourseTimeline slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native copy assignment, so the element at this wrapper's current position takes
     * the other object's contents, and that same element is returned by reference.
     */
    public native @Name("operator =") @ByRef AptCourseTimeline put(@ByRef AptCourseTimeline other);
}
