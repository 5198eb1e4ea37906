/*
 * Carries the inputs of a calendar query between a native RequestCalendarInputs and a bean: start
 * and end date strings, a date comparison string, and limit and offset values. The constructor
 * copies each value from a source that is neither null nor null-flagged. convertToNativeObject
 * writes the three strings only when non-null and the two ints always, and toNativeObject applies
 * it to a fresh RequestCalendarInputs.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.RequestCalendarInputs;

public class RequestCalendarInputsBean {

	private String startDate;
	private String endDate;
	private String dateCompare;
	private int limit;
	private int offset;

	public RequestCalendarInputsBean() {
	}

    public RequestCalendarInputsBean(RequestCalendarInputs val) {
        if (val == null || val.isNull()) {
            return;
        }
        startDate = val.GetStartDate();
        endDate = val.GetEndDate();
        dateCompare = val.GetDateCompare();
        limit = val.GetLimit();
        offset = val.GetOffset();
    }

	public void convertToNativeObject(RequestCalendarInputs val) {
		if (getStartDate() != null) {
			val.SetStartDate(getStartDate());
		}
		if (getEndDate() != null) {
			val.SetEndDate(getEndDate());
		}
		if (getDateCompare() != null) {
			val.SetDateCompare(getDateCompare());
		}
		// Limit and offset have no unset state, so a bean whose values were never set sends 0 for
		// both.
		val.SetLimit(getLimit());
		val.SetOffset(getOffset());
	}

	public String getDateCompare() {
		return dateCompare;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getLimit() {
		return limit;
	}

	public int getOffset() {
		return offset;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setDateCompare(String dateCompare) {
		this.dateCompare = dateCompare;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	
	public RequestCalendarInputs toNativeObject() {
		RequestCalendarInputs tmp = new RequestCalendarInputs();
		convertToNativeObject(tmp);
		return tmp;
	}
}
