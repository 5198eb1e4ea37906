/*
 * Wraps the general notification settings list in a response bean derived from SharedBaseResponse.
 * It copies the list from a NotificationGeneralSettingsResponse and back again, leaving the
 * conversion of the list itself to NotificationGeneralSettingsListBean.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsResponse;

public class NotificationGeneralSettingsResponseBean extends SharedBaseResponse{
	
	private NotificationGeneralSettingsListBean settings;
	
	public NotificationGeneralSettingsResponseBean()
	{
		
	}
	
	public NotificationGeneralSettingsResponseBean(NotificationGeneralSettingsResponse notificationGeneralSettingsResponse)
	{
		// Only the settings list is copied here. A null or null-flagged response, or a missing or
		// null-flagged list, leaves settings null.
		if (notificationGeneralSettingsResponse != null && !notificationGeneralSettingsResponse.isNull())
		{
			if (notificationGeneralSettingsResponse.GetSettings() != null && !notificationGeneralSettingsResponse.GetSettings().isNull())
			{
				this.settings = new NotificationGeneralSettingsListBean(notificationGeneralSettingsResponse.GetSettings());
			}
		}
	}
	
	/**
	 * Writes only the settings list into the non-null target; this method copies nothing from
	 * SharedBaseResponse. A null list leaves the target's settings untouched.
	 */
	public void convertToNativeObject(NotificationGeneralSettingsResponse notificationGeneralSettingsResponse)
	{
		if (getSettings() != null)
		{
			notificationGeneralSettingsResponse.SetSettings(getSettings().toNativeObject());
		}
	}

	public NotificationGeneralSettingsListBean getSettings() {
		return settings;
	}

	public void setSettings(NotificationGeneralSettingsListBean settings) {
		this.settings = settings;
	}
	
	public NotificationGeneralSettingsResponse toNativeObject()
	{
		NotificationGeneralSettingsResponse notificationGeneralSettingsResponse = new NotificationGeneralSettingsResponse();
		convertToNativeObject(notificationGeneralSettingsResponse);
		return notificationGeneralSettingsResponse;
	}
}
