/*
 * Copies a recurrence rule, made of counts, type strings, date strings, identifiers and a list of
 * week-day strings, between a native RecurRules object and a bean. The RecurRules constructor
 * reads each value and copies the week days one by one from StringWrapper entries.
 * convertToNativeObject writes the values back, and toNativeObject applies it to a fresh
 * RecurRules. The two ints and the flag are written even when unset, so they go out as 0 and
 * false, while most strings are left off when null.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.RecurRules;
import com.melnofen.mobile.utils.shared.StringWrapper;

import java.util.ArrayList;

public class RecurRulesBean {
	/**
	 * Initialised empty so that a bean built from a null source still passes a non-null list to
	 * setWeekDay during conversion.
	 */
	private ArrayList<String> weekDay = new ArrayList<String>();
	private int count;
	private String calendarFrequencyType;
	private String calendarOccurrencesType;
	private int interval;
	private String originalStart;
	private String originalEnd;
	private boolean repeatBroken;
	private String repeatRuleId;
	private String monthBy;
	private String timeZoneId;
	private String until;
	private String monthRepeatBy;
	private String endsBy;
	private String repeatRuleCourseId;
	private String repeatRuleUserId;
	private String repeatRuleType;
	
	public RecurRulesBean() {

	}

    public RecurRulesBean(RecurRules val) {
        // Null or null-flagged input leaves count and interval at 0, repeatBroken false, every
        // string null and the week-day list empty.
        if (val == null || val.isNull()) {
            return;
        }
        count = val.GetCount();
        calendarFrequencyType = val.GetCalendarFrequencyType();
        calendarOccurrencesType = val.GetCalendarOccurrencesType();
        interval = val.GetInterval();
        originalStart = val.GetOriginalStart();
        originalEnd = val.GetOriginalEnd();
        repeatBroken = val.GetRepeatBroken();
        repeatRuleId = val.GetRepeatRuleId();
        // Each wrapper's string is copied with new String, so the bean's list holds its own String
        // instances in source order; for example, three wrappers give a list of three strings.
        if (val.GetWeekDay() != null && !val.GetWeekDay().isNull()) {
            for (StringWrapper elem : val.getWeekDay()) {
                String copyS = new String(elem.GetString());
                weekDay.add(copyS);
            }
        }
        monthBy = val.GetMonthBy();
        timeZoneId = val.GetTimeZoneId();
        until = val.GetUntil();
        monthRepeatBy = val.GetMonthRepeatBy();
        endsBy = val.GetEndsBy();
        repeatRuleCourseId = val.GetRepeatRuleCourseId();
        repeatRuleUserId = val.GetRepeatRuleUserId();
        repeatRuleType = val.GetRepeatRuleType();
        repeatRuleType = val.GetRepeatRuleType();
    }

	/**
	 * Writes every field of the bean to the target. The frequency type is passed even when null,
	 * while the other strings are null-checked.
	 */
	public void convertToNativeObject(RecurRules val) {
		// Count and interval are primitives and are always written, so a bean that never had them
		// set sends 0 for both.
		val.SetCount(getCount());
		val.SetCalendarFrequencyType(getCalendarFrequencyType());
		val.SetInterval(getInterval());
		if (getOriginalStart() != null) {
			val.SetOriginalStart(getOriginalStart());
		}
		if (getOriginalEnd() != null) {
			val.SetOriginalEnd(getOriginalEnd());
		}
		// Always written, so an unset flag goes out as false.
		val.SetRepeatBroken(isRepeatBroken());
		if (getRepeatRuleId() != null) {
			val.SetRepeatRuleId(getRepeatRuleId());
		}
		if (getCalendarOccurrencesType() != null) {
			val.SetCalendarOccurrencesType(getCalendarOccurrencesType());
		}
		if (getMonthBy() != null) {
			val.SetMonthBy(getMonthBy());
		}
		if (getTimeZoneId() != null) {
			val.SetTimeZoneId(getTimeZoneId());
		}
		if (getUntil() != null) {
			val.SetUntil(getUntil());
		}
		if (getMonthRepeatBy() != null) {
			val.SetMonthRepeatBy(getMonthRepeatBy());
		}
		if (getEndsBy() != null) {
			val.SetEndsBy(getEndsBy());
		}
		if (getRepeatRuleCourseId() != null) {
			val.SetRepeatRuleCourseId(getRepeatRuleCourseId());
		}
		if (getRepeatRuleUserId() != null) {
			val.SetRepeatRuleUserId(getRepeatRuleUserId());
		}
		if (getRepeatRuleType() != null) {
			val.SetRepeatRuleType(getRepeatRuleType());
		}
		// Passed last and without a null check, as the bean's own list object. A list replaced
		// with null through setWeekDay is therefore passed on as null.
		val.setWeekDay(getWeekDay());
	}

	public String getCalendarFrequencyType() {
		return calendarFrequencyType;
	}

	public String getCalendarOccurrencesType() {
		return calendarOccurrencesType;
	}

	public int getCount() {
		return count;
	}

	public String getEndsBy() {
		return endsBy;
	}

	public int getInterval() {
		return interval;
	}

	public String getMonthBy() {
		return monthBy;
	}
	
	public String getMonthRepeatBy() {
		return monthRepeatBy;
	}

	public String getOriginalEnd() {
		return originalEnd;
	}

	public String getOriginalStart() {
		return originalStart;
	}

	public String getRepeatRuleCourseId() {
		return repeatRuleCourseId;
	}

	public String getRepeatRuleId() {
		return repeatRuleId;
	}
	
	public String getRepeatRuleType() {
		return repeatRuleType;
	}

	public String getRepeatRuleUserId() {
		return repeatRuleUserId;
	}

	public String getTimeZoneId() {
		return timeZoneId;
	}

	public String getUntil() {
		return until;
	}

	public ArrayList<String> getWeekDay() {
		return weekDay;
	}

	public boolean isRepeatBroken() {
		return repeatBroken;
	}

	public void setCalendarFrequencyType(String calendarFrequencyType) {
		this.calendarFrequencyType = calendarFrequencyType;
	}

	public void setCalendarOccurrencesType(String calendarOccurrencesType) {
		this.calendarOccurrencesType = calendarOccurrencesType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEndsBy(String endsBy) {
		this.endsBy = endsBy;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setMonthBy(String monthBy) {
		this.monthBy = monthBy;
	}
	
	public void setMonthRepeatBy(String monthRepeatBy) {
		this.monthRepeatBy = monthRepeatBy;
	}

	public void setOriginalEnd(String originalEnd) {
		this.originalEnd = originalEnd;
	}

	public void setOriginalStart(String originalStart) {
		this.originalStart = originalStart;
	}

	public void setRepeatBroken(boolean repeatBroken) {
		this.repeatBroken = repeatBroken;
	}

	public void setRepeatRuleCourseId(String repeatRuleCourseId) {
		this.repeatRuleCourseId = repeatRuleCourseId;
	}

	public void setRepeatRuleId(String repeatRuleId) {
		this.repeatRuleId = repeatRuleId;
	}
	
	public void setRepeatRuleType(String repeatRuleType) {
		this.repeatRuleType = repeatRuleType;
	}

	public void setRepeatRuleUserId(String repeatRuleUserId) {
		this.repeatRuleUserId = repeatRuleUserId;
	}

	public void setTimeZoneId(String timeZoneId) {
		this.timeZoneId = timeZoneId;
	}

	public void setUntil(String until) {
		this.until = until;
	}

	public void setWeekDay(ArrayList<String> weekDay) {
		// Keeps the caller's list itself, so edits made through either reference show in the
		// other.
		this.weekDay = weekDay;
	}
	
	public RecurRules toNativeObject() {
		RecurRules tmp = new RecurRules();
		convertToNativeObject(tmp);
		return tmp;
	}
}
