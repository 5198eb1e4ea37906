/*
 * Holds one notification category with its enabled flag and whether the user may change it. It is
 * copied from a NotificationSettings model object and converted back to one, and
 * NotificationSettingsResponseBean keeps a list of these.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.NotificationSettings;

public class NotificationSettingsBean {
	
	private String category;
	private boolean enabled;
	private boolean canUserChange;
	
	public NotificationSettingsBean()
	{
		
	}

	public NotificationSettingsBean(
			NotificationSettings notificationSettings) {
		// A null or null-flagged source leaves category null and both flags false.
		if (notificationSettings != null && !notificationSettings.isNull())
		{
			this.canUserChange = notificationSettings.GetCanUserChange();
			this.category = notificationSettings.GetCategory();
			this.enabled = notificationSettings.GetEnabled();
		}
	}
	
	/**
	 * Both flags are always written to the non-null target, while category is written only when
	 * non-null.
	 */
	public void convertToNativeObject(NotificationSettings notificationSettings)
	{
		notificationSettings.SetCanUserChange(isCanUserChange());
		if (getCategory() != null)
		{
			notificationSettings.SetCategory(getCategory());
		}
		notificationSettings.SetEnabled(isEnabled());
	}

	public String getCategory() {
		return category;
	}

	public boolean isCanUserChange() {
		return canUserChange;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setCanUserChange(boolean canUserChange) {
		this.canUserChange = canUserChange;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public NotificationSettings toNativeObject()
	{
		NotificationSettings notificationSettings = new NotificationSettings();
		convertToNativeObject(notificationSettings);
		return notificationSettings;
	}
}
