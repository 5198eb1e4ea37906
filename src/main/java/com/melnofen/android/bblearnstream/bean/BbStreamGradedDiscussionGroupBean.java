/*
 * Extends the discussion group bean with grading schedule data: due date, next due day, recent
 * post date, grade section type, column id and mobile grading type. Each accessor reads or writes
 * one of these six fields without checks. The graded flag and grade criteria id still come from
 * BbStreamDiscussionGroupBean.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamGradedDiscussionGroupBean extends BbStreamDiscussionGroupBean
{
	/**
	 * dueDate and nextDueDay are set independently, and neither setter derives the other.
	 */
	public long dueDate;
	public int nextDueDay;
	public long recentPostDate;
	public int gradeSectionType;
	public String columnId;
	public int mobileGradingType;
	
	public String getColumnId() {
		return this.columnId;
	}

	public long getDueDate() {
		return this.dueDate;
	}

	public int getGradeSectionType() {
		return this.gradeSectionType;
	}

	public int getMobileGradingType() {
		return this.mobileGradingType;
	}

	public int getNextDueDay() {
		return this.nextDueDay;
	}

	public long getRecentPostDate() {
		return this.recentPostDate;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	public void setGradeSectionType(int gradeSectionType) {
		this.gradeSectionType = gradeSectionType;
	}

	public void setMobileGradingType(int mobileGradingType) {
		this.mobileGradingType = mobileGradingType;
	}

	public void setNextDueDay(int nextDueDay) {
		this.nextDueDay = nextDueDay;
	}

	public void setRecentPostDate(long recentPostDate) {
		this.recentPostDate = recentPostDate;
	}
}
