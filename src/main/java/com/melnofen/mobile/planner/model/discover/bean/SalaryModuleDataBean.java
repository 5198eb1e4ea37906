/*
 * Pairs a module name with an optional SalaryDetailBean and converts both to and from the native
 * SalaryModuleData, leaving the salary part to SalaryDetailBean.
 */
package com.melnofen.mobile.planner.model.discover.bean;

import com.melnofen.mobile.planner.model.discover.SalaryModuleData;

public class SalaryModuleDataBean {

	private String name;

	private SalaryDetailBean salary;

	public SalaryModuleDataBean() {
	}

	public String getName() {
		return name;
	}

	public SalaryDetailBean getSalary() {
		return salary;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSalary(SalaryDetailBean salary) {
		this.salary = salary;
	}

	public SalaryModuleData toNativeObject() {
		SalaryModuleData nativeObject = new SalaryModuleData();

		// The name is passed even when it is null, while the salary is set only when one is
		// present.
		nativeObject.SetName(this.getName());

		if(this.getSalary() != null)
			nativeObject.SetSalary(this.getSalary().toNativeObject());

		return nativeObject;
	}

	public SalaryModuleDataBean(SalaryModuleData nativeObject) {
		if(nativeObject == null || nativeObject.isNull())
			return;

		this.name = nativeObject.GetName();

		// A null or isNull() native salary leaves salary null rather than holding an empty bean.
		if(nativeObject.GetSalary() != null && !nativeObject.GetSalary().isNull())
			this.salary = new SalaryDetailBean(nativeObject.GetSalary());
	}
}
