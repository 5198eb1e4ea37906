/*
 * Holds the state of one gradable course work item as a mutable bean: submission counters and
 * dates, timer and time-limit settings, grading and rubric options, test-paper support and web
 * links. Every field is public, and each accessor reads or writes a single field with no checks,
 * conversion or side effects. A direct field write and a setter call are therefore
 * interchangeable, and no call order is required. Part of the state sits in GradableCourseItemBean
 * and is reached through the same kind of accessors as the local fields. Reference values such as
 * the member list, the question-type array and the grade category are stored and returned as the
 * same objects, so every holder shares them.
 */
package com.melnofen.android.bblearnstream.bean;

import java.util.ArrayList;

import unnamed.GradableCourseItemBean;

/**
 * Many accessors here read and write fields declared in GradableCourseItemBean, not here: columnId,
 * courseColor, gradeSectionType, imageUrl, favorite, mobileGradingType, recentPostDate,
 * thumbImageUrl, exempt and graded. Renaming or retyping one of those in the base class breaks
 * these methods.
 */
public class BbStreamCourseWorkBean extends GradableCourseItemBean {
	/**
	 * lastSubmitDate, lastSubmissionId and lastSubmitDraft together describe the latest
	 * submission, but each has its own setter, so nothing here keeps them consistent with one
	 * another.
	 */
	public long lastSubmitDate;
	public String lastSubmissionId;
	/**
	 * currentSubmissionNumber and maxNumberOfSubmission are unrelated ints as far as this class
	 * goes. A caller comparing them must handle a current count above the maximum, or a maximum of
	 * 0, itself.
	 */
	public int currentSubmissionNumber;
	public int maxNumberOfSubmission;
	/**
	 * This field shares its name with the isFresh() method, which Java allows. setFresh is the
	 * setter that writes this field.
	 */
	public boolean isFresh;
	/**
	 * timeLimit and softTimeLimit are set independently. Neither setter checks one against the
	 * other.
	 */
	public long timeLimit;
	public long softTimeLimit;
	/**
	 * dueDate and nextDueDay are stored separately. Changing one through its setter does not
	 * recompute the other.
	 */
	public long dueDate;
	public int nextDueDay;
	public int currentGradedNumber;
	public boolean hasAnswerableQuestions;
	public boolean hasQuestions;
	/**
	 * gradeStatus and failedReason are int codes that this class stores and returns without
	 * interpreting them.
	 */
	public int gradeStatus;
	public int failedReason;
	
	public int lastOperation;
	/**
	 * lastSubmitted 的完成状态
	 */
	public boolean lastSubmitDraft;
	/**
	 * Written by setIsForceComplete and read by isForceComplete, so the setter and getter prefixes
	 * differ.
	 */
	public boolean forceComplete;
	public long draftSavedDate;
	public boolean hasAdditionalAttempt;
	
	/**
	 * Starts as an empty list, so getGroupMembers returns a non-null list until setGroupMembers
	 * replaces it. The setter keeps the given reference, null included, and the getter hands back
	 * that same list. Edits made through either side are visible to the other.
	 */
	public ArrayList<BbStreamProfileBean> groupMembers = new ArrayList<BbStreamProfileBean>();
	/**
	 * 作业是否存在计时器
	 */
	public boolean isTimerOn;
	/**
	 * Read by isAutoSubmitOn() and written by setIsAutoSubmitOn.
	 */
	public boolean isAutoSubmitOn;
	public int postGradeStrategy;
	public boolean allowLateSubmissions;
	/**
	 * Null until set. The setter keeps the caller's array and the getter returns it, so changing
	 * its elements later changes what this bean reports.
	 */
	public int[] questionTypes;
	
	/**
	 * testpaperSupported is written by setIsTestpaperSupported. It sits beside
	 * unsupportedTestpaperSetting and testpaperWebLink, but none of the three is derived from
	 * another.
	 */
	public boolean testpaperSupported;
	public String unsupportedTestpaperSetting;
	public boolean hasPassword;
	public String gradeCriteriasId;
	/**
	 * Null on a new bean until setGradeCategory stores a reference.
	 */
	public BbStreamGradeCategoryBean gradeCategory;
	public int gradeStrategy;
	/**
	 * checkHasQuestions is its own flag, separate from hasQuestions and hasAnswerableQuestions. No
	 * accessor derives any of the three from the others.
	 */
	public boolean checkHasQuestions;
	public int courseContentDeleteCriteria;
	public boolean settingsSupportedForContent;
	public boolean canOverrideRubric;
	public boolean allowRubricGrading;
	public boolean anonymous;
	public boolean delegate;
	public String instruction;
	public String settingsWebUrl;
	/**
	 * gradable is declared here, while graded, written by setIsGraded, is inherited. The two flags
	 * are independent.
	 */
	public boolean gradable;
	public String description;
	public String testpaperWebLink;
	public boolean hasResponses;
	
	
	public String getColumnId() {
		return columnId;
	}
	public String getCourseColor() {
		return courseColor;
	}
	@Override
	public int getCourseContentDeleteCriteria() {
		return courseContentDeleteCriteria;
	}
	public int getCurrentGradedNumber() {
		return currentGradedNumber;
	}
	public int getCurrentSubmissionNumber() {
		return currentSubmissionNumber;
	}
	@Override
	public String getDescription() {
		return description;
	}
	public long getDraftSavedDate() {
		return draftSavedDate;
	}
	public long getDueDate() {
		return dueDate;
	}
	public int getFailedReason() {
		return failedReason;
	}
	public BbStreamGradeCategoryBean getGradeCategory() {
		return gradeCategory;
	}
	public String getGradeCriteriasId() {
		return gradeCriteriasId;
	}
	public int getGradeSectionType() {
		return gradeSectionType;
	}
	public int getGradeStatus() {
		return gradeStatus;
	}
	public int getGradeStrategy() {
		return gradeStrategy;
	}
	public ArrayList<BbStreamProfileBean> getGroupMembers() {
		return groupMembers;
	}
	public boolean getHasAnswerableQuestions() {
		return hasAnswerableQuestions;
	}
	
	public boolean getHasResponses() {
		return hasResponses;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public String getInstruction() {
		return instruction;
	}
	/**
	 * Boolean accessors use mixed name forms here, such as getIsFavorite, getHasResponses,
	 * isExempt and isHasPassword. Any code that finds accessors by name must use these exact
	 * spellings.
	 */
	public boolean getIsFavorite() {
		return favorite;
	}
	public boolean getIsGradable() {
		return gradable;
	}
	@Override
	public boolean getIsSettingsSupportedForContent() {
		return settingsSupportedForContent;
	}
	public int getLastOperation() {
		return lastOperation;
	}
	public String getLastSubmissionId() {
		return lastSubmissionId;
	}
	public long getLastSubmitDate() {
		return lastSubmitDate;
	}
	public int getMaxNumberOfSubmission() {
		return maxNumberOfSubmission;
	}
	public int getMobileGradingType() {
		return mobileGradingType;
	}
	public int getNextDueDay() {
		return nextDueDay;
	}
	public int getPostGradeStrategy() {
		return postGradeStrategy;
	}
	public int[] getQuestionTypes() {
		return questionTypes;
	}
	public long getRecentPostDate() {
		return recentPostDate;
	}
	@Override
	public String getSettingsWebUrl() {
		return settingsWebUrl;
	}
	public long getSoftTimeLimit() {
		return softTimeLimit;
	}
	public String getTestpaperWebLink() {
		return testpaperWebLink;
	}
	public String getThumbImageUrl() {
		return thumbImageUrl;
	}
	public long getTimeLimit() {
		return timeLimit;
	}
	public String getUnsupportedTestpaperSetting() {
		return unsupportedTestpaperSetting;
	}
	public boolean isAllowLateSubmissions() {
		return allowLateSubmissions;
	}
	public boolean isAllowRubricGrading() {
		return allowRubricGrading;
	}
	public boolean isAnonymous() {
		return anonymous;
	}
	public boolean isAutoSubmitOn() {
		return isAutoSubmitOn;
	}
	public boolean isCanOverrideRubric() {
		return canOverrideRubric;
	}
	public boolean isCheckHasQuestions() {
		return checkHasQuestions;
	}
	public boolean isDelegate() {
		return delegate;
	}
	public boolean isExempt() {
		return exempt;
	}
	public boolean isForceComplete() {
		return forceComplete;
	}
	public boolean isFresh() {
		return isFresh;
	}
	public boolean isGraded() {
		return graded;
	}
	public boolean isHasAdditionalAttempt() {
		return hasAdditionalAttempt;
	}
	public boolean isHasPassword() {
		return hasPassword;
	}
	public boolean isHasQuestions() {
		return hasQuestions;
	}
	public boolean isLastSubmitDraft() {
		return lastSubmitDraft;
	}
	public boolean isTestpaperSupported() {
		return testpaperSupported;
	}
	public boolean isTimerOn() {
		return isTimerOn;
	}
	public void setAllowLateSubmissions(boolean allowLateSubmissions) {
		this.allowLateSubmissions = allowLateSubmissions;
	}
	public void setAllowRubricGrading(boolean allowRubricGrading) {
		this.allowRubricGrading = allowRubricGrading;
	}
	public void setCanOverrideRubric(boolean canOverrideRubric) {
		this.canOverrideRubric = canOverrideRubric;
	}
	public void setCheckHasQuestions(boolean checkHasQuestions) {
		this.checkHasQuestions = checkHasQuestions;
	}
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}
	public void setCourseColor(String courseColor) {
		this.courseColor = courseColor;
	}
	@Override
	public void setCourseContentDeleteCriteria(int courseContentDeleteCriteria) {
		this.courseContentDeleteCriteria = courseContentDeleteCriteria;
	}
	public void setCurrentGradedNumber(int currentGradedNumber) {
		this.currentGradedNumber = currentGradedNumber;
	}
	public void setCurrentSubmissionNumber(int currentSubmissionNumber) {
		this.currentSubmissionNumber = currentSubmissionNumber;
	}
	@Override
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDraftSavedDate(long draftSavedDate) {
		this.draftSavedDate = draftSavedDate;
	}
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}
	public void setFailedReason(int failedReason) {
		this.failedReason = failedReason;
	}
	/**
	 * Writes the isFresh field. The setter name drops the is prefix that the field and getter
	 * carry.
	 */
	public void setFresh(boolean isFresh) {
		this.isFresh = isFresh;
	}
	public void setGradeCategory(BbStreamGradeCategoryBean gradeCategory) {
		this.gradeCategory = gradeCategory;
	}
	public void setGradeCriteriasId(String gradeCriteriasId) {
		this.gradeCriteriasId = gradeCriteriasId;
	}
	public void setGradeSectionType(int gradeSectionType) {
		this.gradeSectionType = gradeSectionType;
	}
	public void setGradeStatus(int gradeStatus) {
		this.gradeStatus = gradeStatus;
	}
	public void setGradeStrategy(int gradeStrategy) {
		this.gradeStrategy = gradeStrategy;
	}
	public void setGroupMembers(ArrayList<BbStreamProfileBean> groupMembers) {
		this.groupMembers = groupMembers;
	}
	public void setHasAdditionalAttempt(boolean hasAdditionalAttempt) {
		this.hasAdditionalAttempt = hasAdditionalAttempt;
	}
	public void setHasAnswerableQuestions(boolean hasAnswerableQuestions) {
		this.hasAnswerableQuestions = hasAnswerableQuestions;
	}
	public void setHasPassword(boolean hasPassword) {
		this.hasPassword = hasPassword;
	}
	public void setHasQuestions(boolean hasQuestions) {
		this.hasQuestions = hasQuestions;
	}
	
	public void setHasResponses(boolean hasResponses) {
		this.hasResponses = hasResponses;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}
	/**
	 * Writes anonymous, which isAnonymous() reads. setIsDelegate and isDelegate follow the same
	 * pattern for delegate.
	 */
	public void setIsAnonymous(boolean isAnonymous) {
		this.anonymous = isAnonymous;
	}
	public void setIsAutoSubmitOn(boolean isAutoSubmitOn) {
		this.isAutoSubmitOn = isAutoSubmitOn;
	}
	
	public void setIsDelegate(boolean isDelegate) {
		this.delegate = isDelegate;
	}
	public void setIsExempt(boolean isExempt) {
		this.exempt = isExempt;
	}
	public void setIsFavorite(boolean isFavorite) {
		this.favorite = isFavorite;
	}
	public void setIsForceComplete(boolean isForceComplete) {
		this.forceComplete = isForceComplete;
	}
	public void setIsGradable(boolean isGradable) {
		this.gradable = isGradable;
	}
	/**
	 * Assigns the inherited graded field without this., which is the same field isGraded()
	 * returns.
	 */
	public void setIsGraded(boolean isGraded) {
		graded = isGraded;
	}
	public void setIsLastSubmitDraft(boolean lastSubmitDraft) {
		this.lastSubmitDraft = lastSubmitDraft;
	}
	@Override
	public void setIsSettingsSupportedForContent(
			boolean settingsSupportedForContent) {
		this.settingsSupportedForContent = settingsSupportedForContent;
	}
	public void setIsTestpaperSupported(boolean isTestpaperSupported) {
		this.testpaperSupported = isTestpaperSupported;
	}
	public void setIsTimerOn(boolean isTimerOn) {
		this.isTimerOn = isTimerOn;
	}
	public void setLastOperation(int lastOperation) {
		this.lastOperation = lastOperation;
	}
	public void setLastSubmissionId(String lastSubmissionId) {
		this.lastSubmissionId = lastSubmissionId;
	}
	public void setLastSubmitDate(long lastSubmitDate) {
		this.lastSubmitDate = lastSubmitDate;
	}
	public void setMaxNumberOfSubmission(int maxNumberOfSubmission) {
		this.maxNumberOfSubmission = maxNumberOfSubmission;
	}
	public void setMobileGradingType(int mobileGradingType) {
		this.mobileGradingType = mobileGradingType;
	}
	public void setNextDueDay(int nextDueDay) {
		this.nextDueDay = nextDueDay;
	}
	public void setPostGradeStrategy(int postGradeStrategy) {
		this.postGradeStrategy = postGradeStrategy;
	}
	public void setQuestionTypes(int[] questionTypes) {
		this.questionTypes = questionTypes;
	}
	public void setRecentPostDate(long recentPostDate) {
		this.recentPostDate = recentPostDate;
	}
	@Override
	public void setSettingsWebUrl(String settingsWebUrl) {
		this.settingsWebUrl = settingsWebUrl;
	}
	public void setSoftTimeLimit(long softTimeLimit) {
		this.softTimeLimit = softTimeLimit;
	}
	public void setTestpaperWebLink(String testpaperWebLink) {
		this.testpaperWebLink = testpaperWebLink;
	}
	public void setThumbImageUrl(String thumbImageUrl) {
		this.thumbImageUrl = thumbImageUrl;
	}
	public void setTimeLimit(long timeLimit) {
		this.timeLimit = timeLimit;
	}
	public void setUnsupportedTestpaperSetting(String unsupportedTestpaperSetting) {
		this.unsupportedTestpaperSetting = unsupportedTestpaperSetting;
	}
}
