/*
 * Extends the discussion thread bean with the fields of a graded thread: availability and due
 * dates, late-submission and time-limit settings, draft date, exemption, and grading types. Each
 * accessor reads or writes one of these fields with no validation or derived values. graded,
 * gradeCriteriasId and the comment counters come from BbStreamDiscussionThreadBean.
 */
package com.melnofen.android.bblearnstream.bean;

public class BbStreamGradedDiscussionThreadBean extends BbStreamDiscussionThreadBean
{
  public String columnId;

  /**
   * availableDate and dueDate are independent longs. Nothing checks that availability comes before
   * the due date.
   */
  public long availableDate;
  public long dueDate;
  /**
   * Written by setIsExempt and read by isExempt.
   */
  public boolean exempt;
  public int nextDueDay;
  public boolean allowLateSubmissions;
  public long timeLimit;
  /**
   * The setter here is setForceComplete, while BbStreamCourseWorkBean names its equivalent
   * setIsForceComplete.
   */
  public boolean forceComplete;
  public long draftSavedDate;
  public long recentPostDate;
  public int gradeSectionType;
  public int mobileGradingType;
  
	public long getAvailableDate() {
		return this.availableDate;
	}

	public String getColumnId() {
		return this.columnId;
	}

	public long getDraftSavedDate() {
		return this.draftSavedDate;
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

	public long getTimeLimit() {
		return this.timeLimit;
	}

	public boolean isAllowLateSubmissions() {
		return this.allowLateSubmissions;
	}

	public boolean isExempt() {
		return this.exempt;
	}

	public boolean isForceComplete() {
		return this.forceComplete;
	}

	public void setAllowLateSubmissions(boolean allowLateSubmissions) {
		this.allowLateSubmissions = allowLateSubmissions;
	}

	public void setAvailableDate(long availableDate) {
		this.availableDate = availableDate;
	}

	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setDraftSavedDate(long draftSavedDate) {
		this.draftSavedDate = draftSavedDate;
	}

	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	public void setForceComplete(boolean forceComplete) {
		this.forceComplete = forceComplete;
	}

	public void setGradeSectionType(int gradeSectionType) {
		this.gradeSectionType = gradeSectionType;
	}

	public void setIsExempt(boolean exempt) {
		this.exempt = exempt;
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

	public void setTimeLimit(long timeLimit) {
		this.timeLimit = timeLimit;
	}

	
}
