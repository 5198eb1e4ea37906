/*
 * Holds a single highlighted career next to the shared module type and location, converting it to
 * and from a native ModuleCareerHighlight.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModuleCareerHighlight;

public class ModuleCareerHighlightBean extends DiscoverModuleBaseBean {
    /**
     * Null after the no-argument constructor, or when the native module had no data or an isNull()
     * one.
     */
    private CareerBean data;

    public ModuleCareerHighlightBean() {
    }

    public CareerBean getData() {
        return data;
    }

    public void setData(CareerBean data) {
        this.data = data;
    }

    public ModuleCareerHighlightBean(ModuleCareerHighlight moduleCareerHighlightNative) {
        // super copies type and location first. The data is then wrapped only when present and not
        // isNull().
        super(moduleCareerHighlightNative);
        if (moduleCareerHighlightNative != null && !moduleCareerHighlightNative.isNull())
        {
            if (moduleCareerHighlightNative.GetData() != null && !moduleCareerHighlightNative.GetData().isNull())
            {
                this.data = new CareerBean(moduleCareerHighlightNative.GetData());
            }
        }
    }

    @Override
    public ModuleCareerHighlight toNativeObject()
    {
        ModuleCareerHighlight moduleCareerHighlightNative = new ModuleCareerHighlight();
        moduleCareerHighlightNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleCareerHighlightNative.SetLocation(this.getLocation().toNativeObject());
        }
        // Null data leaves the native data unset, so an empty highlight stays empty across a round
        // trip.
        if (this.getData() != null)
        {
            moduleCareerHighlightNative.SetData(this.getData().toNativeObject());
        }

        return moduleCareerHighlightNative;
    }
}
