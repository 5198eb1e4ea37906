package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.plan.PepDegree;

/**
 * Mutable mirror of PepDegree: the degree type value and its name.
 */
public class PepDegreeBean {

	private int degree;
	private String name;

	public PepDegreeBean() {
	}

	public int getDegree() {
		return degree;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PepDegree toNativeObject() {
		PepDegree output = new PepDegree();
		output.SetDegree(this.getDegree());
		output.SetName(this.getName());
		return output;
	}

	/**
	 * A null or null-pointer input leaves degree 0 and name null.
	 */
	public PepDegreeBean(PepDegree input) {
		if(input == null || input.isNull())
			return;

		this.degree = input.GetDegree();
		this.name = input.GetName();
	}
}
