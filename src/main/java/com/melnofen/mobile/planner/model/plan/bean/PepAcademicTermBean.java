/*
 * Mirrors one academic term of a plan as a bean and converts it to and from PepAcademicTerm. The
 * converting constructor copies the term, credit figures, timeline state, courses and degrees. It
 * wraps nested objects in PepTermBean, PepCourseBean or PepDegreeBean. toNativeObject reverses
 * this by calling toNativeObject on each child. PepAcademicPlanBean creates one of these per term
 * in both directions.
 */
package com.melnofen.mobile.planner.model.plan.bean;

import com.melnofen.mobile.planner.model.course.PepCourse;
import com.melnofen.mobile.planner.model.course.bean.PepCourseBean;
import com.melnofen.mobile.planner.model.plan.PepAcademicTerm;
import com.melnofen.mobile.planner.model.plan.PepDegree;

import java.util.ArrayList;

public class PepAcademicTermBean {

	private double appliedCredits;
	
	/**
	 * Pre-built so the converting constructor can append courses in input order, and so a default
	 * bean returns an empty list instead of null.
	 */
	private ArrayList<PepCourseBean> courses = new ArrayList<PepCourseBean>();
	
	private ArrayList<PepDegreeBean> degrees = new ArrayList<PepDegreeBean>();
	
	private PepTermBean term;
	
	private int timelineState;
	
	private double totalCredits;
	
	public PepAcademicTermBean() {
		
	}
	
	public double getAppliedCredits() {
		return appliedCredits;
	}

	public ArrayList<PepCourseBean> getCourses() {
		return courses;
	}

	public ArrayList<PepDegreeBean> getDegrees() {
		return degrees;
	}

	public PepTermBean getTerm() {
		return term;
	}

	public int getTimelineState() {
		return timelineState;
	}

	public double getTotalCredits() {
		return totalCredits;
	}

	public void setAppliedCredits(double appliedCredits) {
		this.appliedCredits = appliedCredits;
	}

	public void setCourses(ArrayList<PepCourseBean> courses) {
		this.courses = courses;
	}

	public void setDegrees(ArrayList<PepDegreeBean> degrees) {
		this.degrees = degrees;
	}

	public void setTerm(PepTermBean term) {
		this.term = term;
	}

	public void setTimelineState(int timelineState) {
		this.timelineState = timelineState;
	}

	public void setTotalCredits(double totalCredits) {
		this.totalCredits = totalCredits;
	}

	/**
	 * Creates a fresh PepAcademicTerm. The term is set only when non-null. Courses and degrees are
	 * set only when their lists hold at least one element, skipping null entries, so an empty
	 * course list leaves the output's courses at whatever PepAcademicTerm starts with.
	 */
	public PepAcademicTerm toNativeObject(){
		
		PepAcademicTerm output = new PepAcademicTerm();
		
		if(getTerm() != null){
			output.SetTerm(getTerm().toNativeObject());
		}
		
		// Total credits, timeline state and applied credits are copied unconditionally, so 0.0 and
		// 0 reach the output as real values.
		output.SetTotalCredits(getTotalCredits());
		
		if(getCourses() != null && getCourses().size()>0){
			ArrayList<PepCourse> targetCourses = new ArrayList<PepCourse>();
			for(int i=0;i<getCourses().size();i++){
				if(getCourses().get(i) != null){
					targetCourses.add(getCourses().get(i).toNativeObject());
				}
			}
			output.setCourses(targetCourses);
		}
		
		if(getDegrees() != null && getDegrees().size()>0){
			ArrayList<PepDegree> targetDegrees = new ArrayList<PepDegree>();
			for(int i=0;i<getDegrees().size();i++){
				if(getDegrees().get(i) != null){
					targetDegrees.add(getDegrees().get(i).toNativeObject());
				}
			}
			output.setDegrees(targetDegrees);
		}
		
		output.SetTimelineState(getTimelineState());
		
		output.SetAppliedCredits(getAppliedCredits());
		
		return output;
	}
	
	public PepAcademicTermBean(PepAcademicTerm input){
		
		// On null or isNull input the bean keeps its defaults: a null term, empty course and
		// degree lists, and zero numbers.
		if(input == null || input.isNull()){
			return;
		}
		
		// A term that is present but reports isNull is skipped just like a missing one, leaving
		// term null.
		if(input.GetTerm() != null && !input.GetTerm().isNull()){
			this.term = new PepTermBean(input.GetTerm());
		}

		this.totalCredits = input.GetTotalCredits();
		
		if(input.GetCourses() != null && !input.GetCourses().isNull()){
			PepCourseBean tempCourse;
			// Each course is converted without a null check; PepCourseBean decides what a null
			// entry becomes.
			for(PepCourse course : input.getCourses()){
				tempCourse = new PepCourseBean(course);
				this.courses.add(tempCourse);
			}
		}
		
		if(input.GetDegrees() != null && !input.GetDegrees().isNull()){
			PepDegreeBean tempDegree;
			for(PepDegree degree : input.getDegrees()){
				tempDegree = new PepDegreeBean(degree);
				this.degrees.add(tempDegree);
			}
		}

		this.timelineState = input.GetTimelineState();
		
		this.appliedCredits = input.GetAppliedCredits();
	}
}
