/*
 * Holds one general notification setting: an attribute name and value, a localized name, and a
 * flag for whether the user may change it. It is copied from a NotificationGeneralSettings model
 * object and can be converted back to one. NotificationGeneralSettingsListBean builds one of these
 * per named setting and calls toNativeObject to rebuild the model.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettings;

public class NotificationGeneralSettingsBean {
	
	private boolean canUserChange;
	private String attributeValue;
	private String attributeName;
	private String localizedAttributeName;
	
	public NotificationGeneralSettingsBean()
	{
		
	}
	
	public NotificationGeneralSettingsBean(NotificationGeneralSettings notificationGeneralSettings)
	{
		// A null or null-flagged source leaves all three strings null and canUserChange false.
		if (notificationGeneralSettings != null && !notificationGeneralSettings.isNull())
		{
			this.attributeName = notificationGeneralSettings.GetAttributeName();
			this.attributeValue = notificationGeneralSettings.GetAttributeValue();
			this.canUserChange = notificationGeneralSettings.GetCanUserChange();
			this.localizedAttributeName = notificationGeneralSettings.GetLocalizedAttributeName();
		}
	}
	
	/**
	 * The target must be non-null. Null strings are skipped, so the target keeps its existing
	 * value for them. canUserChange is always written, so a bean left at its defaults still writes
	 * false.
	 */
	public void convertToNativeObject(NotificationGeneralSettings notificationGeneralSettings)
	{
		if (getAttributeName() != null)
		{
			notificationGeneralSettings.SetAttributeName(getAttributeName());
		}
		if (getAttributeValue() != null)
		{
			notificationGeneralSettings.SetAttributeValue(getAttributeValue());
		}
		notificationGeneralSettings.SetCanUserChange(isCanUserChange());
		if (getLocalizedAttributeName() != null)
		{
			notificationGeneralSettings.SetLocalizedAttributeName(getLocalizedAttributeName());
		}
	}

	public String getAttributeName() {
		return attributeName;
	}

	public String getAttributeValue() {
		return attributeValue;
	}

	public String getLocalizedAttributeName() {
		return localizedAttributeName;
	}

	public boolean isCanUserChange() {
		return canUserChange;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public void setCanUserChange(boolean canUserChange) {
		this.canUserChange = canUserChange;
	}

	public void setLocalizedAttributeName(
			String localizedAttributeName) {
		this.localizedAttributeName = localizedAttributeName;
	}
	
	/**
	 * Creates an empty model object and fills it through convertToNativeObject, so null strings in
	 * this bean are never set on it.
	 */
	public NotificationGeneralSettings toNativeObject()
	{
		NotificationGeneralSettings notificationGeneralSettings = new NotificationGeneralSettings();
		convertToNativeObject(notificationGeneralSettings);
		return notificationGeneralSettings;
	}
}
