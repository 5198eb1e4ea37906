/*
 * Wraps one demand bean together with the shared module type and location, converting it to and
 * from a native ModuleDemand.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModuleDemand;

public class ModuleDemandBean extends DiscoverModuleBaseBean {

    /**
     * Null unless set, or unless the native module held a demand that is present and not isNull().
     */
    private DemandBean demand;

    public ModuleDemandBean()
    {
    }

    public DemandBean getDemand()
    {
        return this.demand;
    }

    public void setDemand(DemandBean demand)
    {
        this.demand = demand;
    }

    public ModuleDemandBean(ModuleDemand demand) {
        super(demand);
        // Type and location are already copied by super. A missing or isNull() native demand
        // leaves this field null.
        if (demand != null && !demand.isNull()) {
            if (demand.GetDemand() != null && !demand.GetDemand().isNull()) {
                this.demand = new  DemandBean(demand.GetDemand());
            }

        }


    }

    @Override
    public ModuleDemand toNativeObject()
    {
        ModuleDemand moduleDemandNative = new ModuleDemand();
        moduleDemandNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleDemandNative.SetLocation(this.getLocation().toNativeObject());
        }
        // The native demand is set only when the bean has one; otherwise the native module keeps
        // whatever a new ModuleDemand starts with.
        if (this.getDemand() != null)
        {
            moduleDemandNative.SetDemand(this.getDemand().toNativeObject());
        }
        return moduleDemandNative;
    }
}
