/*
 * Wraps a native plan with a string id, name, description and enrolled date, an institutional
 * program and enrolled date format reached through smart pointers, and int degree and enroll
 * status fields. Plan also acts as its own array type. The int constructor, AddList and put let
 * PepAcademicPlan and PlanGroup build the native array they pass to their vector setters, while
 * their getters wrap each element with the Pointer constructor.
 */
package com.melnofen.mobile.planner.model.plan;

import com.melnofen.mobile.planner.model.calendar.DateFormat;
import com.melnofen.mobile.planner.model.program.InstitutionalProgram;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Plan")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/Plan.h", link = "BlackboardMobile")
public class Plan extends Pointer {

    public Plan() {
        allocate();
    }

    private native void allocate();
    /**
     * Allocates size plans in one native array; AddList needs at least as many slots as the list
     * it copies.
     */
    public Plan(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Plan> list) {
        for (int i = 0; i < list.size(); i++) {
            Plan slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native copy assignment, so the plan at this pointer's position receives a copy
     * of other rather than sharing it.
     */
    public native @Name("operator =") @ByRef Plan put(@ByRef Plan other);
    /**
     * Wraps an existing address, such as element i of a plans vector, without allocating.
     */
    public Plan(Pointer p) { super(p); }

    public native @StdString String GetId();
    public native void SetId(@StdString String value);

    public native @StdString String GetName();
    public native void SetName(@StdString String value);

    public native @SmartPtr(retType = "BBMobileSDK::InstitutionalProgram") InstitutionalProgram GetProgram();
    public native @SmartPtr(paramType = "BBMobileSDK::InstitutionalProgram") void SetProgram(InstitutionalProgram value);

    /**
     * Degree and enroll status are raw ints passed through unchanged.
     */
    public native int GetDegree();
    public native void SetDegree(int value);

    public native @StdString String GetDescription();
    public native void SetDescription(@StdString String value);

    /**
     * The enrolled date is a string kept apart from its DateFormat; setting one here does not
     * touch the other.
     */
    public native @StdString String GetEnrolledDate();
    public native void SetEnrolledDate(@StdString String value);

    public native @SmartPtr(retType = "BBMobileSDK::DateFormat") DateFormat GetEnrolledDateFormat();
    public native @SmartPtr(paramType = "BBMobileSDK::DateFormat") void SetEnrolledDateFormat(DateFormat value);

    public native int GetEnrollStatus();
    public native void SetEnrollStatus(int value);


}
