/*
 * Wraps a native BBMobileSDK::CurriculumMember, which carries scalar fields and a vector of
 * PepCourse objects. getCourses wraps each course in the native vector, and setCourses copies a
 * Java list into a new PepCourse array through PepCourse's AddList before handing it to
 * SetCourses. Built with a size, it also acts as the array that CurriculumGroup.setMembers fills.
 */
package com.melnofen.mobile.planner.model.program;

import com.melnofen.mobile.planner.model.course.PepCourse;

import java.util.ArrayList;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Platform(include = "planner/model/program/CurriculumMember.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK") @Name("CurriculumMember")
public class CurriculumMember extends Pointer {
    public CurriculumMember(Pointer p) { super(p); }
    public CurriculumMember(int size) {
        allocateArray(size);
    }
    public CurriculumMember() {
        allocate();
    }
    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends CurriculumMember> list) {
        for (int i = 0; i < list.size(); i++) {
            CurriculumMember slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the C++ copy assignment, taking and returning references. This is how AddList copies
     * the contents of each list entry into its own slot.
     */
    public native @Name("operator =") @ByRef CurriculumMember put(@ByRef CurriculumMember other);

    public native int GetType();

    public native int GetRequiredCourseNumber();

    public native
    @StdString
    String GetDescription();


    public native double GetTotalCredits();

    public native
    @Adapter("VectorAdapter<BBMobileSDK::PepCourse>")
    PepCourse GetCourses();

    public ArrayList<PepCourse> getCourses() {
        // A null native result gives an empty list. Otherwise one PepCourse wrapper is made per
        // element, up to the pointer's capacity().
        Pointer pointer = GetCourses();
        ArrayList<PepCourse> list = new ArrayList<>();
        if (pointer == null)
            return list;
        for (int i = 0; i < pointer.capacity(); i++) {
            // position(i) returns the same pointer after moving it, and the new wrapper copies
            // that state. With two courses the wrappers address indices 0 and 1.
            list.add(new PepCourse(pointer.position(i)));
        }
        return list;
    }

    public native void SetType(int type);

    public native void SetRequiredCourseNumber(int requiredCourseNumber);

    public native void SetDescription(@StdString String description);

    public native void SetTotalCredits(double totalCredits);

    public native void SetCourses(
            @Adapter("VectorAdapter<BBMobileSDK::PepCourse>")
            PepCourse pepCourses);

    public void setCourses(ArrayList<PepCourse> pepCourses) {
        // The PepCourse array has exactly as many slots as the list. A null list throws at size()
        // before anything native is touched.
        PepCourse pointer = new PepCourse(pepCourses.size());
        pointer.AddList(pepCourses);
        SetCourses(pointer);
    }

}
