/*
 * Holds a plain copy of one grade column's values and moves them to and from a GradeColumn native
 * object. The constructor that takes a GradeColumn reads each value through its getters into the
 * matching field. convertToNativeObject writes the fields back into a GradeColumn the caller
 * supplies, and toNativeObject does the same into a newly built one. String fields are written
 * back only when non-null, but numbers and booleans are always written. A null string therefore
 * leaves the target's existing value in place, while an unset number or flag overwrites it with
 * zero or false.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.GradeColumn;

public class GradeColumnBean
{
	/**
	 * Every String field starts as null, and convertToNativeObject skips null strings. An unset
	 * string field therefore never replaces what the target GradeColumn already holds.
	 */
	private String columnId;
	private String columnName;
	/**
	 * Primitive, so it always has a value (zero if never set) and is always written by
	 * convertToNativeObject.
	 */
	private int position;
	private String courseOutlineId;
	private String manualGrade;
	private String manualScore;
	/**
	 * Both doubles are stored and passed on exactly as received; nothing here rounds, scales or
	 * range-checks them.
	 */
	private double pointsPossible;
	private double averageGrade;
	/**
	 * Plain int passed through unchanged in both directions; this class gives it no meaning of its
	 * own.
	 */
	private int multipleAttempts;
	private boolean hasAnyPeerReviewsBeenSubmitted;
	/**
	 * The due date stays a String; no parsing or formatting happens in this class, so its text
	 * format is whatever the GradeColumn supplies.
	 */
	private String dueDateStr;
	private String displayScore;
	/**
	 * The student and submission counters are ints that start at zero, and nothing here checks
	 * them against each other. A bean that never had them set writes zeros into the target.
	 */
	private int numStudentsNeedsGrading;
	private int numStudentsPosted;
	private int numStudentsGradedNeedsPosting;
	private int numStudentsEligibleToBeGraded;
	private int numSubmissionsNeedsGrading;
	private int numSubmissionsTotal;
	private int numStudentsSubmitted;
	private int numberOfOverriddenGradesToPost;
	private int numStudentsDueDateAccommodatedAndNoSubmission;
	private int numStudentsSubmissionGradedNeedsPosting;
	private String contentId;
	private String submissionDate;
	/**
	 * These int codes are copied unchanged both ways; no value range is checked here.
	 */
	private int courseOutLineType;
	private int gradeFormatType;
	/**
	 * The getter for this flag is isOverDue() and the setter is setIsOverDue(), so the accessor
	 * names do not follow a single pattern.
	 */
	private boolean isOverDue;
	private boolean checkHasQuestions;
	private boolean delegate;
	private boolean group;
	private boolean anonymous;
	private int mobileGradingType;
	private int columnStatus;
	private String displayColor;
	/**
	 * Like the due date, the attempt, override and modified dates are kept as raw Strings and
	 * copied without any parsing.
	 */
	private String attemptLastGradedDate;
	private String status;
	private String lastAttemptDate;
	private String lastOverrideDate;
	/**
	 * The getter is isCalculatedColumnGrade() but the setter is setIsCalculatedColumnGrade();
	 * renaming either breaks the calls in the constructor and in convertToNativeObject.
	 */
	private boolean isCalculatedColumnGrade;
	private String modifiedDate;
	/**
	 * The group counters mirror the student counters: ints defaulting to zero and written
	 * unconditionally.
	 */
	private int numGroupsNeedsGrading;
	private int numGroupsGradedNeedsPosting;
	private int numGroupsPosted;
	private int numGroupsEligibleToBeGraded;
	private int numGroupsSubmissionNeedsPosting;
	private int numGroupsDueDateAccommodatedAndNoSubmission;
	private int numGroupsSubmitted;
	private String displayGrade;
	/**
	 * The two URL strings are stored as given; nothing here validates or builds them.
	 */
	private String rwdUrl;
	private String viewUrl;
	private String discussionGroupId;
	private String discussionId;
	
	/**
	 * Copies the fields into the given object, which must not be null because its setters are
	 * called directly. Numbers and booleans are set every time; strings only when non-null. For
	 * example, if this bean has columnName null and position 3 and the target already holds the
	 * name "Quiz", the target keeps "Quiz" and its position becomes 3.
	 */
	public void convertToNativeObject(GradeColumn gradeColumnNativeObject)
	{
		// The null check keeps an unset String field from clearing a value the target already
		// holds.
		if(this.getColumnId() != null)
			gradeColumnNativeObject.SetColumnId(this.getColumnId());	
		if(this.getColumnName() != null)
			gradeColumnNativeObject.SetColumnName(this.getColumnName());	
		
		// Position is a primitive with no "unset" state, so it is written even when it is still
		// zero.
		gradeColumnNativeObject.SetPosition(this.getPosition());	
		if(this.getCourseOutlineId() != null)
			gradeColumnNativeObject.SetCourseOutlineId(this.getCourseOutlineId());	
		if(this.getManualGrade() != null)
			gradeColumnNativeObject.SetManualGrade(this.getManualGrade());	
		if(this.getManualScore() != null)
			gradeColumnNativeObject.SetManualScore(this.getManualScore());	
		
		// The doubles and the attempt count are written unconditionally, so a bean built with the
		// no-argument constructor writes 0.0 and 0 here.
		gradeColumnNativeObject.SetPointsPossible(this.getPointsPossible());	
		gradeColumnNativeObject.SetAverageGrade(this.getAverageGrade());	
		gradeColumnNativeObject.SetMultipleAttempts(this.getMultipleAttempts());	
		// A false flag is written as false; this class cannot tell "not set" from "false".
		gradeColumnNativeObject.SetHasAnyPeerReviewsBeenSubmitted(this.isHasAnyPeerReviewsBeenSubmitted());	
		if(this.getDueDateStr() != null)
			gradeColumnNativeObject.SetDueDateStr(this.getDueDateStr());	
		if(this.getDisplayScore() != null)
			gradeColumnNativeObject.SetDisplayScore(this.getDisplayScore());	
		
		// The block of student and submission counters has no guards, so each target counter is
		// replaced, zero included.
		gradeColumnNativeObject.SetNumStudentsNeedsGrading(this.getNumStudentsNeedsGrading());	
		gradeColumnNativeObject.SetNumStudentsPosted(this.getNumStudentsPosted());	
		gradeColumnNativeObject.SetNumStudentsGradedNeedsPosting(this.getNumStudentsGradedNeedsPosting());	
		gradeColumnNativeObject.SetNumStudentsEligibleToBeGraded(this.getNumStudentsEligibleToBeGraded());	
		gradeColumnNativeObject.SetNumSubmissionsNeedsGrading(this.getNumSubmissionsNeedsGrading());	
		gradeColumnNativeObject.SetNumSubmissionsTotal(this.getNumSubmissionsTotal());	
		gradeColumnNativeObject.SetNumStudentsSubmitted(this.getNumStudentsSubmitted());	
		gradeColumnNativeObject.SetNumberOfOverriddenGradesToPost(this.getNumberOfOverriddenGradesToPost());	
		gradeColumnNativeObject.SetNumStudentsDueDateAccommodatedAndNoSubmission(this.getNumStudentsDueDateAccommodatedAndNoSubmission());	
		gradeColumnNativeObject.SetNumStudentsSubmissionGradedNeedsPosting(this.getNumStudentsSubmissionGradedNeedsPosting());	
		if(this.getContentId() != null)
			gradeColumnNativeObject.SetContentId(this.getContentId());	
		if(this.getSubmissionDate() != null)
			gradeColumnNativeObject.SetSubmissionDate(this.getSubmissionDate());	
		
		// The type codes, status code and flags below are all written unconditionally, in the same
		// way as the counters above.
		gradeColumnNativeObject.SetCourseOutLineType(this.getCourseOutLineType());	
		gradeColumnNativeObject.SetGradeFormatType(this.getGradeFormatType());	
		gradeColumnNativeObject.SetIsOverDue(this.isOverDue());	
		gradeColumnNativeObject.SetCheckHasQuestions(this.isCheckHasQuestions());	
		gradeColumnNativeObject.SetDelegate(this.isDelegate());	
		gradeColumnNativeObject.SetGroup(this.isGroup());	
		gradeColumnNativeObject.SetAnonymous(this.isAnonymous());	
		gradeColumnNativeObject.SetMobileGradingType(this.getMobileGradingType());	
		gradeColumnNativeObject.SetColumnStatus(this.getColumnStatus());	
		if(this.getDisplayColor() != null)
			gradeColumnNativeObject.SetDisplayColor(this.getDisplayColor());	
		if(this.getAttemptLastGradedDate() != null)
			gradeColumnNativeObject.SetAttemptLastGradedDate(this.getAttemptLastGradedDate());	
		if(this.getStatus() != null)
			gradeColumnNativeObject.SetStatus(this.getStatus());	
		if(this.getLastAttemptDate() != null)
			gradeColumnNativeObject.SetLastAttemptDate(this.getLastAttemptDate());	
		if(this.getLastOverrideDate() != null)
			gradeColumnNativeObject.SetLastOverrideDate(this.getLastOverrideDate());	
		
		// Written every time; a bean that never had the flag set writes false.
		gradeColumnNativeObject.SetIsCalculatedColumnGrade(this.isCalculatedColumnGrade());	
		if(this.getModifiedDate() != null)
			gradeColumnNativeObject.SetModifiedDate(this.getModifiedDate());	
		
		// The group counters are replaced in the target just like the student counters.
		gradeColumnNativeObject.SetNumGroupsNeedsGrading(this.getNumGroupsNeedsGrading());	
		gradeColumnNativeObject.SetNumGroupsGradedNeedsPosting(this.getNumGroupsGradedNeedsPosting());	
		gradeColumnNativeObject.SetNumGroupsPosted(this.getNumGroupsPosted());	
		gradeColumnNativeObject.SetNumGroupsEligibleToBeGraded(this.getNumGroupsEligibleToBeGraded());	
		gradeColumnNativeObject.SetNumGroupsSubmissionNeedsPosting(this.getNumGroupsSubmissionNeedsPosting());	
		gradeColumnNativeObject.SetNumGroupsDueDateAccommodatedAndNoSubmission(this.getNumGroupsDueDateAccommodatedAndNoSubmission());	
		gradeColumnNativeObject.SetNumGroupsSubmitted(this.getNumGroupsSubmitted());	
		// The closing string fields follow the same null-skip rule as the earlier strings.
		if(this.getDisplayGrade() != null)
			gradeColumnNativeObject.SetDisplayGrade(this.getDisplayGrade());	
		if(this.getRwdUrl() != null)
			gradeColumnNativeObject.SetRwdUrl(this.getRwdUrl());	
		if(this.getViewUrl() != null)
			gradeColumnNativeObject.SetViewUrl(this.getViewUrl());
		
		if(this.getDiscussionGroupId() != null)
			gradeColumnNativeObject.SetDiscussionGroupId(this.getDiscussionGroupId());
		
		if(this.getDiscussionId() != null)
			gradeColumnNativeObject.SetDiscussionId(this.getDiscussionId());
	}
	
	/**
	 * Leaves every field at its Java default (null strings, zero numbers, false flags), so it is
	 * meant to be filled through the setters before conversion.
	 */
	public GradeColumnBean()
	{
	}
	
	/**
	 * Fills the bean from a GradeColumn by reading each value through its getter. Unlike
	 * convertToNativeObject, strings are copied even when null, so the bean reflects the source
	 * exactly.
	 */
	public GradeColumnBean(GradeColumn gradeColumnNativeObject)
	{
		// When the argument is null or its isNull() returns true, nothing is copied and the bean
		// keeps all default values, just as with the no-argument constructor.
		if (gradeColumnNativeObject != null && !gradeColumnNativeObject.isNull())
		{
			// Each setter here only assigns its field, so the order of these copies does not
			// affect the result.
			this.setColumnId(gradeColumnNativeObject.GetColumnId());
			
			this.setColumnName(gradeColumnNativeObject.GetColumnName());
			
			// Numeric and boolean values are copied directly into the primitive fields.
			this.setPosition(gradeColumnNativeObject.GetPosition());
			
			this.setCourseOutlineId(gradeColumnNativeObject.GetCourseOutlineId());
			
			this.setManualGrade(gradeColumnNativeObject.GetManualGrade());
			
			this.setManualScore(gradeColumnNativeObject.GetManualScore());
			
			this.setPointsPossible(gradeColumnNativeObject.GetPointsPossible());
			
			this.setAverageGrade(gradeColumnNativeObject.GetAverageGrade());
			
			this.setMultipleAttempts(gradeColumnNativeObject.GetMultipleAttempts());
			
			this.setHasAnyPeerReviewsBeenSubmitted(gradeColumnNativeObject.GetHasAnyPeerReviewsBeenSubmitted());
			
			this.setDueDateStr(gradeColumnNativeObject.GetDueDateStr());
			
			this.setDisplayScore(gradeColumnNativeObject.GetDisplayScore());
			
			this.setNumStudentsNeedsGrading(gradeColumnNativeObject.GetNumStudentsNeedsGrading());
			
			this.setNumStudentsPosted(gradeColumnNativeObject.GetNumStudentsPosted());
			
			this.setNumStudentsGradedNeedsPosting(gradeColumnNativeObject.GetNumStudentsGradedNeedsPosting());
			
			this.setNumStudentsEligibleToBeGraded(gradeColumnNativeObject.GetNumStudentsEligibleToBeGraded());
			
			this.setNumSubmissionsNeedsGrading(gradeColumnNativeObject.GetNumSubmissionsNeedsGrading());
			
			this.setNumSubmissionsTotal(gradeColumnNativeObject.GetNumSubmissionsTotal());
			
			this.setNumStudentsSubmitted(gradeColumnNativeObject.GetNumStudentsSubmitted());
			
			this.setNumberOfOverriddenGradesToPost(gradeColumnNativeObject.GetNumberOfOverriddenGradesToPost());
			
			this.setNumStudentsDueDateAccommodatedAndNoSubmission(gradeColumnNativeObject.GetNumStudentsDueDateAccommodatedAndNoSubmission());
			
			this.setNumStudentsSubmissionGradedNeedsPosting(gradeColumnNativeObject.GetNumStudentsSubmissionGradedNeedsPosting());
			
			this.setContentId(gradeColumnNativeObject.GetContentId());
			
			this.setSubmissionDate(gradeColumnNativeObject.GetSubmissionDate());
			
			this.setCourseOutLineType(gradeColumnNativeObject.GetCourseOutLineType());
			
			this.setGradeFormatType(gradeColumnNativeObject.GetGradeFormatType());
			
			// The native getter GetIsOverDue feeds setIsOverDue; the flag names line up across
			// both objects.
			this.setIsOverDue(gradeColumnNativeObject.GetIsOverDue());
			
			this.setCheckHasQuestions(gradeColumnNativeObject.GetCheckHasQuestions());
			
			this.setDelegate(gradeColumnNativeObject.GetDelegate());
			
			this.setGroup(gradeColumnNativeObject.GetGroup());
			
			this.setAnonymous(gradeColumnNativeObject.GetAnonymous());
			
			this.setMobileGradingType(gradeColumnNativeObject.GetMobileGradingType());
			
			this.setColumnStatus(gradeColumnNativeObject.GetColumnStatus());
			
			this.setDisplayColor(gradeColumnNativeObject.GetDisplayColor());
			
			this.setAttemptLastGradedDate(gradeColumnNativeObject.GetAttemptLastGradedDate());
			
			this.setStatus(gradeColumnNativeObject.GetStatus());
			
			this.setLastAttemptDate(gradeColumnNativeObject.GetLastAttemptDate());
			
			this.setLastOverrideDate(gradeColumnNativeObject.GetLastOverrideDate());
			
			this.setIsCalculatedColumnGrade(gradeColumnNativeObject.GetIsCalculatedColumnGrade());
			
			this.setModifiedDate(gradeColumnNativeObject.GetModifiedDate());
			
			this.setNumGroupsNeedsGrading(gradeColumnNativeObject.GetNumGroupsNeedsGrading());
			
			this.setNumGroupsGradedNeedsPosting(gradeColumnNativeObject.GetNumGroupsGradedNeedsPosting());
			
			this.setNumGroupsPosted(gradeColumnNativeObject.GetNumGroupsPosted());
			
			this.setNumGroupsEligibleToBeGraded(gradeColumnNativeObject.GetNumGroupsEligibleToBeGraded());
			
			this.setNumGroupsSubmissionNeedsPosting(gradeColumnNativeObject.GetNumGroupsSubmissionNeedsPosting());
			
			this.setNumGroupsDueDateAccommodatedAndNoSubmission(gradeColumnNativeObject.GetNumGroupsDueDateAccommodatedAndNoSubmission());
			
			this.setNumGroupsSubmitted(gradeColumnNativeObject.GetNumGroupsSubmitted());
			
			// The last string values are also copied as-is, null included, with no guard as in
			// convertToNativeObject.
			this.setDisplayGrade(gradeColumnNativeObject.GetDisplayGrade());
			
			this.setRwdUrl(gradeColumnNativeObject.GetRwdUrl());
			
			this.setViewUrl(gradeColumnNativeObject.GetViewUrl());
			
			this.setDiscussionGroupId(gradeColumnNativeObject.GetDiscussionGroupId());
			
			this.setDiscussionId(gradeColumnNativeObject.GetDiscussionId());
		}
	}
	
	/**
	 * Builds a fresh GradeColumn and fills it through convertToNativeObject. String fields left
	 * null on this bean stay at whatever a new GradeColumn starts with. A bean created from a
	 * GradeColumn and then converted back gives a separate object with the same values, except
	 * where a source string was null.
	 */
	public GradeColumn toNativeObject()
	{
		GradeColumn gradeColumnNativeObject = new GradeColumn();
		
		// Delegates to the shared copy routine so that both conversion paths follow the same
		// null-skip rule for strings.
		this.convertToNativeObject(gradeColumnNativeObject);
		
		return gradeColumnNativeObject;
	}
	
	/**
	 * The getters and setters below only read or assign their field; none validates, copies or
	 * converts the value.
	 */
	public String getAttemptLastGradedDate() 
	{
		return attemptLastGradedDate;
	}
	public double getAverageGrade() 
	{
		return averageGrade;
	}
	public String getColumnId() 
	{
		return columnId;
	}
	public String getColumnName() 
	{
		return columnName;
	}
	public int getColumnStatus() 
	{
		return columnStatus;
	}
	public String getContentId() 
	{
		return contentId;
	}
	public int getCourseOutLineType() 
	{
		return courseOutLineType;
	}
	public String getCourseOutlineId() 
	{
		return courseOutlineId;
	}
	public String getDiscussionGroupId() 
	{
		return discussionGroupId;
	}
	public String getDiscussionId()
	{
		return discussionId;
	}
	public String getDisplayColor() 
	{
		return displayColor;
	}
	public String getDisplayGrade() 
	{
		return displayGrade;
	}
	public String getDisplayScore() 
	{
		return displayScore;
	}
	public String getDueDateStr() 
	{
		return dueDateStr;
	}
	public int getGradeFormatType() 
	{
		return gradeFormatType;
	}
	public String getLastAttemptDate() 
	{
		return lastAttemptDate;
	}
	public String getLastOverrideDate() 
	{
		return lastOverrideDate;
	}
	public String getManualGrade() 
	{
		return manualGrade;
	}
	public String getManualScore() 
	{
		return manualScore;
	}
	public int getMobileGradingType() 
	{
		return mobileGradingType;
	}
	public String getModifiedDate() 
	{
		return modifiedDate;
	}
	/**
	 * Returns the stored int as received; this class gives it no meaning of its own.
	 */
	public int getMultipleAttempts() 
	{
		return multipleAttempts;
	}
	public int getNumGroupsDueDateAccommodatedAndNoSubmission()
	{
		return numGroupsDueDateAccommodatedAndNoSubmission;
	}
	public int getNumGroupsEligibleToBeGraded() 
	{
		return numGroupsEligibleToBeGraded;
	}
	public int getNumGroupsGradedNeedsPosting()
	{
		return numGroupsGradedNeedsPosting;
	}
	public int getNumGroupsNeedsGrading() 
	{
		return numGroupsNeedsGrading;
	}
	public int getNumGroupsPosted() 
	{
		return numGroupsPosted;
	}
	public int getNumGroupsSubmissionNeedsPosting() 
	{
		return numGroupsSubmissionNeedsPosting;
	}
	public int getNumGroupsSubmitted() 
	{
		return numGroupsSubmitted;
	}
	public int getNumStudentsDueDateAccommodatedAndNoSubmission()
	{
		return numStudentsDueDateAccommodatedAndNoSubmission;
	}
	public int getNumStudentsEligibleToBeGraded()
	{
		return numStudentsEligibleToBeGraded;
	}
	public int getNumStudentsGradedNeedsPosting() 
	{
		return numStudentsGradedNeedsPosting;
	}
	public int getNumStudentsNeedsGrading() 
	{
		return numStudentsNeedsGrading;
	}
	public int getNumStudentsPosted() 
	{
		return numStudentsPosted;
	}
	public int getNumStudentsSubmissionGradedNeedsPosting() 
	{
		return numStudentsSubmissionGradedNeedsPosting;
	}
	public int getNumStudentsSubmitted() 
	{
		return numStudentsSubmitted;
	}
	public int getNumSubmissionsNeedsGrading() 
	{
		return numSubmissionsNeedsGrading;
	}
	public int getNumSubmissionsTotal() 
	{
		return numSubmissionsTotal;
	}
	public int getNumberOfOverriddenGradesToPost() 
	{
		return numberOfOverriddenGradesToPost;
	}
	/**
	 * Returns the raw double; any formatting for display is left to callers.
	 */
	public double getPointsPossible() 
	{
		return pointsPossible;
	}
	public int getPosition() 
	{
		return position;
	}
	public String getRwdUrl() 
	{
		return rwdUrl;
	}
	public String getStatus() 
	{
		return status;
	}
	public String getSubmissionDate() 
	{
		return submissionDate;
	}
	public String getViewUrl() 
	{
		return viewUrl;
	}
	public boolean isAnonymous() 
	{
		return anonymous;
	}
	public boolean isCalculatedColumnGrade() 
	{
		return isCalculatedColumnGrade;
	}
	public boolean isCheckHasQuestions() 
	{
		return checkHasQuestions;
	}
	public boolean isDelegate() 
	{
		return delegate;
	}
	public boolean isGroup() 
	{
		return group;
	}
	public boolean isHasAnyPeerReviewsBeenSubmitted() 
	{
		return hasAnyPeerReviewsBeenSubmitted;
	}
	/**
	 * Named like the field instead of getIsOverDue, so callers and convertToNativeObject reach the
	 * flag through isOverDue().
	 */
	public boolean isOverDue()
	{
		return isOverDue;
	}
	/**
	 * Setters accept any value, null strings included; a null set here is later skipped by
	 * convertToNativeObject, not written as null.
	 */
	public void setAnonymous(boolean anonymous) 
	{
		this.anonymous = anonymous;
	}
	public void setAttemptLastGradedDate(String attemptLastGradedDate) 
	{
		this.attemptLastGradedDate = attemptLastGradedDate;
	}
	public void setAverageGrade(double averageGrade) 
	{
		this.averageGrade = averageGrade;
	}
	public void setCheckHasQuestions(boolean checkHasQuestions) 
	{
		this.checkHasQuestions = checkHasQuestions;
	}
	public void setColumnId(String columnId) 
	{
		this.columnId = columnId;
	}
	public void setColumnName(String columnName) 
	{
		this.columnName = columnName;
	}
	public void setColumnStatus(int columnStatus)
	{
		this.columnStatus = columnStatus;
	}
	public void setContentId(String contentId)
	{
		this.contentId = contentId;
	}
	public void setCourseOutLineType(int courseOutLineType) 
	{
		this.courseOutLineType = courseOutLineType;
	}
	public void setCourseOutlineId(String courseOutlineId) 
	{
		this.courseOutlineId = courseOutlineId;
	}
	public void setDelegate(boolean delegate)
	{
		this.delegate = delegate;
	}
	public void setDiscussionGroupId(String discussionGroupId) 
	{
		this.discussionGroupId = discussionGroupId;
	}
	public void setDiscussionId(String discussionId) 
	{
		this.discussionId = discussionId;
	}
	public void setDisplayColor(String displayColor) 
	{
		this.displayColor = displayColor;
	}
	public void setDisplayGrade(String displayGrade) 
	{
		this.displayGrade = displayGrade;
	}
	public void setDisplayScore(String displayScore) 
	{
		this.displayScore = displayScore;
	}
	public void setDueDateStr(String dueDateStr)
	{
		this.dueDateStr = dueDateStr;
	}
	public void setGradeFormatType(int gradeFormatType) 
	{
		this.gradeFormatType = gradeFormatType;
	}
	public void setGroup(boolean group) 
	{
		this.group = group;
	}
	public void setHasAnyPeerReviewsBeenSubmitted(boolean hasAnyPeerReviewsBeenSubmitted) 
	{
		this.hasAnyPeerReviewsBeenSubmitted = hasAnyPeerReviewsBeenSubmitted;
	}
	/**
	 * Paired with the getter isCalculatedColumnGrade(); the constructor calls this setter, and
	 * convertToNativeObject calls that getter.
	 */
	public void setIsCalculatedColumnGrade(boolean isCalculatedColumnGrade) 
	{
		this.isCalculatedColumnGrade = isCalculatedColumnGrade;
	}
	/**
	 * Paired with the getter isOverDue(); keep both names in step with the calls in the
	 * constructor and in convertToNativeObject.
	 */
	public void setIsOverDue(boolean isOverDue) 
	{
		this.isOverDue = isOverDue;
	}
	public void setLastAttemptDate(String lastAttemptDate) 
	{
		this.lastAttemptDate = lastAttemptDate;
	}
	public void setLastOverrideDate(String lastOverrideDate) 
	{
		this.lastOverrideDate = lastOverrideDate;
	}
	public void setManualGrade(String manualGrade) 
	{
		this.manualGrade = manualGrade;
	}
	public void setManualScore(String manualScore) 
	{
		this.manualScore = manualScore;
	}
	public void setMobileGradingType(int mobileGradingType) 
	{
		this.mobileGradingType = mobileGradingType;
	}
	public void setModifiedDate(String modifiedDate)
	{
		this.modifiedDate = modifiedDate;
	}
	public void setMultipleAttempts(int multipleAttempts) 
	{
		this.multipleAttempts = multipleAttempts;
	}
	/**
	 * Accepts any int, negative included; no range check happens on the way in or when the count
	 * is written to the native object.
	 */
	public void setNumGroupsDueDateAccommodatedAndNoSubmission(
			int numGroupsDueDateAccommodatedAndNoSubmission) 
	{
		this.numGroupsDueDateAccommodatedAndNoSubmission = numGroupsDueDateAccommodatedAndNoSubmission;
	}
	public void setNumGroupsEligibleToBeGraded(int numGroupsEligibleToBeGraded)
	{
		this.numGroupsEligibleToBeGraded = numGroupsEligibleToBeGraded;
	}
	public void setNumGroupsGradedNeedsPosting(int numGroupsGradedNeedsPosting)
	{
		this.numGroupsGradedNeedsPosting = numGroupsGradedNeedsPosting;
	}
	public void setNumGroupsNeedsGrading(int numGroupsNeedsGrading) 
	{
		this.numGroupsNeedsGrading = numGroupsNeedsGrading;
	}
	public void setNumGroupsPosted(int numGroupsPosted) 
	{
		this.numGroupsPosted = numGroupsPosted;
	}
	public void setNumGroupsSubmissionNeedsPosting(int numGroupsSubmissionNeedsPosting) 
	{
		this.numGroupsSubmissionNeedsPosting = numGroupsSubmissionNeedsPosting;
	}
	public void setNumGroupsSubmitted(int numGroupsSubmitted) 
	{
		this.numGroupsSubmitted = numGroupsSubmitted;
	}
	public void setNumStudentsDueDateAccommodatedAndNoSubmission	(
			int numStudentsDueDateAccommodatedAndNoSubmission) 
	{
		this.numStudentsDueDateAccommodatedAndNoSubmission = numStudentsDueDateAccommodatedAndNoSubmission;
	}
	public void setNumStudentsEligibleToBeGraded(int numStudentsEligibleToBeGraded) 
	{
		this.numStudentsEligibleToBeGraded = numStudentsEligibleToBeGraded;
	}
	public void setNumStudentsGradedNeedsPosting(int numStudentsGradedNeedsPosting)
	{
		this.numStudentsGradedNeedsPosting = numStudentsGradedNeedsPosting;
	}
	public void setNumStudentsNeedsGrading(int numStudentsNeedsGrading)
	{
		this.numStudentsNeedsGrading = numStudentsNeedsGrading;
	}
	public void setNumStudentsPosted(int numStudentsPosted) 
	{
		this.numStudentsPosted = numStudentsPosted;
	}
	public void setNumStudentsSubmissionGradedNeedsPosting(int numStudentsSubmissionGradedNeedsPosting)
	{
		this.numStudentsSubmissionGradedNeedsPosting = numStudentsSubmissionGradedNeedsPosting;
	}
	public void setNumStudentsSubmitted(int numStudentsSubmitted) 
	{
		this.numStudentsSubmitted = numStudentsSubmitted;
	}
	public void setNumSubmissionsNeedsGrading(int numSubmissionsNeedsGrading) 
	{
		this.numSubmissionsNeedsGrading = numSubmissionsNeedsGrading;
	}
	public void setNumSubmissionsTotal(int numSubmissionsTotal) 
	{
		this.numSubmissionsTotal = numSubmissionsTotal;
	}
	public void setNumberOfOverriddenGradesToPost(int numberOfOverriddenGradesToPost) 
	{
		this.numberOfOverriddenGradesToPost = numberOfOverriddenGradesToPost;
	}
	public void setPointsPossible(double pointsPossible) 
	{
		this.pointsPossible = pointsPossible;
	}
	/**
	 * Position is stored as given, so two beans may carry the same position; nothing here enforces
	 * ordering or uniqueness.
	 */
	public void setPosition(int position)
	{
		this.position = position;
	}
	public void setRwdUrl(String rwdUrl)
	{
		this.rwdUrl = rwdUrl;
	}
	public void setStatus(String status)
	{
		this.status = status;
	}
	public void setSubmissionDate(String submissionDate)
	{
		this.submissionDate = submissionDate;
	}
	public void setViewUrl(String viewUrl)
	{
		this.viewUrl = viewUrl;
	}
}
