/*
 * Converts an academic plan between the native PepAcademicPlan model and a getter/setter bean, in
 * both directions. The constructor that takes a PepAcademicPlan copies the enrolled plans,
 * transfer credits section, terms and enroll status into child beans. toNativeObject walks the
 * same tree back, calling toNativeObject on each child bean. Nested conversion goes to PlanBean,
 * PepTransferCreditsSectionBean and PepAcademicTermBean, so a field added here must be handled in
 * both methods.
 */
package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.plan.PepAcademicPlan;
import com.melnofen.mobile.planner.model.plan.PepAcademicTerm;
import com.melnofen.mobile.planner.model.plan.Plan;

import java.util.ArrayList;

public class PepAcademicPlanBean {

	/**
	 * Starts as an empty list, so the converting constructor can append to it and an empty bean
	 * returns a non-null list; setAcademicTerms may still replace it with null.
	 */
	private ArrayList<PepAcademicTermBean> academicTerms = new ArrayList<PepAcademicTermBean>();
	
	private int enrollStatus;
	
	private ArrayList<PlanBean> enrolledPlans = new ArrayList<PlanBean>();
	
	private PepTransferCreditsSectionBean transferCoursesSection;
	
	public PepAcademicPlanBean() {
		
	}
	
	/**
	 * Returns the live list rather than a copy, so anything a caller adds is converted by a later
	 * toNativeObject.
	 */
	public ArrayList<PepAcademicTermBean> getAcademicTerms() {
		return academicTerms;
	}

	public int getEnrollStatus() {
		return enrollStatus;
	}

	public ArrayList<PlanBean> getEnrolledPlans() {
		return enrolledPlans;
	}

	public PepTransferCreditsSectionBean getTransferCoursesSection() {
		return transferCoursesSection;
	}
	
	public void setAcademicTerms(ArrayList<PepAcademicTermBean> academicTerms) {
		this.academicTerms = academicTerms;
	}

	public void setEnrollStatus(int enrollStatus) {
		this.enrollStatus = enrollStatus;
	}

	public void setEnrolledPlans(ArrayList<PlanBean> enrolledPlans) {
		this.enrolledPlans = enrolledPlans;
	}

	public void setTransferCoursesSection(
			PepTransferCreditsSectionBean transferCoursesSection) {
		this.transferCoursesSection = transferCoursesSection;
	}

	/**
	 * Builds a new PepAcademicPlan. A list setter on the output is called only for a non-null,
	 * non-empty list, and null entries are dropped: a list of [plan, null, plan] yields two native
	 * plans.
	 */
	public PepAcademicPlan toNativeObject(){
		
		PepAcademicPlan output = new PepAcademicPlan();
		
		if(getEnrolledPlans() != null && getEnrolledPlans().size()>0){
			ArrayList<Plan> targetEnrolledPlans = new ArrayList<Plan>();
			for(int i=0;i<getEnrolledPlans().size();i++){
				if(getEnrolledPlans().get(i) != null){
					targetEnrolledPlans.add(getEnrolledPlans().get(i).toNativeObject());
				}
			}
			output.setEnrolledPlans(targetEnrolledPlans);
		}
		
		if(getTransferCoursesSection() != null){
			output.SetTransferCoursesSection(getTransferCoursesSection().toNativeObject());
		}
		
		if(getAcademicTerms() != null && getAcademicTerms().size() > 0){
			ArrayList<PepAcademicTerm> targetAcademicTerms = new ArrayList<PepAcademicTerm>();
			for(int i=0;i<getAcademicTerms().size();i++){
				if(getAcademicTerms().get(i) != null){
					targetAcademicTerms.add(getAcademicTerms().get(i).toNativeObject());
				}
			}
			output.setAcademicTerms(targetAcademicTerms);
		}
		
		// Enroll status is copied unconditionally, including the default zero.
		output.SetEnrollStatus(getEnrollStatus());
		
		return output;
	}
	
	public PepAcademicPlanBean(PepAcademicPlan input){
		
		// A null or isNull input leaves the defaults: empty lists, a null transfer section and
		// status zero.
		if(input == null || input.isNull()){
			return;
		}
		
		if(input.GetEnrolledPlans() != null && !input.GetEnrolledPlans().isNull()){
			PlanBean tempPlan;
			// Entries are not null-checked here. A null entry becomes a PlanBean with default
			// fields, because that constructor returns early on null.
			for(Plan plan : input.getEnrolledPlans()){
				tempPlan = new PlanBean(plan);
				this.enrolledPlans.add(tempPlan);
			}
		}
		
		if(input.GetTransferCoursesSection() != null && !input.GetTransferCoursesSection().isNull()){
			this.transferCoursesSection = new PepTransferCreditsSectionBean(input.GetTransferCoursesSection());
		}
		
		if(input.GetAcademicTerms() != null && !input.GetAcademicTerms().isNull()){
			PepAcademicTermBean tempAcademicTerm;
			for(PepAcademicTerm academicTerm : input.getAcademicTerms()){
				tempAcademicTerm = new PepAcademicTermBean(academicTerm);
				this.academicTerms.add(tempAcademicTerm);
			}
		}

		this.enrollStatus = input.GetEnrollStatus();
	}
}
