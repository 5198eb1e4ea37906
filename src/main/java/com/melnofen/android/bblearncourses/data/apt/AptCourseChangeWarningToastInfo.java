/*
 * Holds one pending course-change notice in a reusable, mutable object. update() stamps a request
 * code and records the graduation change type, term, action and pace. totalCredits and the
 * change-valid flag are set through their own setters, so they must be set separately. isValid()
 * is true only when the change type and credits have both left their -1 starting values and the
 * change has not been marked invalid. reset() puts every field back to those starting values.
 */
package com.melnofen.android.bblearncourses.data.apt;

public class AptCourseChangeWarningToastInfo {

	public enum AptCourseChangeActionType {
	    NO_CHANGE,
	    ADD,
	    REMOVE,
	    CHANGED,
	}

	private long requestCode = -1;

	private boolean changeValid = true;

	private int estGradChangeType = -1;
	private String estGradTerm = "";

	private AptCourseChangeActionType aptCourseChangeActionType = AptCourseChangeActionType.NO_CHANGE;

	private double totalCredits = -1.0;

	private AptTimelinePaceData selectedTimelinePace;

	public void update(final int estGradChangeType,
	                   final String estGradTerm,
	                   final AptCourseChangeActionType actionType,
	                   final AptTimelinePaceData timelinePace) {
		// The code is the current time in milliseconds, so two updates within the same millisecond
		// get the same code. reset() sets it back to -1.
		requestCode = System.currentTimeMillis();
		this.estGradChangeType = estGradChangeType;
		this.estGradTerm = estGradTerm;
		aptCourseChangeActionType = actionType;
		selectedTimelinePace = timelinePace;
	}

	public void reset() {
		requestCode = -1;
		changeValid = true;
		estGradChangeType = -1;
		estGradTerm = "";
		aptCourseChangeActionType = AptCourseChangeActionType.NO_CHANGE;
		totalCredits = -1.0;
		// The field starts out null, but reset() puts a new default pace object in it instead of
		// null.
		selectedTimelinePace = new AptTimelinePaceData();
	}

	public long getRequestCode() {
		return requestCode;
	}

	public boolean isValid() {
		// The checks are exact comparisons with the -1 values. A call to update() alone never
		// makes this true, because totalCredits stays at -1.0 until setTotalCredits() is called.
		return estGradChangeType != -1 && totalCredits != -1.0 && changeValid;
	}

	public void setIsChangeValid(final boolean isChangeValid) {
		changeValid = isChangeValid;
	}

	public int getEstGradChangeType() {
		return estGradChangeType;
	}

	public String getEstGradTerm() {
		return estGradTerm;
	}

	public AptCourseChangeActionType getAptCourseChangeActionType() {
		return aptCourseChangeActionType;
	}

	public double getTotalCredits() {
		return totalCredits;
	}

	public void setTotalCredits(double totalCredits) {
		this.totalCredits = totalCredits;
	}

	public AptTimelinePaceData getSelectedTimelinePace() {
		return selectedTimelinePace;
	}

	public void setSelectedTimelinePace(AptTimelinePaceData selectedTimelinePace) {
		this.selectedTimelinePace = selectedTimelinePace;
	}
}
