/*
 * Wraps a native academic term: a term reached by smart pointer, an int timeline state, vectors of
 * degrees and courses, and total and applied credits as doubles. The list accessors convert
 * between the vector adapters and ArrayLists. AddList and put let this class also serve as the
 * element buffer when a term list is written, as PepAcademicPlan.setAcademicTerms does.
 */
package com.melnofen.mobile.planner.model.plan;

import com.melnofen.mobile.planner.model.course.PepCourse;

import java.util.ArrayList;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PepAcademicTerm")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PepAcademicTerm.h", link = "BlackboardMobile")
public class PepAcademicTerm extends Pointer {

    public PepAcademicTerm() {
        allocate();
    }

    private native void allocate();
    /**
     * Allocates size native terms in one array; AddList expects an array made this way, with at
     * least as many slots as the list has items.
     */
    public PepAcademicTerm(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends PepAcademicTerm> list) {
        for (int i = 0; i < list.size(); i++) {
            PepAcademicTerm slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Bound to the native copy assignment: copies other into the element at this pointer's current
     * position and returns that element, which is how AddList fills each slot.
     */
    public native @Name("operator =") @ByRef PepAcademicTerm put(@ByRef PepAcademicTerm other);
    /**
     * Wraps an existing native address without allocating; getCourses and getDegrees wrap elements
     * through the matching constructors of PepCourse and PepDegree.
     */
    public PepAcademicTerm(Pointer p) { super(p); }

    public native @SmartPtr(retType = "BBMobileSDK::PepTerm") PepTerm GetTerm();
    public native @SmartPtr(paramType = "BBMobileSDK::PepTerm") void SetTerm(PepTerm value);

    public native int GetTimelineState();
    public native void SetTimelineState(int value);

    public native @Adapter("VectorAdapter<BBMobileSDK::PepDegree>") PepDegree GetDegrees();
    public native void SetDegrees(@Adapter("VectorAdapter<BBMobileSDK::PepDegree>") PepDegree value);

    public native @Adapter("VectorAdapter<BBMobileSDK::PepCourse>") PepCourse GetCourses();
    public native void SetCourses(@Adapter("VectorAdapter<BBMobileSDK::PepCourse>") PepCourse value);

    /**
     * Credits are doubles, so fractional amounts pass through as they are.
     */
    public native double GetTotalCredits();
    public native void SetTotalCredits(double value);

    public native double GetAppliedCredits();
    public native void SetAppliedCredits(double value);

    /**
     * Yields an empty list when the native courses are null; otherwise one PepCourse per element
     * up to capacity, each made after the returned pointer's position moves to i, so two courses
     * give wrappers at positions 0 and 1.
     */
    public ArrayList<PepCourse> getCourses() {
        PepCourse pObjects = GetCourses();
        ArrayList<PepCourse> objs = new ArrayList<PepCourse>();
        if (pObjects == null) {
            return objs;
        }
        for (int i=0; i<pObjects.capacity(); i++) {
            objs.add(new PepCourse(pObjects.position(i)));
        }
        return objs;
    }

    public ArrayList<PepDegree> getDegrees() {
        PepDegree pObjects = GetDegrees();
        ArrayList<PepDegree> objs = new ArrayList<PepDegree>();
        if (pObjects == null) {
            return objs;
        }
        for (int i=0; i<pObjects.capacity(); i++) {
            objs.add(new PepDegree(pObjects.position(i)));
        }
        return objs;
    }

    /**
     * Builds a native PepCourse array sized to the list, copies each course in with AddList, then
     * passes it to SetCourses; a null list throws NullPointerException at objs.size().
     */
    public void setCourses(ArrayList<PepCourse> objs) {
        PepCourse pObjects = new PepCourse(objs.size());
        pObjects.AddList(objs);
        SetCourses(pObjects);
    }

    public void setDegrees(ArrayList<PepDegree> objs) {
        PepDegree pObjects = new PepDegree(objs.size());
        pObjects.AddList(objs);
        SetDegrees(pObjects);
    }


}
