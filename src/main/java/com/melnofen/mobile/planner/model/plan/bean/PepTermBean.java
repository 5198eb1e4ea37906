/*
 * Holds one term's name, start and end dates, academic year and status, and converts them to and
 * from PepTerm. Dates travel as strings together with optional DateFormatBean objects, and each
 * format is converted through DateFormatBean in both directions. PepAcademicTermBean uses this for
 * the term of each academic term.
 */
package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.calendar.bean.DateFormatBean;
import com.melnofen.mobile.planner.model.plan.PepTerm;

public class PepTermBean {

	private int academicYear;
	
	private String endDate;
	
	private DateFormatBean endDateFormat;
	
	private String name;
	
	private String startDate;
	
	private DateFormatBean startDateFormat;
	
	private int status;
	
	public PepTermBean() {
		
	}
	
	public int getAcademicYear() {
		return academicYear;
	}

	public String getEndDate() {
		return endDate;
	}

	public DateFormatBean getEndDateFormat() {
		return endDateFormat;
	}

	public String getName() {
		return name;
	}

	public String getStartDate() {
		return startDate;
	}

	public DateFormatBean getStartDateFormat() {
		return startDateFormat;
	}

	public int getStatus() {
		return status;
	}

	public void setAcademicYear(int academicYear) {
		this.academicYear = academicYear;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEndDateFormat(DateFormatBean endDateFormat) {
		this.endDateFormat = endDateFormat;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStartDateFormat(DateFormatBean startDateFormat) {
		this.startDateFormat = startDateFormat;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Strings and ints are copied even when null or zero. The two date formats are converted only
	 * when present, so a missing format leaves the PepTerm's format unset.
	 */
	public PepTerm toNativeObject(){
		
		PepTerm output = new PepTerm();
		
		output.SetName(getName());
		
		output.SetStartDate(getStartDate());
		
		output.SetEndDate(getEndDate());
		
		output.SetAcademicYear(getAcademicYear());
		
		output.SetStatus(getStatus());
		
		if(getStartDateFormat() != null){
			output.SetStartDateFormat(getStartDateFormat().toNativeObject());
		}
		
		if(getEndDateFormat() != null){
			output.SetEndDateFormat(getEndDateFormat().toNativeObject());
		}
		
		return output;
	}
	
	public PepTermBean(PepTerm input){
		
		// Returning early leaves every field at its Java default: null strings and formats, and
		// zero year and status.
		if(input == null || input.isNull()){
			return;
		}
		
		this.name = input.GetName();
		
		this.startDate = input.GetStartDate();
		
		this.endDate = input.GetEndDate();
		
		this.academicYear = input.GetAcademicYear();
		
		this.status = input.GetStatus();
		
		// A format that is present but reports isNull is dropped rather than converted, the same
		// as a missing one.
		if(input.GetStartDateFormat() != null && !input.GetStartDateFormat().isNull()){
			this.startDateFormat = new DateFormatBean(input.GetStartDateFormat());
		}
		
		if(input.GetEndDateFormat() != null && !input.GetEndDateFormat().isNull()){
			this.endDateFormat = new DateFormatBean(input.GetEndDateFormat());
		}
	}
}
