/*
 * Wraps a native BBMobileSDK::InstitutionalProgram, which extends BaseProgram with a degree value
 * and a vector of Plan objects. getPlans wraps each element of the native Plan vector, and
 * setPlans copies a Java list into a new Plan array through Plan's AddList before calling
 * SetPlans. Built with a size, it also serves as the array that
 * InstitutionalProgramGroup.setPrograms fills with AddList.
 */
package com.melnofen.mobile.planner.model.program;

import com.melnofen.mobile.planner.model.plan.Plan;

import java.util.ArrayList;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * BaseProgram.h and Plan.h are listed with this class's header so that the generated native code
 * sees the base class and the Plan type used by the vector adapter.
 */
@Platform(include = {
        "planner/model/program/BaseProgram.h",
        "planner/model/plan/Plan.h",
        "planner/model/program/InstitutionalProgram.h"
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")
@Name("InstitutionalProgram")
public class InstitutionalProgram extends BaseProgram {
    public InstitutionalProgram(Pointer p) {
        super(p);
    }

    public InstitutionalProgram(int size) {
        allocateArray(size);
    }

    public InstitutionalProgram() {
        allocate();
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends InstitutionalProgram> list) {
        for (int i = 0; i < list.size(); i++) {
            InstitutionalProgram slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Copy assignment of the native object, both sides by reference. AddList uses it to write each
    // list element into its slot.
    public native @Name("operator =") @ByRef InstitutionalProgram put(@ByRef InstitutionalProgram other);

    // These accessors repeat BaseProgram's, declared here as native methods of this class so the
    // generated bindings call them on BBMobileSDK::InstitutionalProgram.
    public native
    @StdString
    String GetId();

    public native
    @StdString
    String GetName();

    public native
    @StdString
    String GetCip();

    public native
    @StdString
    String GetDepartment();

    public native
    @StdString
    String GetDescription();

    public native int GetCompleteStatus();

    public native void SetId(@StdString String id);

    public native void SetName(@StdString String planId);

    public native void SetCip(@StdString String termId);

    public native void SetDepartment(@StdString String name);

    public native void SetDescription(@StdString String description);

    public native void SetCompleteStatus(int progressStatus);

    public native int GetDegree();

    public native void SetDegree(int degree);

    public native
    @Adapter("VectorAdapter<BBMobileSDK::Plan>")
    Plan GetPlans();


    public ArrayList<Plan> getPlans() {
        // Returns an empty list when the native side gives null. Otherwise it adds one Plan
        // wrapper per element up to capacity(), each copied while the shared pointer sits at that
        // index.
        Pointer pointer = GetPlans();
        ArrayList<Plan> list = new ArrayList<>();
        if (pointer == null)
            return list;
        for (int i = 0; i < pointer.capacity(); i++) {
            list.add(new Plan(pointer.position(i)));
        }
        return list;
    }

    public native void SetPlans(
            @Adapter("VectorAdapter<BBMobileSDK::Plan>")
            Plan plans);

    public void setPlans(ArrayList<Plan> plans) {
        // The Plan array is sized to the list. For three plans, slots 0 to 2 are filled and the
        // array is passed to SetPlans.
        Plan pointer = new Plan(plans.size());
        pointer.AddList(plans);
        SetPlans(pointer);
    }

}
