/*
 * Holds one highlighted institutional program and a plan action code next to the shared module
 * type and location. It converts to and from a native ModuleProgramHighlight.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModuleProgramHighlight;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;

public class ModuleProgramHighlightBean extends DiscoverModuleBaseBean {
    private InstitutionalProgramBean data;
    /**
     * An int code copied through unchanged in both directions. It is 0 unless set or read from a
     * non-null, non-isNull() native module.
     */
    private int planAction;

    public ModuleProgramHighlightBean() {
    }

    public InstitutionalProgramBean getData() {
        return data;
    }

    public int getPlanAction() {
        return planAction;
    }

    public void setData(InstitutionalProgramBean data) {
        this.data = data;
    }

    public void setPlanAction(int planAction) {
        this.planAction = planAction;
    }

    public ModuleProgramHighlightBean(ModuleProgramHighlight moduleProgramHighlightNative) {
        super(moduleProgramHighlightNative);
        // After super has copied type and location, the program data is wrapped only when present
        // and not isNull(). planAction is copied whenever the module itself is usable.
        if (moduleProgramHighlightNative != null && !moduleProgramHighlightNative.isNull())
        {
            if (moduleProgramHighlightNative.GetData() != null && !moduleProgramHighlightNative.GetData().isNull())
            {
                this.data = new InstitutionalProgramBean(moduleProgramHighlightNative.GetData());
            }
            this.planAction = moduleProgramHighlightNative.GetPlanAction();
        }
    }

    @Override
    public ModuleProgramHighlight toNativeObject()
    {
        ModuleProgramHighlight moduleProgramHighlightNative = new ModuleProgramHighlight();
        moduleProgramHighlightNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleProgramHighlightNative.SetLocation(this.getLocation().toNativeObject());
        }
        // Null data leaves the native data unset.
        if (this.getData() != null)
        {
            moduleProgramHighlightNative.SetData(this.getData().toNativeObject());
        }
        // Written unconditionally, so a bean never given a plan action sends 0.
        moduleProgramHighlightNative.SetPlanAction(this.getPlanAction());
        return moduleProgramHighlightNative;
    }
}
