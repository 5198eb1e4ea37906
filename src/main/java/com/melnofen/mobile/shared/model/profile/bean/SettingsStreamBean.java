/*
 * Converts a settings stream between the native SettingsStream model and a bean that holds sixteen
 * categories, each an ArrayList of SettingsBean. The constructor that takes a SettingsStream wraps
 * each Settings item of each present category in a SettingsBean. convertToNativeObject goes the
 * other way: it calls toNativeObject on each bean and hands a fresh list to the matching native
 * setter. toNativeObject builds an empty SettingsStream and fills it through
 * convertToNativeObject. Both directions handle the categories one by one in the same fixed order,
 * and a category that is absent on one side leaves the others untouched.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Settings;
import com.melnofen.mobile.shared.model.profile.SettingsStream;

import java.util.ArrayList;

public class SettingsStreamBean {
	/**
	 * One list per category, sixteen in all. The no-argument constructor sets each to an empty
	 * list, but the setters can replace any of them with null, and convertToNativeObject then
	 * skips that category.
	 */
	private ArrayList<SettingsBean> CourseAnnouncements, StudentPerformanceAlert, NewContent, InstitutionAnnouncements, 
	Calendar, GradesNeedReconciling, Journal, GradedItemDue, CourseAvailable, NewGradeableItems, Wiki, Discussion, GradesAndActivity, Blog, GradesPosted, DiscussionActivity;
	
	/**
	 * Every list starts empty rather than null, so callers can add to a category at once and the
	 * getters on a new bean never return null.
	 */
	public SettingsStreamBean(){
		CourseAnnouncements = new ArrayList<SettingsBean>();
		StudentPerformanceAlert = new ArrayList<SettingsBean>();
		NewContent = new ArrayList<SettingsBean>();
		InstitutionAnnouncements = new ArrayList<SettingsBean>();
		Calendar = new ArrayList<SettingsBean>();
		GradesNeedReconciling = new ArrayList<SettingsBean>();
		Journal = new ArrayList<SettingsBean>();
		GradedItemDue = new ArrayList<SettingsBean>();
		CourseAvailable = new ArrayList<SettingsBean>();
		NewGradeableItems = new ArrayList<SettingsBean>();
		Wiki = new ArrayList<SettingsBean>();
		Discussion = new ArrayList<SettingsBean>();
		GradesAndActivity = new ArrayList<SettingsBean>();
		Blog = new ArrayList<SettingsBean>();
		GradesPosted = new ArrayList<SettingsBean>();
		DiscussionActivity = new ArrayList<SettingsBean>();
	}

	public SettingsStreamBean(SettingsStream settingsStream){
		// Runs the no-argument constructor first so that all sixteen lists exist even when the
		// early return below fires; a null or isNull stream therefore yields a bean with sixteen
		// empty lists.
		this();
		if (settingsStream == null || settingsStream.isNull()){
			return;
		}
		
		// One variable is reused for every wrapped item; add stores the object itself, so
		// reassigning the variable does not change beans already placed in a list.
		SettingsBean bean = null;
		// Each block checks the category through the capitalised accessor for null and isNull,
		// then walks the list from the lowercase accessor and adds one SettingsBean per Settings
		// in source order. An absent category leaves its list empty; for example, a stream with
		// two course announcements and no wiki entries gives a CourseAnnouncements list of size 2
		// and an empty Wiki list.
		if (settingsStream.GetCourseAnnouncements() != null && !settingsStream.GetCourseAnnouncements().isNull()){
			for (Settings item : settingsStream.getCourseAnnouncements()){
				bean = new SettingsBean(item);
				this.CourseAnnouncements.add(bean);
			}
		}

		// The same steps repeat for each remaining category through DiscussionActivity; a new
		// category needs a field, a getter and setter, a block here and a block in
		// convertToNativeObject.
		if (settingsStream.GetStudentPerformanceAlert() != null && !settingsStream.GetStudentPerformanceAlert().isNull()){
			for (Settings item : settingsStream.getStudentPerformanceAlert()){
				bean = new SettingsBean(item);
				this.StudentPerformanceAlert.add(bean);
			}
		}

		if (settingsStream.GetNewContent() != null && !settingsStream.GetNewContent().isNull()){
			for (Settings item : settingsStream.getNewContent()){
				bean = new SettingsBean(item);
				this.NewContent.add(bean);
			}
		}

		if (settingsStream.GetInstitutionAnnouncements() != null && !settingsStream.GetInstitutionAnnouncements().isNull()){
			for (Settings item : settingsStream.getInstitutionAnnouncements()){
				bean = new SettingsBean(item);
				this.InstitutionAnnouncements.add(bean);
			}
		}

		if (settingsStream.GetCalendar() != null && !settingsStream.GetCalendar().isNull()){
			for (Settings item : settingsStream.getCalendar()){
				bean = new SettingsBean(item);
				this.Calendar.add(bean);
			}
		}

		if (settingsStream.GetGradesNeedReconciling() != null && !settingsStream.GetGradesNeedReconciling().isNull()){
			for (Settings item : settingsStream.getGradesNeedReconciling()){
				bean = new SettingsBean(item);
				this.GradesNeedReconciling.add(bean);
			}
		}

		if (settingsStream.GetJournal() != null && !settingsStream.GetJournal().isNull()){
			for (Settings item : settingsStream.getJournal()){
				bean = new SettingsBean(item);
				this.Journal.add(bean);
			}
		}

		if (settingsStream.GetGradedItemDue() != null && !settingsStream.GetGradedItemDue().isNull()){
			for (Settings item : settingsStream.getGradedItemDue()){
				bean = new SettingsBean(item);
				this.GradedItemDue.add(bean);
			}
		}

		if (settingsStream.GetCourseAvailable() != null && !settingsStream.GetCourseAvailable().isNull()){
			for (Settings item : settingsStream.getCourseAvailable()){
				bean = new SettingsBean(item);
				this.CourseAvailable.add(bean);
			}
		}

		if (settingsStream.GetNewGradeableItems() != null && !settingsStream.GetNewGradeableItems().isNull()){
			for (Settings item : settingsStream.getNewGradeableItems()){
				bean = new SettingsBean(item);
				this.NewGradeableItems.add(bean);
			}
		}

		if (settingsStream.GetWiki() != null && !settingsStream.GetWiki().isNull()){
			for (Settings item : settingsStream.getWiki()){
				bean = new SettingsBean(item);
				this.Wiki.add(bean);
			}
		}

		if (settingsStream.GetDiscussion() != null && !settingsStream.GetDiscussion().isNull()){
			for (Settings item : settingsStream.getDiscussion()){
				bean = new SettingsBean(item);
				this.Discussion.add(bean);
			}
		}

		if (settingsStream.GetGradesAndActivity() != null && !settingsStream.GetGradesAndActivity().isNull()){
			for (Settings item : settingsStream.getGradesAndActivity()){
				bean = new SettingsBean(item);
				this.GradesAndActivity.add(bean);
			}
		}

		if (settingsStream.GetBlog() != null && !settingsStream.GetBlog().isNull()){
			for (Settings item : settingsStream.getBlog()){
				bean = new SettingsBean(item);
				this.Blog.add(bean);
			}
		}

		if (settingsStream.GetGradesPosted() != null && !settingsStream.GetGradesPosted().isNull()){
			for (Settings item : settingsStream.getGradesPosted()){
				bean = new SettingsBean(item);
				this.GradesPosted.add(bean);
			}
		}

		if (settingsStream.GetDiscussionActivity() != null && !settingsStream.GetDiscussionActivity().isNull()){
			for (Settings item : settingsStream.getDiscussionActivity()){
				bean = new SettingsBean(item);
				this.DiscussionActivity.add(bean);
			}
		}
	}
	
    /**
     * Writes every non-empty category onto the given native object. A category whose list is null
     * or empty is not set at all, so the target keeps whatever value it already had for it. The
     * target is dereferenced only when at least one category has entries.
     */
    public void convertToNativeObject(SettingsStream nativeObject)
    {
    	// Holds the list being built for the current category; it gets a new ArrayList before each
    	// category so that no two native categories share one list.
    	ArrayList<Settings> settingsArray = null;
    	
    	// Null entries are skipped, so the native list can be shorter than the bean's: [a, null,
    	// b] yields a two-element list of a and b converted, in that order. A list holding only
    	// null still passes the size check and sets an empty list on the native side.
    	if (getCourseAnnouncements() != null && getCourseAnnouncements().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getCourseAnnouncements().size(); i++){
    			if (getCourseAnnouncements().get(i) != null){
    				settingsArray.add(getCourseAnnouncements().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setCourseAnnouncements(settingsArray);
    	}
    	
    	// Same steps as above for each remaining category, in the same order as the converting
    	// constructor.
    	if (getStudentPerformanceAlert() != null && getStudentPerformanceAlert().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getStudentPerformanceAlert().size(); i++){
    			if (getStudentPerformanceAlert().get(i) != null){
    				settingsArray.add(getStudentPerformanceAlert().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setStudentPerformanceAlert(settingsArray);
    	}
    	
    	if (getNewContent() != null && getNewContent().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getNewContent().size(); i++){
    			if (getNewContent().get(i) != null){
    				settingsArray.add(getNewContent().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setNewContent(settingsArray);
    	}
    	
    	if (getInstitutionAnnouncements() != null && getInstitutionAnnouncements().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getInstitutionAnnouncements().size(); i++){
    			if (getInstitutionAnnouncements().get(i) != null){
    				settingsArray.add(getInstitutionAnnouncements().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setInstitutionAnnouncements(settingsArray);
    	}
    	
    	if (getCalendar() != null && getCalendar().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getCalendar().size(); i++){
    			if (getCalendar().get(i) != null){
    				settingsArray.add(getCalendar().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setCalendar(settingsArray);
    	}
 
    	if (getGradesNeedReconciling() != null && getGradesNeedReconciling().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getGradesNeedReconciling().size(); i++){
    			if (getGradesNeedReconciling().get(i) != null){
    				settingsArray.add(getGradesNeedReconciling().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setGradesNeedReconciling(settingsArray);
    	}
    	
    	if (getJournal() != null && getJournal().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getJournal().size(); i++){
    			if (getJournal().get(i) != null){
    				settingsArray.add(getJournal().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setJournal(settingsArray);
    	}
    	
    	if (getGradedItemDue() != null && getGradedItemDue().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getGradedItemDue().size(); i++){
    			if (getGradedItemDue().get(i) != null){
    				settingsArray.add(getGradedItemDue().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setGradedItemDue(settingsArray);
    	}
    	
    	if (getCourseAvailable() != null && getCourseAvailable().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getCourseAvailable().size(); i++){
    			if (getCourseAvailable().get(i) != null){
    				settingsArray.add(getCourseAvailable().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setCourseAvailable(settingsArray);
    	}
    	
    	if (getNewGradeableItems() != null && getNewGradeableItems().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getNewGradeableItems().size(); i++){
    			if (getNewGradeableItems().get(i) != null){
    				settingsArray.add(getNewGradeableItems().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setNewGradeableItems(settingsArray);
    	}
    	
    	if (getWiki() != null && getWiki().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getWiki().size(); i++){
    			if (getWiki().get(i) != null){
    				settingsArray.add(getWiki().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setWiki(settingsArray);
    	}
    	
    	if (getDiscussion() != null && getDiscussion().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getDiscussion().size(); i++){
    			if (getDiscussion().get(i) != null){
    				settingsArray.add(getDiscussion().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setDiscussion(settingsArray);
    	}
    	
    	if (getGradesAndActivity() != null && getGradesAndActivity().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getGradesAndActivity().size(); i++){
    			if (getGradesAndActivity().get(i) != null){
    				settingsArray.add(getGradesAndActivity().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setGradesAndActivity(settingsArray);
    	}
    	
    	if (getBlog() != null && getBlog().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getBlog().size(); i++){
    			if (getBlog().get(i) != null){
    				settingsArray.add(getBlog().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setBlog(settingsArray);
    	}
    	
    	if (getGradesPosted() != null && getGradesPosted().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getGradesPosted().size(); i++){
    			if (getGradesPosted().get(i) != null){
    				settingsArray.add(getGradesPosted().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setGradesPosted(settingsArray);
    	}
    	
    	if (getDiscussionActivity() != null && getDiscussionActivity().size() > 0){
    		settingsArray = new ArrayList<Settings>();
    		for (int i=0; i < getDiscussionActivity().size(); i++){
    			if (getDiscussionActivity().get(i) != null){
    				settingsArray.add(getDiscussionActivity().get(i).toNativeObject());
    			}
    		}
    		nativeObject.setDiscussionActivity(settingsArray);
    	}
    }

	/**
	 * Getters return the bean's own list, not a copy, so changes made through the returned list
	 * are seen by convertToNativeObject.
	 */
	public ArrayList<SettingsBean> getBlog() {
		return Blog;
	}

	public ArrayList<SettingsBean> getCalendar() {
		return Calendar;
	}

	public ArrayList<SettingsBean> getCourseAnnouncements() {
		return CourseAnnouncements;
	}

	public ArrayList<SettingsBean> getCourseAvailable() {
		return CourseAvailable;
	}

	public ArrayList<SettingsBean> getDiscussion() {
		return Discussion;
	}

	public ArrayList<SettingsBean> getDiscussionActivity() {
		return DiscussionActivity;
	}

	public ArrayList<SettingsBean> getGradedItemDue() {
		return GradedItemDue;
	}

	public ArrayList<SettingsBean> getGradesAndActivity() {
		return GradesAndActivity;
	}

	public ArrayList<SettingsBean> getGradesNeedReconciling() {
		return GradesNeedReconciling;
	}

	public ArrayList<SettingsBean> getGradesPosted() {
		return GradesPosted;
	}

	public ArrayList<SettingsBean> getInstitutionAnnouncements() {
		return InstitutionAnnouncements;
	}

	public ArrayList<SettingsBean> getJournal() {
		return Journal;
	}

	public ArrayList<SettingsBean> getNewContent() {
		return NewContent;
	}

	public ArrayList<SettingsBean> getNewGradeableItems() {
		return NewGradeableItems;
	}

	public ArrayList<SettingsBean> getStudentPerformanceAlert() {
		return StudentPerformanceAlert;
	}

	public ArrayList<SettingsBean> getWiki() {
		return Wiki;
	}

	/**
	 * Setters store the given list as is; passing null makes convertToNativeObject skip that
	 * category, and the getter then returns null.
	 */
	public void setBlog(ArrayList<SettingsBean> blog) {
		Blog = blog;
	}

	public void setCalendar(ArrayList<SettingsBean> calendar) {
		Calendar = calendar;
	}

	public void setCourseAnnouncements(ArrayList<SettingsBean> courseAnnouncements) {
		CourseAnnouncements = courseAnnouncements;
	}

	public void setCourseAvailable(ArrayList<SettingsBean> courseAvailable) {
		CourseAvailable = courseAvailable;
	}

	public void setDiscussion(ArrayList<SettingsBean> discussion) {
		Discussion = discussion;
	}

	public void setDiscussionActivity(ArrayList<SettingsBean> discussionActivity) {
		DiscussionActivity = discussionActivity;
	}

	public void setGradedItemDue(ArrayList<SettingsBean> gradedItemDue) {
		GradedItemDue = gradedItemDue;
	}

	public void setGradesAndActivity(ArrayList<SettingsBean> gradesAndActivity) {
		GradesAndActivity = gradesAndActivity;
	}

	public void setGradesNeedReconciling(ArrayList<SettingsBean> gradesNeedReconciling) {
		GradesNeedReconciling = gradesNeedReconciling;
	}

	public void setGradesPosted(ArrayList<SettingsBean> gradesPosted) {
		GradesPosted = gradesPosted;
	}

	public void setInstitutionAnnouncements(ArrayList<SettingsBean> institutionAnnouncements) {
		InstitutionAnnouncements = institutionAnnouncements;
	}

	public void setJournal(ArrayList<SettingsBean> journal) {
		Journal = journal;
	}

	public void setNewContent(ArrayList<SettingsBean> newContent) {
		NewContent = newContent;
	}

	public void setNewGradeableItems(ArrayList<SettingsBean> newGradeableItems) {
		NewGradeableItems = newGradeableItems;
	}

	public void setStudentPerformanceAlert(ArrayList<SettingsBean> studentPerformanceAlert) {
		StudentPerformanceAlert = studentPerformanceAlert;
	}

	public void setWiki(ArrayList<SettingsBean> wiki) {
		Wiki = wiki;
	}

	/**
	 * Starts from a new, unfilled SettingsStream, so categories left empty in the bean stay at the
	 * native object's defaults. An empty category does not round-trip as an explicit empty list:
	 * the constructor turns an absent category into an empty list, and converting back omits it.
	 */
	public SettingsStream toNativeObject() {
		SettingsStream settingsStream = new SettingsStream();
		convertToNativeObject(settingsStream);
		return settingsStream;
	}

}
