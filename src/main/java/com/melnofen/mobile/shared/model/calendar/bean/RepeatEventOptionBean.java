/*
 * Holds a repeat option for events (an identifier, a repeat type, a frequency, an end date and an
 * occurrences-to-end count), copied from a native RepeatEventOption. Conversion back is done
 * entirely in toNativeObject, which builds a fresh RepeatEventOption. It writes the identifier
 * only when non-null and sets the four numeric values unconditionally. A bean made from null or a
 * null-flagged source therefore converts to an option with zeros for all numbers and no
 * identifier.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.models.student.calendar.RepeatEventOption;

public class RepeatEventOptionBean {
	private String id;
	private int repeatEventType;
	private int frequency;
	/**
	 * Held as a long, unlike the string dates elsewhere in this package, and passed through
	 * unchanged in both directions.
	 */
	private long endDate;
	private int numOfOccurrenceToEnd;

	public RepeatEventOptionBean() {
		
	}

    public RepeatEventOptionBean(RepeatEventOption val) {
        if (val == null || val.isNull()) {
            return;
        }
        id = val.GetId();
        repeatEventType = val.GetRepeatEventType();
        frequency = val.GetFrequency();
        endDate = val.GetEndDate();
        numOfOccurrenceToEnd = val.GetNumOfOccurrenceToEnd();
    }

	public long getEndDate() {
		return endDate;
	}

	public int getFrequency() {
		return frequency;
	}

	public String getId() {
		return id;
	}

	public int getNumOfOccurrenceToEnd() {
		return numOfOccurrenceToEnd;
	}

	public int getRepeatEventType() {
		return repeatEventType;
	}

	public void setEndDate(long endDate) {
		this.endDate = endDate;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNumOfOccurrenceToEnd(int numOfOccurrenceToEnd) {
		this.numOfOccurrenceToEnd = numOfOccurrenceToEnd;
	}

	public void setRepeatEventType(int repeatEventType) {
		this.repeatEventType = repeatEventType;
	}
	
	public RepeatEventOption toNativeObject() {
		RepeatEventOption tmp = new RepeatEventOption();
		if (getId() != null) {
			tmp.SetId(getId());
		}
		tmp.SetRepeatEventType(getRepeatEventType());
		tmp.SetFrequency(getFrequency());
		tmp.SetEndDate(getEndDate());
		tmp.SetNumOfOccurrenceToEnd(getNumOfOccurrenceToEnd());
		return tmp;
	}
}
