/*
 * Holds a plain Java copy of a native calendar item property set and writes it back. The
 * constructor reads every field from a native object. toNativeObject creates a fresh native object
 * and fills it through convertToNativeObject.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.BackendDynamicCalendarItemProps;

public class BackendDynamicCalendarItemPropsBean {
	private String categoryId;
	private String eventType;
	private String handle;
	private boolean gradable;
	private boolean attemptable;
	private boolean dateRangeLimited;
	
	public BackendDynamicCalendarItemPropsBean() {
		
	}
	
	/**
	 * A null input, or one wrapping a null pointer, leaves the defaults: null strings and false
	 * flags.
	 */
	public BackendDynamicCalendarItemPropsBean (BackendDynamicCalendarItemProps item) {
		if (item != null && !item.isNull()) {
			categoryId = item.GetCategoryId();
			eventType = item.GetEventType();
			handle = item.GetHandle();
			gradable = item.GetGradable();
			attemptable = item.GetAttemptable();
			dateRangeLimited = item.GetDateRangeLimited();
		}
	}
	
	/**
	 * Strings are written only when non-null, so a null here keeps whatever the native object
	 * already holds. The three flags are always written, false included.
	 */
	public void convertToNativeObject(BackendDynamicCalendarItemProps nativeItem) {
		if (this.getCategoryId() != null) {
			nativeItem.SetCategoryId(this.getCategoryId());
		}
		
		if (this.getEventType() != null) {
			nativeItem.SetEventType(this.getEventType());
		}
		
		if (this.getHandle() != null) {
			nativeItem.SetHandle(this.getHandle());
		}
		
		nativeItem.SetGradable(this.isGradable());
		nativeItem.SetAttemptable(this.isAttemptable());
		nativeItem.SetDateRangeLimited(this.isDateRangeLimited());
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public String getHandle() {
		return handle;
	}

	public void setHandle(String handle) {
		this.handle = handle;
	}

	public boolean isGradable() {
		return gradable;
	}

	public void setGradable(boolean gradable) {
		this.gradable = gradable;
	}

	public boolean isAttemptable() {
		return attemptable;
	}

	public void setAttemptable(boolean attemptable) {
		this.attemptable = attemptable;
	}

	public boolean isDateRangeLimited() {
		return dateRangeLimited;
	}

	public void setDateRangeLimited(boolean dateRangeLimited) {
		this.dateRangeLimited = dateRangeLimited;
	}
	
	/**
	 * Builds a new native object on every call, filled from the bean's current values.
	 */
	public BackendDynamicCalendarItemProps toNativeObject() {
        BackendDynamicCalendarItemProps retObj = new BackendDynamicCalendarItemProps();
        convertToNativeObject(retObj);
        return retObj;
    }
}
