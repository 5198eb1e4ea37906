/*
 * Copies a native graded discussion thread into plain Java fields and back again. The constructor
 * first lets the base class copy its own fields. When the native root exists and is not a null
 * pointer, it reads each scalar value and wraps the grade, average grade, summary and grade scales
 * in their bean types. toNativeObject allocates a fresh native object and fills it through
 * convertToNativeObject. That method writes the inherited fields first, then this class's fields,
 * and skips null references so the native side keeps its own values for them.
 */
package com.melnofen.mobile.shared.model.discussion.bean;

import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;
import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.grade.bean.CourseOutlineGradeSummaryBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.grade.bean.GradeScaleBean;

import java.util.ArrayList;

public class GradedDiscussionThreadBean extends DiscussionThreadBean {
	private long dueDate;
	private int nextDueDay;
	private boolean allowLateSubmissions;
	private long timeLimit;
	private boolean forceComplete;
	private long draftSavedDate;
	private GradeBean grade;
	private boolean isExempt;
	private long availableDate;
	/**
	 * Starts as an empty list rather than null, so a bean built with no arguments or from a null
	 * root still converts without grade scales. setGradeScales can later replace it with null, and
	 * convertToNativeObject checks for that.
	 */
	private ArrayList<GradeScaleBean> gradeScales = new ArrayList<>();
	private String columnId;
	private int gradeSectionType;
	private CourseOutlineGradeSummaryBean summary;
	private long recentPostDate;
	private int mobileGradingType;
	private GradeBean averageGrade;

	public GradedDiscussionThreadBean() {
		super();
	}

	/**
	 * root may be null or may wrap a null pointer. In that case only super(root) runs, and every
	 * field here keeps its default: 0, false, null, or the empty scale list.
	 */
	public GradedDiscussionThreadBean(GradedDiscussionThread root) {
		super(root);

		if (root != null && !root.isNull()) {
			dueDate = root.GetDueDate();
			nextDueDay = root.GetNextDueDay();
			allowLateSubmissions = root.GetAllowLateSubmissions();
			timeLimit = root.GetTimeLimit();
			forceComplete = root.GetForceComplete();
			draftSavedDate = root.GetDraftSavedDate();

			// A nested native grade is wrapped only when it exists and points at real memory.
			// Otherwise grade stays null, which convertToNativeObject later treats as "leave the
			// native grade alone".
			if(root.GetGrade() != null && !root.GetGrade().isNull()) {
				grade = new GradeBean(root.GetGrade());
			}

			isExempt = root.GetIsExempt();
			availableDate = root.GetAvailableDate();
			if (root.GetGradeScales()!=null && !root.GetGradeScales().isNull()) {
				GradeScaleBean gradeScale;
				ArrayList<GradeScale> data = root.getGradeScales();
				// Each native scale becomes a new GradeScaleBean appended in native order. For
				// example, three native scales give beans at indexes 0, 1 and 2, added after any
				// entries already in the list.
				for(GradeScale item: data) {
					gradeScale = new GradeScaleBean(item);
					gradeScales.add(gradeScale);
				}

			}
			columnId = root.GetColumnId();
			gradeSectionType = root.GetGradeSectionType();
			if(root.GetSummary() != null && !root.GetSummary().isNull()) {
				summary = new CourseOutlineGradeSummaryBean(root.GetSummary());
			}
			recentPostDate = root.GetRecentPostDate();
			mobileGradingType = root.GetMobileGradingType();
			if(root.GetAverageGrade() != null && !root.GetAverageGrade().isNull()) {
				averageGrade = new GradeBean(root.GetAverageGrade());
			}
		}
	}
	@Override
	public GradedDiscussionThread toNativeObject() {
		GradedDiscussionThread root = new GradedDiscussionThread();
		convertToNativeObject(root);
		return root;
	}

	/**
	 * Works on a native object the caller supplies, so it can fill a fresh object from
	 * toNativeObject or update an existing one. super.convertToNativeObject must run first so the
	 * inherited fields are written before the graded ones.
	 */
	public void convertToNativeObject(GradedDiscussionThread root) {
		super.convertToNativeObject(root);
		root.SetDueDate(getDueDate());
		root.SetNextDueDay(getNextDueDay());
		root.SetAllowLateSubmissions(isAllowLateSubmissions());
		root.SetTimeLimit(getTimeLimit());
		root.SetForceComplete(isForceComplete());
		root.SetDraftSavedDate(getDraftSavedDate());
		// A null grade writes nothing, so an existing native grade is not cleared.
		if(getGrade() != null) {
			root.SetGrade(getGrade().toNativeObject());
		}
		root.SetIsExempt(isExempt());
		root.SetAvailableDate(getAvailableDate());
		// A null or empty list skips setGradeScales entirely, and the native object keeps any
		// scales it already had. Null entries are dropped: [a, null, b] sends two native scales.
		if (getGradeScales() != null && getGradeScales().size() > 0) {
			ArrayList<GradeScale> data = new ArrayList<>();
			for(int i = 0; i < getGradeScales().size(); i++) {
				if(getGradeScales().get(i) != null) {
					data.add(getGradeScales().get(i).toNativeObject());
				}
			}
			root.setGradeScales(data);
		}
		// A null columnId is not passed across, because the native setter takes a std::string.
		if(getColumnId() != null) {
			root.SetColumnId(getColumnId());
		}
		root.SetGradeSectionType(getGradeSectionType());
		if(getSummary() != null) {
			root.SetSummary(getSummary().toNativeObject());
		}
		root.SetRecentPostDate(getRecentPostDate());
		root.SetMobileGradingType(getMobileGradingType());
		if(getAverageGrade() != null) {
			root.SetAverageGrade(getAverageGrade().toNativeObject());
		}
	}

	@Override
	public long getDueDate() {
		return dueDate;
	}

	public int getNextDueDay() {
		return nextDueDay;
	}

	public boolean isAllowLateSubmissions() {
		return allowLateSubmissions;
	}

	public long getTimeLimit() {
		return timeLimit;
	}

	public boolean isForceComplete() {
		return forceComplete;
	}

	public long getDraftSavedDate() {
		return draftSavedDate;
	}

	public GradeBean getGrade() {
		return grade;
	}

	public boolean isExempt() {
		return isExempt;
	}

	public long getAvailableDate() {
		return availableDate;
	}

	public ArrayList<GradeScaleBean> getGradeScales() {
		return gradeScales;
	}

	@Override
	public String getColumnId() {
		return columnId;
	}

	public int getGradeSectionType() {
		return gradeSectionType;
	}

	public CourseOutlineGradeSummaryBean getSummary() {
		return summary;
	}

	public long getRecentPostDate() {
		return recentPostDate;
	}

	public int getMobileGradingType() {
		return mobileGradingType;
	}

	public GradeBean getAverageGrade() {
		return averageGrade;
	}

	@Override
	public void setDueDate(long dueDate) {
		this.dueDate = dueDate;
	}

	public void setNextDueDay(int nextDueDay) {
		this.nextDueDay = nextDueDay;
	}

	public void setAllowLateSubmissions(boolean allowLateSubmissions) {
		this.allowLateSubmissions = allowLateSubmissions;
	}

	public void setTimeLimit(long timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setForceComplete(boolean forceComplete) {
		this.forceComplete = forceComplete;
	}

	public void setDraftSavedDate(long draftSavedDate) {
		this.draftSavedDate = draftSavedDate;
	}

	public void setGrade(GradeBean grade) {
		this.grade = grade;
	}

	public void setIsExempt(boolean exempt) {
		isExempt = exempt;
	}

	public void setAvailableDate(long availableDate) {
		this.availableDate = availableDate;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in this bean.
	 */
	public void setGradeScales(ArrayList<GradeScaleBean> gradeScales) {
		this.gradeScales = gradeScales;
	}

	@Override
	public void setColumnId(String columnId) {
		this.columnId = columnId;
	}

	public void setGradeSectionType(int gradeSectionType) {
		this.gradeSectionType = gradeSectionType;
	}

	public void setSummary(CourseOutlineGradeSummaryBean summary) {
		this.summary = summary;
	}

	public void setRecentPostDate(long recentPostDate) {
		this.recentPostDate = recentPostDate;
	}

	public void setMobileGradingType(int mobileGradingType) {
		this.mobileGradingType = mobileGradingType;
	}

	public void setAverageGrade(GradeBean averageGrade) {
		this.averageGrade = averageGrade;
	}
}
