/*
 * Holds the module type and optional location shared by every discover module bean, and converts
 * between these beans and native DiscoverModuleBase objects. newInstance dispatches on the runtime
 * class of a native module to the matching bean subclass constructor. Each of those constructors
 * first runs the base constructor here to copy type and location. newNativeInstance dispatches the
 * other way, to each subclass's toNativeObject. The subclasses set type and location in their own
 * toNativeObject rather than calling this one, so a new shared field has to be copied in each of
 * them too.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.DiscoverModuleBase;
import com.melnofen.mobile.planner.model.discover.ModuleCareer;
import com.melnofen.mobile.planner.model.discover.ModuleCareerHighlight;
import com.melnofen.mobile.planner.model.discover.ModuleDemand;
import com.melnofen.mobile.planner.model.discover.ModuleJob;
import com.melnofen.mobile.planner.model.discover.ModuleMajor;
import com.melnofen.mobile.planner.model.discover.ModulePeople;
import com.melnofen.mobile.planner.model.discover.ModuleProgram;
import com.melnofen.mobile.planner.model.discover.ModuleProgramHighlight;
import com.melnofen.mobile.planner.model.discover.ModuleSalary;
import com.melnofen.mobile.planner.model.discover.ModuleSkill;

public class DiscoverModuleBaseBean {
    /**
     * Null when the native module had no location or an isNull() one, and after the no-argument
     * constructor. The conversions below check for null before touching it.
     */
    private JobLocationBean location;
    private int moduleType;

    public DiscoverModuleBaseBean()
    {
    }

    public JobLocationBean getLocation()
    {
        return this.location;
    }

    public int getModuleType()
    {
        return this.moduleType;
    }

    public void setLocation(JobLocationBean location)
    {
        this.location = location;
    }

    public void setModuleType(int moduleType)
    {
        this.moduleType = moduleType;
    }

    /**
     * Builds a plain DiscoverModuleBase carrying only type and location. Each subclass overrides
     * this with a covariant return type, so a caller holding a subclass bean gets the specific
     * native module.
     */
    public DiscoverModuleBase toNativeObject()
    {
        DiscoverModuleBase discoverModuleBaseNative = new DiscoverModuleBase();
        discoverModuleBaseNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null){
            discoverModuleBaseNative.SetLocation(this.getLocation().toNativeObject());
        }

        return discoverModuleBaseNative;
    }

    // Builds the bean subclass matching the runtime type of the native module.
    public static DiscoverModuleBaseBean newInstance(DiscoverModuleBase dModelBase) {
        // Starts from a plain base bean, so a null input, an isNull() input or a native subclass
        // without a branch below still yields a non-null bean. For a null input that bean has type
        // 0 and no location.
        DiscoverModuleBaseBean tempBase = new DiscoverModuleBaseBean(dModelBase);
        if (dModelBase != null && !dModelBase.isNull()) {
            // The instanceof checks run in order and the first match wins. A native module
            // subclass with no branch here falls through to the base bean, which carries only type
            // and location. In a matching branch the subclass bean is built from scratch, and its
            // own super call copies type and location again.
            if (dModelBase instanceof ModuleCareer) {
                tempBase = new ModuleCareerBean((ModuleCareer) dModelBase);
            } else if (dModelBase instanceof ModuleDemand) {
                tempBase = new ModuleDemandBean((ModuleDemand) dModelBase);
            } else if (dModelBase instanceof ModuleJob) {
                tempBase = new ModuleJobBean((ModuleJob) dModelBase);
            } else if (dModelBase instanceof ModuleMajor) {
                tempBase = new ModuleMajorBean((ModuleMajor) dModelBase);
            } else if (dModelBase instanceof ModulePeople) {
                tempBase = new ModulePeopleBean((ModulePeople) dModelBase);
            } else if (dModelBase instanceof ModuleSkill) {
                tempBase = new ModuleSkillBean((ModuleSkill) dModelBase);
            } else if (dModelBase instanceof ModuleSalary) {
                tempBase = new ModuleSalaryBean((ModuleSalary) dModelBase);
            } else if (dModelBase instanceof ModuleProgram) {
                tempBase = new ModuleProgramBean((ModuleProgram) dModelBase);
            } else if (dModelBase instanceof ModuleCareerHighlight) {
                tempBase = new ModuleCareerHighlightBean((ModuleCareerHighlight) dModelBase);
            } else if (dModelBase instanceof ModuleProgramHighlight) {
                tempBase = new ModuleProgramHighlightBean((ModuleProgramHighlight) dModelBase);
            }
        }

        return tempBase;
    }

    // Converts the bean to the native subclass matching its runtime type; any other bean converts through its own toNativeObject.
    public static DiscoverModuleBase newNativeInstance(DiscoverModuleBaseBean dModelBaseBean) {
        // A null bean skips every branch, so the caller gets this empty DiscoverModuleBase rather
        // than null.
        DiscoverModuleBase discoverModuleBaseNative = new DiscoverModuleBase();

        if (dModelBaseBean instanceof ModuleCareerBean) {
            discoverModuleBaseNative = ((ModuleCareerBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof  ModuleDemandBean) {
            discoverModuleBaseNative = ((ModuleDemandBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleJobBean) {
            discoverModuleBaseNative = ((ModuleJobBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleMajorBean) {
            discoverModuleBaseNative = ((ModuleMajorBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModulePeopleBean) {
            discoverModuleBaseNative = ((ModulePeopleBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleSkillBean) {
            discoverModuleBaseNative = ((ModuleSkillBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleSalaryBean) {
            discoverModuleBaseNative = ((ModuleSalaryBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleProgramBean) {
            discoverModuleBaseNative = ((ModuleProgramBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleCareerHighlightBean) {
            discoverModuleBaseNative = ((ModuleCareerHighlightBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean instanceof ModuleProgramHighlightBean) {
            discoverModuleBaseNative = ((ModuleProgramHighlightBean) dModelBaseBean).toNativeObject();
        } else if (dModelBaseBean != null) {
            discoverModuleBaseNative = dModelBaseBean.toNativeObject();
        }

        return discoverModuleBaseNative;
    }

    /**
     * Copies type and location from a native module. A null or isNull() input leaves type 0 and
     * location null. Every subclass constructor calls this through super before setting its own
     * fields.
     */
    public DiscoverModuleBaseBean(DiscoverModuleBase dModelBase) {
        if (dModelBase != null && !dModelBase.isNull()) {
            this.moduleType = dModelBase.GetModuleType();
            // The location is wrapped only when present and not isNull(), so an empty native
            // location maps to null here and stays unset on the way back.
            if (dModelBase.GetLocation() != null && !dModelBase.GetLocation().isNull())
                this.location = new JobLocationBean(dModelBase.GetLocation());
        }

    }
}
