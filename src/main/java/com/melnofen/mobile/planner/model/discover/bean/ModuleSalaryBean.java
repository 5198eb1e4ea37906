/*
 * Wraps a single salary data bean with the shared module type and location, converting it to and
 * from a native ModuleSalary.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.ModuleSalary;

public class ModuleSalaryBean extends DiscoverModuleBaseBean {
    /**
     * Null after the no-argument constructor, or when the native module had no salary data or an
     * isNull() one.
     */
    private SalaryModuleDataBean salaryModuleData;

    public ModuleSalaryBean()
    {
    }

    public SalaryModuleDataBean getSalaryModuleData()
    {
        return this.salaryModuleData;
    }

    public void setSalaryModuleData(SalaryModuleDataBean salaryModuleData)
    {
        this.salaryModuleData = salaryModuleData;
    }

    public ModuleSalaryBean(ModuleSalary moduleSalary) {
        super(moduleSalary);
        // Type and location come from super. The salary data is wrapped only when the native data
        // is present and not isNull().
        if (moduleSalary != null && !moduleSalary.isNull())
        {
            if (moduleSalary.GetSalaryModuleData() != null && !moduleSalary.GetSalaryModuleData().isNull())
            {
                this.salaryModuleData = new SalaryModuleDataBean(moduleSalary.GetSalaryModuleData());
            }
        }
    }

    @Override
    public ModuleSalary toNativeObject()
    {
        ModuleSalary moduleSalaryNative = new ModuleSalary();
        moduleSalaryNative.SetModuleType(this.getModuleType());
        if (this.getLocation() != null)
        {
            moduleSalaryNative.SetLocation(this.getLocation().toNativeObject());
        }
        // Null salary data leaves the native field unset, so an empty salary module round-trips
        // without data.
        if (this.getSalaryModuleData() != null)
        {
            moduleSalaryNative.SetSalaryModuleData(this.getSalaryModuleData().toNativeObject());
        }
        return moduleSalaryNative;
    }
}
