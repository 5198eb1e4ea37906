/*
 * Pairs a native plan list response, which holds a vector of plan groups, with a list of
 * PlanGroupBean objects that exists only in Java. getPlanGroups and setPlanGroups move data across
 * the native vector adapter. The bean list lives only in this wrapper and is never filled from or
 * written to the native groups.
 */
package com.melnofen.mobile.planner.model.plan;

import com.melnofen.mobile.planner.model.plan.bean.PlanGroupBean;
import com.melnofen.mobile.models.shared.SharedBaseResponse;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("PlanListResponse")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PlanListResponse.h", link = "BlackboardMobile")
public class PlanListResponse extends SharedBaseResponse {

    /**
     * Null until setPlanGroupBeans runs; the getter returns that same list instance, not a copy.
     */
    private ArrayList<PlanGroupBean> planGroupBeans;

    public PlanListResponse() {
        allocate();
    }

    private native void allocate();
    public PlanListResponse(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);
    public PlanListResponse(Pointer p) { super(p); }

    public native @Adapter("VectorAdapter<BBMobileSDK::PlanGroup>") PlanGroup GetPlanGroups();
    public native void SetPlanGroups(@Adapter("VectorAdapter<BBMobileSDK::PlanGroup>") PlanGroup value);

    public ArrayList<PlanGroupBean> getPlanGroupBeans() {
        return planGroupBeans;
    }

    public void setPlanGroupBeans(ArrayList<PlanGroupBean> planGroupBeans) {
        this.planGroupBeans = planGroupBeans;
    }

    /**
     * Returns an empty list when the native groups are null; otherwise one PlanGroup wrapper per
     * element, made at positions 0 up to capacity minus one.
     */
    public ArrayList<PlanGroup> getPlanGroups() {
        PlanGroup pObjects = GetPlanGroups();
        ArrayList<PlanGroup> objs = new ArrayList<PlanGroup>();
        if (pObjects == null) {
            return objs;
        }
        for (int i=0; i<pObjects.capacity(); i++) {
            objs.add(new PlanGroup(pObjects.position(i)));
        }
        return objs;
    }

    /**
     * Builds a native PlanGroup array sized to the list, copies each group in with AddList, and
     * passes it to SetPlanGroups; a null list throws NullPointerException.
     */
    public void setPlanGroups(ArrayList<PlanGroup> objs) {
        PlanGroup pObjects = new PlanGroup(objs.size());
        pObjects.AddList(objs);
        SetPlanGroups(pObjects);
    }


}
