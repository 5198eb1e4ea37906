/*
 * Adds an ordered list of career beans to the shared module type and location. It is filled from a
 * native ModuleCareer and converted back into a new one, with each career converted individually
 * in both directions.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Career;
import com.melnofen.mobile.planner.model.discover.ModuleCareer;

import java.util.ArrayList;

public class ModuleCareerBean extends DiscoverModuleBaseBean {
    /**
     * Both constructors start this as an empty list, but setCareers can replace it with null, and
     * toNativeObject accepts that.
     */
    private ArrayList<CareerBean> careers;

    public ModuleCareerBean()
    {
        this.careers = new ArrayList<CareerBean>();
    }

    public ArrayList<CareerBean> getCareers()
    {
        return this.careers;
    }

    public void setCareers(ArrayList<CareerBean> careers)
    {
        this.careers = careers;
    }

    @Override
    public ModuleCareer toNativeObject()
    {
        ModuleCareer moduleCareerNative = new ModuleCareer();
        moduleCareerNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleCareerNative.SetLocation(this.getLocation().toNativeObject());
        }
        // A null or empty list leaves the native careers unset instead of giving them an empty
        // list.
        if (this.getCareers() != null && this.getCareers().size() > 0)
        {
            ArrayList<Career> careersNative = new ArrayList<Career>();
            for (int i=0; i< this.getCareers().size(); i++)
            {
                // Null entries are skipped, so the native list can be shorter. Three beans with
                // one null give two native careers, in their original order.
                if (this.getCareers().get(i) != null)
                {
                    careersNative.add(this.getCareers().get(i).toNativeObject());
                }
            }
            moduleCareerNative.setCareers(careersNative);

        }
        return moduleCareerNative;
    }

    public ModuleCareerBean(ModuleCareer moduleCareer)
    {
        super(moduleCareer);
        this.careers = new ArrayList<CareerBean>();
        if (moduleCareer != null && !moduleCareer.isNull())
        {
            // Each native career is wrapped in a new CareerBean in source order. When the native
            // careers are absent or isNull(), the list stays empty, never null.
            if (moduleCareer.GetCareers() != null && !moduleCareer.GetCareers().isNull())
            {
                ArrayList <Career> careers = moduleCareer.getCareers();
                for (Career career : careers) {
                    CareerBean careerTemp = new CareerBean(career);
                    this.careers.add(careerTemp);
                }
            }

        }
    }
}
