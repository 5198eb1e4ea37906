/*
 * Represents one plan and converts it to and from Plan. A plan holds an id, name, description,
 * degree, enroll status, enrolled date with its format, and an institutional program. The nested
 * program and date format are delegated to InstitutionalProgramBean and DateFormatBean.
 * PepAcademicPlanBean and PlanGroupBean build lists of these for enrolled plans and plan groups.
 */
package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.calendar.bean.DateFormatBean;
import com.melnofen.mobile.planner.model.plan.Plan;
import com.melnofen.mobile.planner.model.program.bean.InstitutionalProgramBean;

public class PlanBean {

	/**
	 * Kept as an int and copied unchanged in both directions.
	 */
	private int degree;
	
	private String description;
	
	private int enrollStatus;
	
	private String enrolledDate;
	
	private DateFormatBean enrolledDateFormat;
	
	private String id;
	
	private String name;
	
	private InstitutionalProgramBean program;
	
	public PlanBean() {
		
	}
	
	public int getDegree() {
		return degree;
	}

	public String getDescription() {
		return description;
	}

	public int getEnrollStatus() {
		return enrollStatus;
	}

	public String getEnrolledDate() {
		return enrolledDate;
	}

	public DateFormatBean getEnrolledDateFormat() {
		return enrolledDateFormat;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public InstitutionalProgramBean getProgram() {
		return program;
	}

	public void setDegree(int degree) {
		this.degree = degree;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEnrollStatus(int enrollStatus) {
		this.enrollStatus = enrollStatus;
	}

	public void setEnrolledDate(String enrolledDate) {
		this.enrolledDate = enrolledDate;
	}

	public void setEnrolledDateFormat(DateFormatBean enrolledDateFormat) {
		this.enrolledDateFormat = enrolledDateFormat;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProgram(InstitutionalProgramBean program) {
		this.program = program;
	}
	
	/**
	 * Copies every scalar field into a new Plan, null or not. The program and enrolled date format
	 * are set only when present, so a bean without a program yields a Plan whose program was never
	 * set.
	 */
	public Plan toNativeObject(){
		
		Plan output = new Plan();
		
		output.SetId(getId());
		
		output.SetName(getName());
		
		output.SetDescription(getDescription());
		
		output.SetDegree(getDegree());
		
		output.SetEnrollStatus(getEnrollStatus());
		
		if(getProgram() != null){
			output.SetProgram(getProgram().toNativeObject());
		}
		
		output.SetEnrolledDate(getEnrolledDate());
		
		if(getEnrolledDateFormat() != null){
			output.SetEnrolledDateFormat(getEnrolledDateFormat().toNativeObject());
		}
		
		return output;
	}
	
	public PlanBean(Plan input){
		
		// A null or isNull plan produces a bean with null strings, zero ints and no program or
		// date format. List-building callers add such entries as empty beans rather than skipping
		// them.
		if(input == null || input.isNull()){
			return;
		}
		
		this.id = input.GetId();
		
		this.name = input.GetName();
		
		this.description = input.GetDescription();
		
		this.degree = input.GetDegree();
		
		this.enrollStatus = input.GetEnrollStatus(); 
		
		// A present program that reports isNull is left out, the same as a missing one.
		if(input.GetProgram() != null && !input.GetProgram().isNull()){
			this.program = new InstitutionalProgramBean(input.GetProgram());
		}
		
		this.enrolledDate = input.GetEnrolledDate();
		
		if(input.GetEnrolledDateFormat() != null && !input.GetEnrolledDateFormat().isNull()){
			this.enrolledDateFormat = new DateFormatBean(input.GetEnrolledDateFormat());
		}
	}
}
