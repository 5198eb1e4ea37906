/*
 * Adds an ordered list of major beans to the shared module type and location. The list is filled
 * from a native ModuleMajor one major at a time, and toNativeObject builds a new native list the
 * same way.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.Major;
import com.melnofen.mobile.planner.model.discover.ModuleMajor;

import java.util.ArrayList;

public class ModuleMajorBean extends DiscoverModuleBaseBean {
    /**
     * Begins as an empty list in both constructors; setMajors may store null, which toNativeObject
     * checks for.
     */
    private ArrayList<MajorBean> majors;

    public ModuleMajorBean()
    {
        this.majors = new ArrayList<MajorBean>();
    }

    public ArrayList<MajorBean> getMajors()
    {
        return this.majors;
    }

    public void setMajors(ArrayList<MajorBean> majors)
    {
        this.majors = majors;
    }

    public ModuleMajorBean(ModuleMajor moduleMajor) {
        super(moduleMajor);
        // Set before the native checks, so a null or isNull() module still gives an empty list.
        this.majors = new ArrayList<MajorBean>();
        if (moduleMajor != null && !moduleMajor.isNull())
        {
            if (moduleMajor.GetMajors() != null && !moduleMajor.GetMajors().isNull())
            {
                // Each native major is wrapped in a new MajorBean, keeping the source order.
                // Absent or isNull() native majors leave the list empty.
                ArrayList <Major> majors = moduleMajor.getMajors();
                for (Major major : majors) {
                    MajorBean majorTemp = new MajorBean(major);
                    this.majors.add(majorTemp);
                }
            }
        }
    }

    @Override
    public ModuleMajor toNativeObject()
    {
        ModuleMajor moduleMajorNative = new ModuleMajor();
        moduleMajorNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleMajorNative.SetLocation(this.getLocation().toNativeObject());
        }
        // Nothing is set on the native module when the list is null or empty, so the native majors
        // keep their initial state.
        if (this.getMajors() != null && this.getMajors().size() > 0)
        {
            ArrayList<Major> majorsNative = new ArrayList<Major>();
            for (int i=0; i< this.getMajors().size(); i++)
            {
                // Null beans are skipped instead of converted, so four beans with two nulls yield
                // two native majors.
                if (this.getMajors().get(i) != null)
                {
                    majorsNative.add(this.getMajors().get(i).toNativeObject());
                }
            }
            moduleMajorNative.setMajors(majorsNative);
        }
        return moduleMajorNative;
    }
}
