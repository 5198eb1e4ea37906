/*
 * Adds an ordered list of people beans to the shared module type and location. It converts each
 * entry to or from the native People type, building a native ModulePeople in toNativeObject and
 * reading one in its constructor.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModulePeople;
import com.melnofen.mobile.planner.model.discover.People;

import java.util.ArrayList;

public class ModulePeopleBean extends DiscoverModuleBaseBean {

    /**
     * Empty after either constructor; setPeoples can put null here, and toNativeObject guards
     * against it.
     */
    private ArrayList<PeopleBean> peoples;

    public ModulePeopleBean()
    {
        this.peoples = new ArrayList<PeopleBean>();
    }

    public ArrayList<PeopleBean> getPeoples()
    {
        return this.peoples;
    }

    public void setPeoples(ArrayList<PeopleBean> peoples)
    {
        this.peoples = peoples;
    }

    public ModulePeopleBean(ModulePeople modulePeople) {
        super(modulePeople);
        // Created before any check, so a null or isNull() module leaves an empty list rather than
        // null.
        this.peoples = new ArrayList<PeopleBean>();
        if (modulePeople != null && !modulePeople.isNull())
        {
            if (modulePeople.GetPeoples() != null && !modulePeople.GetPeoples().isNull())
            {
                // Each native entry becomes a new PeopleBean in the same order. That bean may hold
                // neither interviewee nor video if the native parts are empty.
                ArrayList <People> peoples = modulePeople.getPeoples();
                for (People people : peoples) {
                    PeopleBean peopleTemp = new PeopleBean(people);
                    this.peoples.add(peopleTemp);
                }
            }
        }
    }

    @Override
    public ModulePeople toNativeObject()
    {
        ModulePeople modulePeopleNative = new ModulePeople();
        modulePeopleNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            modulePeopleNative.SetLocation(this.getLocation().toNativeObject());
        }
        // With a null or empty list, no list is set on the native module at all.
        if (this.getPeoples() != null && this.getPeoples().size() > 0)
        {
            ArrayList<People> peoplesNative = new ArrayList<People>();
            for (int i=0; i< this.getPeoples().size(); i++)
            {
                // Null entries are left out, so the native list can be shorter than the bean list:
                // three entries with one null give two.
                if (this.getPeoples().get(i) != null)
                {
                    peoplesNative.add(this.getPeoples().get(i).toNativeObject());
                }
            }
            modulePeopleNative.setPeoples(peoplesNative);
        }
        return modulePeopleNative;
    }
}
