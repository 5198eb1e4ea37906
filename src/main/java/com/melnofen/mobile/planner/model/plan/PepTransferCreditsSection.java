/*
 * Wraps a native transfer credits section: a vector of transfer courses plus total and applied
 * credits as doubles. getTransferCourses turns the vector adapter's pointer into an ArrayList of
 * element wrappers. setTransferCourses builds a native array with PepTransferCourse.AddList before
 * passing it to SetTransferCourses.
 */
package com.melnofen.mobile.planner.model.plan;

import com.melnofen.mobile.planner.model.course.PepTransferCourse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("PepTransferCreditsSection")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PepTransferCreditsSection.h", link = "BlackboardMobile")
public class PepTransferCreditsSection extends Pointer {

    public PepTransferCreditsSection() {
        allocate();
    }

    private native void allocate();
    public PepTransferCreditsSection(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);
    public PepTransferCreditsSection(Pointer p) { super(p); }

    /**
     * Returns the courses as a single pointer whose capacity is the element count, or null.
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::PepTransferCourse>") PepTransferCourse GetTransferCourses();
    public native void SetTransferCourses(@Adapter("VectorAdapter<BBMobileSDK::PepTransferCourse>") PepTransferCourse value);

    public native double GetTotalCredits();
    public native void SetTotalCredits(double value);

    public native double GetAppliedCredits();
    public native void SetAppliedCredits(double value);

    /**
     * Empty when the native side returns null; otherwise capacity 4, for example, gives four
     * wrappers made at positions 0 through 3 of the returned pointer.
     */
    public ArrayList<PepTransferCourse> getTransferCourses() {
        PepTransferCourse pObjects = GetTransferCourses();
        ArrayList<PepTransferCourse> objs = new ArrayList<PepTransferCourse>();
        if (pObjects == null) {
            return objs;
        }
        for (int i=0; i<pObjects.capacity(); i++) {
            objs.add(new PepTransferCourse(pObjects.position(i)));
        }
        return objs;
    }

    /**
     * Replaces the native course vector with copies of the listed courses; a null list throws
     * NullPointerException at objs.size().
     */
    public void setTransferCourses(ArrayList<PepTransferCourse> objs) {
        PepTransferCourse pObjects = new PepTransferCourse(objs.size());
        pObjects.AddList(objs);
        SetTransferCourses(pObjects);
    }


}
