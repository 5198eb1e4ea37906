/*
 * Holds one repeat rule for a calendar item as plain values: count and interval as ints, the
 * broken-repeat flag as a boolean, week days as a list, and dates, ids, types and the time zone as
 * unparsed strings. Each field is public and also has a getter and a setter that read or write it
 * directly with no checks, so an unset field stays null, 0 or false.
 */
package com.melnofen.android.bbcoursecalendar.model.items;

import java.util.ArrayList;

public class RecurRulesModel {

    /**
     * Starts at 0; nothing in this class ties it to until or endsBy, so keeping those consistent
     * is up to whoever fills the model.
     */
    public int count;

    public String endsBy;

    public int interval;

    public String monthBy;

    public String monthRepeatBy;

    public String repeatRuleCourseId;

    public String repeatRuleId;

    public String repeatRuleType;

    public String repeatRuleUserId;

    public String timeZoneId;

    /**
     * Stored as given; this class neither parses nor checks the string's format.
     */
    public String until;

    /**
     * Held as a raw ArrayList; getWeekDay and setWeekDay type it as ArrayList<String> and pass the
     * same list object through without copying.
     */
    public ArrayList weekDay;

    public String originalStart;

    public String originalEnd;

    public boolean repeatBroken;

    public String calendarFrequencyType;

    public String calendarOccurrencesType;

    /**
     * Leaves every field at its Java default, so instances are filled afterwards by setters or
     * direct field writes.
     */
    public RecurRulesModel() {}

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

    /**
     * Returns the stored list itself, or null if none was set; changing the returned list changes
     * this model.
     */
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
        this.weekDay = weekDay;
    }
}
