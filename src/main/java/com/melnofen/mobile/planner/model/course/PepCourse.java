/*
 * Binds the native PepCourse through JavaCPP. Scalar and string properties map one to one onto
 * native getters and setters, the enrolled class is shared through a smart pointer, and applied
 * plans travel as a native vector. getAppliedPlans and setAppliedPlans convert that vector to and
 * from an ArrayList of Plan wrappers, and AddList with put fills a native course array from Java
 * objects.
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

@Name("PepCourse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/course/PepCourse.h", link="BlackboardMobile")
public class PepCourse extends Pointer { 
    public PepCourse() { allocate(); }
    public PepCourse(int size) { allocateArray(size); }
    public PepCourse(Pointer p) { super(p); }

    private native void allocate();
    private native void allocateArray(int size); 

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends PepCourse> list) {
        for (int i = 0; i < list.size(); i++) {
            PepCourse slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef PepCourse put(@ByRef PepCourse other);
    @Adapter("VectorAdapter<BBMobileSDK::Plan>") public native Plan GetAppliedPlans();
    public native void SetAppliedPlans(@Adapter("VectorAdapter<BBMobileSDK::Plan>") Plan vec);
    public native boolean GetIsFaded();
    public native void SetIsFaded(boolean e);
    public native double GetCredits();
    public native void SetCredits(double e);
    @StdString public native String GetName();
    public native void SetName(@StdString String e);
    @SmartPtr(retType="BBMobileSDK::PepClass") public native PepClass GetEnrolledClass();
    @SmartPtr(paramType="BBMobileSDK::PepClass") public native void SetEnrolledClass(PepClass e);
    @StdString public native String GetColor();
    public native void SetColor(@StdString String e);
    @StdString public native String GetDepartment();
    public native void SetDepartment(@StdString String e);
    @StdString public native String GetCatalogNo();
    public native void SetCatalogNo(@StdString String e);
    @StdString public native String GetId();
    public native void SetId(@StdString String e);
    @StdString public native String GetDescription();
    public native void SetDescription(@StdString String e);

    /**
     * Builds one Plan wrapper per element below capacity(), each copied from the pointer moved to
     * index i; a null vector gives an empty list.
     */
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

    /**
     * Sizes a native Plan array to the list length, for example 2 slots for two plans, passes the
     * list to its AddList and hands the array to the vector setter.
     */
    public void setAppliedPlans(ArrayList<Plan> plans) {
        Plan[] plansArray = new Plan[plans.size()];
        plansArray = plans.toArray(plansArray);
        Plan plansPointer = new Plan(plansArray.length);
        plansPointer.AddList(plans);
        SetAppliedPlans(plansPointer);
    }
}
