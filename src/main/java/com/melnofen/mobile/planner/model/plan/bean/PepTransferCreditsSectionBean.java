/*
 * Carries transfer credits and converts them to and from PepTransferCreditsSection. The data is an
 * applied credit figure, a total credit figure and a list of transfer courses. Each course is
 * wrapped in PepTransferCourseBean on the way in and converted back with its toNativeObject on the
 * way out. PepAcademicPlanBean holds one of these as its transfer courses section.
 */
package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.course.PepTransferCourse;
import com.melnofen.mobile.planner.model.course.bean.PepTransferCourseBean;
import com.melnofen.mobile.planner.model.plan.PepTransferCreditsSection;

import java.util.ArrayList;

public class PepTransferCreditsSectionBean {

	private double appliedCredits;
	
	private double totalCredits;
	
	private ArrayList<PepTransferCourseBean> transferCourses = new ArrayList<PepTransferCourseBean>();
	
	public PepTransferCreditsSectionBean() {
		
	}
	
	public double getAppliedCredits() {
		return appliedCredits;
	}

	public double getTotalCredits() {
		return totalCredits;
	}

	public ArrayList<PepTransferCourseBean> getTransferCourses() {
		return transferCourses;
	}

	public void setAppliedCredits(double appliedCredits) {
		this.appliedCredits = appliedCredits;
	}

	public void setTotalCredits(double totalCredits) {
		this.totalCredits = totalCredits;
	}

	public void setTransferCourses(ArrayList<PepTransferCourseBean> transferCourses) {
		this.transferCourses = transferCourses;
	}

	public PepTransferCreditsSection toNativeObject(){
		
		PepTransferCreditsSection output = new PepTransferCreditsSection();
		
		// The course list reaches the output only if it has elements. Null entries are skipped, so
		// [course, null] gives one native course.
		if(getTransferCourses() != null && getTransferCourses().size()>0){
			ArrayList<PepTransferCourse> targetTransferCourses = new ArrayList<PepTransferCourse>();
			for(int i=0;i<getTransferCourses().size();i++){
				if(getTransferCourses().get(i) != null){
					targetTransferCourses.add(getTransferCourses().get(i).toNativeObject());
				}
			}
			output.setTransferCourses(targetTransferCourses);
		}
		
		// Both credit figures are copied after the courses and unconditionally, so 0.0 is passed
		// through as well.
		output.SetAppliedCredits(getAppliedCredits());
		
		output.SetTotalCredits(getTotalCredits());
		
		return output;
	}
	
	public PepTransferCreditsSectionBean(PepTransferCreditsSection input){
		
		// An absent or isNull section leaves an empty course list and both credit figures at 0.0.
		if(input == null || input.isNull()){
			return;
		}
		
		if(input.GetTransferCourses() != null && !input.GetTransferCourses().isNull()){
			PepTransferCourseBean tempTransferCourse;
			for(PepTransferCourse transferCourse : input.getTransferCourses()){
				tempTransferCourse = new PepTransferCourseBean(transferCourse);
				this.transferCourses.add(tempTransferCourse);
			}
		}

		this.appliedCredits = input.GetAppliedCredits();
		
		this.totalCredits = input.GetTotalCredits();
	}
}
