/*
 * Wraps a native plan group with an int group type, a group name string and a vector of plans.
 * getPlans and setPlans convert that vector to and from an ArrayList of Plan. AddList and put let
 * PlanListResponse.setPlanGroups build a native PlanGroup array from a list.
 */
package com.melnofen.mobile.planner.model.plan;

import java.util.ArrayList;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PlanGroup")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PlanGroup.h", link = "BlackboardMobile")
public class PlanGroup extends Pointer {

    public PlanGroup() {
        allocate();
    }

    private native void allocate();
    /**
     * Allocates size groups in one array; the buffer AddList fills must have at least as many
     * slots as the list.
     */
    public PlanGroup(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends PlanGroup> list) {
        for (int i = 0; i < list.size(); i++) {
            PlanGroup slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Native copy assignment into the group at this pointer's position; AddList calls it once per
     * slot.
     */
    public native @Name("operator =") @ByRef PlanGroup put(@ByRef PlanGroup other);
    public PlanGroup(Pointer p) { super(p); }

    /**
     * Group type is a raw int passed through unchanged.
     */
    public native int GetGroupType();
    public native void SetGroupType(int value);

    public native @StdString String GetGroupName();
    public native void SetGroupName(@StdString String value);

    public native @Adapter("VectorAdapter<BBMobileSDK::Plan>") Plan GetPlans();
    public native void SetPlans(@Adapter("VectorAdapter<BBMobileSDK::Plan>") Plan value);

    /**
     * Returns an empty list when the native plans are null; otherwise one Plan per element, so
     * capacity 2 yields wrappers at positions 0 and 1.
     */
    public ArrayList<Plan> getPlans() {
        Plan pObjects = GetPlans();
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
     * Each listed plan is copied into a fresh native array with AddList before SetPlans is called;
     * a null list throws NullPointerException at objs.size().
     */
    public void setPlans(ArrayList<Plan> objs) {
        Plan pObjects = new Plan(objs.size());
        pObjects.AddList(objs);
        SetPlans(pObjects);
    }


}
