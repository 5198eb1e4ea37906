/*
 * Binds the native PepTransferCourse, a PepCourse subtype that adds an equivalent course. Every
 * inherited property is redeclared as a native override, so calls, even through a PepCourse
 * reference, dispatch to the bindings declared on this class. AddList and put fill an array of
 * transfer courses slot by slot from Java objects, and the applied-plans helpers convert the plan
 * vector as PepCourse does.
 */
package com.melnofen.mobile.planner.model.course;

import com.melnofen.mobile.planner.model.classes.PepClass;
import com.melnofen.mobile.planner.model.plan.Plan;

import java.util.ArrayList;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PepTransferCourse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/course/PepTransferCourse.h", link="BlackboardMobile")
public class PepTransferCourse extends PepCourse { 
    public PepTransferCourse() { allocate(); }
    public PepTransferCourse(int size) { allocateArray(size); }
    public PepTransferCourse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    // The list's type is PepCourse's, which this overrides; its elements must be PepTransferCourse.
    @Override
    public void AddList(List<? extends PepCourse> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same object moved to slot i, typed as PepTransferCourse
            // through its generic return.
            PepTransferCourse slot = position(i);
            // The cast picks the PepTransferCourse overload of put over PepCourse's, so the
            // transfer type's own assignment runs; an element of another PepCourse type throws
            // ClassCastException here.
            slot.put((PepTransferCourse) list.get(i));
        }
        position(0);
    }

    /**
     * Overloads rather than overrides PepCourse's put, because the parameter type differs; a call
     * with a PepCourse argument reaches the base assignment instead.
     */
    public native @Name("operator =") @ByRef PepTransferCourse put(@ByRef PepTransferCourse other);
    @Override @Adapter("VectorAdapter<BBMobileSDK::Plan>") public native Plan GetAppliedPlans();
    @Override public native void SetAppliedPlans(@Adapter("VectorAdapter<BBMobileSDK::Plan>") Plan vec);
    @Override public native boolean GetIsFaded();
    @Override public native void SetIsFaded(boolean e);
    @Override public native double GetCredits();
    @Override public native void SetCredits(double e);
    @Override @StdString public native String GetName();
    @Override public native void SetName(@StdString String e);
    @Override @SmartPtr(retType="BBMobileSDK::PepClass") public native PepClass GetEnrolledClass();
    @Override @SmartPtr(paramType="BBMobileSDK::PepClass") public native void SetEnrolledClass(PepClass e);
    @Override @StdString public native String GetColor();
    @Override public native void SetColor(@StdString String e);
    @Override @StdString public native String GetDepartment();
    @Override public native void SetDepartment(@StdString String e);
    @Override @StdString public native String GetCatalogNo();
    @Override public native void SetCatalogNo(@StdString String e);
    @Override @StdString public native String GetId();
    @Override public native void SetId(@StdString String e);
    @Override @StdString public native String GetDescription();
    @Override public native void SetDescription(@StdString String e);
    
    /**
     * Held through a smart pointer typed as the base PepCourse, so the setter accepts any
     * PepCourse wrapper.
     */
    @SmartPtr(retType="BBMobileSDK::PepCourse") public native PepCourse GetEquivalentCourse();
    @SmartPtr(paramType="BBMobileSDK::PepCourse") public native void SetEquivalentCourse(PepCourse e);

    @Override
    public ArrayList<Plan> getAppliedPlans() {
        Pointer plansPointer = GetAppliedPlans();
        ArrayList<Plan> plans = new ArrayList<>();
        if (plansPointer == null) {
            return plans;
        }

        for(int i = 0; i < plansPointer.capacity(); i++) {
            plans.add(new Plan(plansPointer.position(i)));
        }
        return plans;
    }

    @Override
    public void setAppliedPlans(ArrayList<Plan> plans) {
        // Sized straight from plans.size(), so an empty list gives a zero-length native Plan array
        // before AddList and the vector setter run.
        Plan plansPointer = new Plan(plans.size());
        plansPointer.AddList(plans);
        SetAppliedPlans(plansPointer);
    }
}
