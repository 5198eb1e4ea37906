/*
 * Converts between a native calendar-user-preferences request and a bean that holds a mutable list
 * of preference beans. The constructor walks the native list and wraps each element in a
 * CalendarUserPreferencesBean. toNativeObject creates an empty native request and fills it through
 * convertToNativeObject, which maps each non-null bean back with that bean's own toNativeObject.
 * The bean list is the only state, and the getter and setter expose it directly.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.CalendarUserPreferences;
import com.melnofen.mobile.shared.model.calendar.CalendarUserPreferencesReq;

import java.util.ArrayList;

/**
 * Request object for a list of calendar user preferences.
 */
public class CalendarUserPreferencesReqBean {
	/**
	 * Starts empty rather than null, so a bean built from a null or null-flagged native request
	 * still yields a usable empty list.
	 */
	private ArrayList<CalendarUserPreferencesBean> calendarUserPreferencesReq = new ArrayList<CalendarUserPreferencesBean>();

	public CalendarUserPreferencesReqBean() {
	}

    public CalendarUserPreferencesReqBean(CalendarUserPreferencesReq val) {
        // A null or null-flagged source leaves the bean holding its empty list.
        if (val == null || val.isNull()) {
            return;
        }
        if (val.GetCalendarUserPreferencesReq() != null && !val.GetCalendarUserPreferencesReq().isNull()) {
            for (CalendarUserPreferences elem : val.getCalendarUserPreferencesReq()) {
                CalendarUserPreferencesBean bean = new CalendarUserPreferencesBean(elem);
                calendarUserPreferencesReq.add(bean);
            }
        }
    }

	public void convertToNativeObject(CalendarUserPreferencesReq val) {
		// An empty or null list leaves the target's list untouched instead of setting it to empty.
		// Null entries are skipped, so three beans with one null give a native list of two.
		if (getCalendarUserPreferencesReq() != null && getCalendarUserPreferencesReq().size() > 0) {
			ArrayList<CalendarUserPreferences> arrayList = new ArrayList<CalendarUserPreferences>();
			for (int i = 0; i < getCalendarUserPreferencesReq().size(); i++) {
				if (getCalendarUserPreferencesReq().get(i) != null) {
					arrayList.add(getCalendarUserPreferencesReq().get(i).toNativeObject());
				}
			}
			val.setCalendarUserPreferencesReq(arrayList);
		}
	}

	/**
	 * Get the list of calendar user preferences.
	 * 
	 * @return the list of calendar user preferences.
	 */
	public ArrayList<CalendarUserPreferencesBean> getCalendarUserPreferencesReq() {
		return calendarUserPreferencesReq;
	}

	public void setCalendarUserPreferencesReq(ArrayList<CalendarUserPreferencesBean> arrayList) {
		// Stores the caller's list itself, so later changes to it show through this bean. Null is
		// accepted, and convertToNativeObject then writes nothing.
		calendarUserPreferencesReq = arrayList;
	}

	public CalendarUserPreferencesReq toNativeObject() {
		CalendarUserPreferencesReq tmp = new CalendarUserPreferencesReq();
		convertToNativeObject(tmp);
		return tmp;
	}
}
