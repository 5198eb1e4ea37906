/*
 * Wraps a native academic plan so Java code can read and replace its academic terms, enrolled
 * plans, transfer credits section and enroll status. The native getters and setters pass vectors
 * through the VectorAdapter and single objects through the smart pointer adapter. The lower-case
 * methods turn those vector pointers into ArrayLists and back. Getting a list builds one wrapper
 * per element of the returned pointer. Setting a list copies each element into a fresh native
 * array before the native setter receives it.
 */
package com.melnofen.mobile.planner.model.plan;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("PepAcademicPlan")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PepAcademicPlan.h", link = "BlackboardMobile")
public class PepAcademicPlan extends Pointer {

    public PepAcademicPlan() {
        allocate();
    }

    private native void allocate();
    /**
     * Allocates size native plans in one array; the term and plan setters use the matching
     * constructors of the element types to build the buffer they fill.
     */
    public PepAcademicPlan(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);
    /**
     * Wraps an existing native address without allocating, the way the list getters wrap each
     * element.
     */
    public PepAcademicPlan(Pointer p) { super(p); }

    /**
     * Returns the terms vector as a single pointer whose capacity is the element count, or null;
     * getAcademicTerms splits it into per-element wrappers.
     */
    public native @Adapter("VectorAdapter<BBMobileSDK::PepAcademicTerm>") PepAcademicTerm GetAcademicTerms();
    public native @Adapter("VectorAdapter<BBMobileSDK::Plan>") Plan GetEnrolledPlans();
    public native void SetAcademicTerms(@Adapter("VectorAdapter<BBMobileSDK::PepAcademicTerm>") PepAcademicTerm value);
    public native void SetEnrolledPlans(@Adapter("VectorAdapter<BBMobileSDK::Plan>") Plan value);

    public native @SmartPtr(retType = "BBMobileSDK::PepTransferCreditsSection") PepTransferCreditsSection GetTransferCoursesSection();
    public native @SmartPtr(paramType = "BBMobileSDK::PepTransferCreditsSection") void SetTransferCoursesSection(PepTransferCreditsSection value);

    /**
     * Enroll status is a raw int passed through unchanged.
     */
    public native int GetEnrollStatus();
    public native void SetEnrollStatus(int value);

    /**
     * Returns an empty list when the native side yields null; otherwise one wrapper per element,
     * made after the returned pointer's position is moved to i, so capacity 3 gives wrappers at
     * positions 0, 1 and 2.
     */
    public ArrayList<PepAcademicTerm> getAcademicTerms() {
        PepAcademicTerm pObjects = GetAcademicTerms();
        ArrayList<PepAcademicTerm> objs = new ArrayList<PepAcademicTerm>();
        if (pObjects == null) {
            return objs;
        }
        for (int i=0; i<pObjects.capacity(); i++) {
            objs.add(new PepAcademicTerm(pObjects.position(i)));
        }
        return objs;
    }

    public ArrayList<Plan> getEnrolledPlans() {
        Plan pObjects = GetEnrolledPlans();
        ArrayList<Plan> objs = new ArrayList<Plan>();
        if (pObjects == null) {
            return objs;
        }
        for (int i=0; i<pObjects.capacity(); i++) {
            objs.add(new Plan(pObjects.position(i)));
        }
        return objs;
    }

    /**
     * A null list throws NullPointerException at objs.size(); an empty list yields a zero-size
     * array before SetAcademicTerms is called.
     */
    public void setAcademicTerms(ArrayList<PepAcademicTerm> objs) {
        PepAcademicTerm pObjects = new PepAcademicTerm(objs.size());
        pObjects.AddList(objs);
        SetAcademicTerms(pObjects);
    }

    public void setEnrolledPlans(ArrayList<Plan> objs) {
        Plan pObjects = new Plan(objs.size());
        pObjects.AddList(objs);
        SetEnrolledPlans(pObjects);
    }


}
