/*
 * Adds an ordered list of institutional program beans from the program model to the shared module
 * type and location. The list is filled from a native ModuleProgram, and toNativeObject converts
 * each bean back into an InstitutionalProgram.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModuleProgram;
import com.melnofen.mobile.planner.model.program.InstitutionalProgram;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;

import java.util.ArrayList;

public class ModuleProgramBean extends DiscoverModuleBaseBean {
    /**
     * Holds beans from the program package rather than the discover package. It is empty after
     * either constructor, but setPrograms can store null.
     */
    private ArrayList<InstitutionalProgramBean> programs;

    public ModuleProgramBean()
    {
        this.programs = new ArrayList<InstitutionalProgramBean>();
    }

    public ArrayList<InstitutionalProgramBean> getPrograms()
    {
        return this.programs;
    }

    public void setPrograms(ArrayList<InstitutionalProgramBean> programs)
    {
        this.programs = programs;
    }

    public ModuleProgramBean(ModuleProgram moduleProgram) {
        super(moduleProgram);
        // Made before the native checks, so a null or isNull() module yields an empty list, not
        // null.
        this.programs = new ArrayList<InstitutionalProgramBean>();
        if (moduleProgram != null && !moduleProgram.isNull())
        {
            if (moduleProgram.GetPrograms() != null && !moduleProgram.GetPrograms().isNull())
            {
                // Each native program is wrapped in a new InstitutionalProgramBean in source
                // order. Absent or isNull() native programs add nothing.
                ArrayList <InstitutionalProgram> programs = moduleProgram.getPrograms();
                for (InstitutionalProgram program : programs) {
                    InstitutionalProgramBean programTemp = new InstitutionalProgramBean(program);
                    this.programs.add(programTemp);
                }
            }
        }
    }

    @Override
    public ModuleProgram toNativeObject()
    {
        ModuleProgram moduleProgramNative = new ModuleProgram();
        moduleProgramNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleProgramNative.SetLocation(this.getLocation().toNativeObject());
        }
        // A null or empty list skips setPrograms entirely, leaving the native module's programs as
        // a new ModuleProgram has them.
        if (this.getPrograms() != null && this.getPrograms().size() > 0)
        {
            ArrayList<InstitutionalProgram> programsNative = new ArrayList<InstitutionalProgram>();
            for (int i=0; i< this.getPrograms().size(); i++)
            {
                // Null beans are dropped, so the native list has one entry per non-null bean, in
                // the original order: five beans with two nulls give three programs.
                if (this.getPrograms().get(i) != null)
                {
                    programsNative.add(this.getPrograms().get(i).toNativeObject());
                }
            }
            moduleProgramNative.setPrograms(programsNative);

        }
        return moduleProgramNative;
    }
}
