/*
 * Holds a gradable journal: its id, participant and entry totals, due date and grade criteria id,
 * plus accessors onto inherited fields. Each getter returns one field and each setter assigns one,
 * with no checks, so values can be set in any order.
 */
package com.melnofen.android.bblearnstream.bean;

import unnamed.GradableCourseItemBean;

/**
 * Only journalId, the two totals, dueDate, nextDueDay and gradeCriteriasId are declared here.
 * Image URLs, columnId, recentPostDate, courseColor, favorite, gradeSectionType, exempt, graded
 * and mobileGradingType belong to GradableCourseItemBean, and the accessors below read and write those
 * inherited fields.
 */
public class BbStreamJournalBean extends GradableCourseItemBean{
	
	public String journalId;
	/**
	 * The two totals are independent ints, and no accessor relates totalStudentsEntries to
	 * totalStudentsParticipants. Both are 0 on a new bean until set.
	 */
	public int totalStudentsParticipants;  
	public int totalStudentsEntries;   
	/**
	 * dueDate and nextDueDay are stored separately. Updating one through its setter leaves the
	 * other unchanged.
	 */
	public long dueDate;
	public int nextDueDay;
	public String gradeCriteriasId;
	public String getGradeCriteriasId() {
		return gradeCriteriasId;
	}

	public void setGradeCriteriasId(String gradeCriteriasId) {
		this.gradeCriteriasId = gradeCriteriasId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	
	public String getThumbImageUrl() {
		return thumbImageUrl;
	}

	public void setThumbImageUrl(String thumbImageUrl) {
		this.thumbImageUrl = thumbImageUrl;
	}
	
	public String getColumnId() {
		return columnId;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public long getRecentPostDate() {
		return recentPostDate;
	}

	public void setRecentPostDate(long recentPostDate) {
		this.recentPostDate = recentPostDate;
	}

	public String getJournalId() {
		return journalId;
	}
	public void setJournalId(String journalId) {
		this.journalId = journalId;
	}

	
	public String getCourseColor() {
		return courseColor;
	}

	public void setCourseColor(String courseColor) {
		this.courseColor = courseColor;
	}

	/**
	 * Boolean accessors use mixed names: getIsFavorite and setIsFavorite, isExempt and
	 * setIsExempt, isGraded and setIsGraded. Any code that finds accessors by name must match
	 * these spellings.
	 */
	public boolean getIsFavorite() {
 		return this.favorite;
	}

	public void setIsFavorite(boolean favorite) {
		this.favorite = favorite;
	}
	
	public int getTotalStudentsParticipants() {
		return totalStudentsParticipants;
	}
	public void setTotalStudentsParticipants(int totalStudentsParticipants) {
		this.totalStudentsParticipants = totalStudentsParticipants;
	}
	public int getTotalStudentsEntries() {
		return totalStudentsEntries;
	}
	public void setTotalStudentsEntries(int totalStudentsEntries) {
		this.totalStudentsEntries = totalStudentsEntries;
	}
	public long getDueDate() {
		return dueDate;
	}
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}
	public int getNextDueDay() {
		return nextDueDay;
	}
	
	public void setNextDueDay(int nextDueDay) {
		this.nextDueDay = nextDueDay;
	}

	public int getGradeSectionType() {
		return gradeSectionType;
	}

	public void setGradeSectionType(int gradeSectionType) {
		this.gradeSectionType = gradeSectionType;
	}

	public boolean isExempt() {
		return exempt;
	}

	public void setIsExempt(boolean exempt) {
		this.exempt = exempt;
	}

	public boolean isGraded() {
		return graded;
	}

	public void setIsGraded(boolean graded) {
		this.graded = graded;
	}

	public int getMobileGradingType() {
		return mobileGradingType;
	}

	public void setMobileGradingType(int mobileGradingType) {
		this.mobileGradingType = mobileGradingType;
	}
}
