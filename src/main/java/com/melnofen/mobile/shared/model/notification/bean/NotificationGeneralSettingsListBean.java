/*
 * Groups two general notification settings, push discussion response recipients and reminder
 * interval, each held as a NotificationGeneralSettingsBean. The copying constructor wraps each
 * entry present in a NotificationGeneralSettingsList. convertToNativeObject and toNativeObject
 * rebuild the list, converting each entry through the entry bean's own toNativeObject.
 * NotificationGeneralSettingsResponseBean holds one instance of this class as its settings.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.shared.model.notification.NotificationGeneralSettingsList;

public class NotificationGeneralSettingsListBean {
	
	/**
	 * Either field may be null: the constructor leaves it null when the source entry is missing or
	 * null-flagged, and convertToNativeObject then skips it.
	 */
	private NotificationGeneralSettingsBean push_discussion_response_recipients;
	private NotificationGeneralSettingsBean reminder_interval;
	
	public NotificationGeneralSettingsListBean()
	{
		
	}
	
	public NotificationGeneralSettingsListBean(NotificationGeneralSettingsList notificationGeneralSettingsList)
	{
		// Each entry is checked on its own, so one missing or null-flagged setting does not stop
		// the other from being copied.
		if (notificationGeneralSettingsList != null && !notificationGeneralSettingsList.isNull())
		{
			if (notificationGeneralSettingsList.GetPush_discussion_response_recipients() != null && !notificationGeneralSettingsList.GetPush_discussion_response_recipients().isNull())
			{
				this.push_discussion_response_recipients = new NotificationGeneralSettingsBean(notificationGeneralSettingsList.GetPush_discussion_response_recipients());
			}
			if (notificationGeneralSettingsList.GetReminder_interval() != null && !notificationGeneralSettingsList.GetReminder_interval().isNull())
			{
				this.reminder_interval = new NotificationGeneralSettingsBean(notificationGeneralSettingsList.GetReminder_interval());
			}
		}
	}
	
	/**
	 * The target must be non-null. A null entry in this bean leaves the target's matching setting
	 * untouched rather than clearing it.
	 */
	public void convertToNativeObject(NotificationGeneralSettingsList notificationGeneralSettingsList)
	{
		if (getPush_discussion_response_recipients() != null)
		{
			notificationGeneralSettingsList.SetPush_discussion_response_recipients(getPush_discussion_response_recipients().toNativeObject());
		}
		if (getReminder_interval() != null)
		{
			notificationGeneralSettingsList.SetReminder_interval(getReminder_interval().toNativeObject());
		}
	}

	public NotificationGeneralSettingsBean getPush_discussion_response_recipients() {
		return push_discussion_response_recipients;
	}

	public NotificationGeneralSettingsBean getReminder_interval() {
		return reminder_interval;
	}

	public void setPush_discussion_response_recipients(
			NotificationGeneralSettingsBean push_discussion_response_recipients) {
		this.push_discussion_response_recipients = push_discussion_response_recipients;
	}

	public void setReminder_interval(
			NotificationGeneralSettingsBean reminder_interval) {
		this.reminder_interval = reminder_interval;
	}
	
	/**
	 * Builds a new model list and fills only the entries this bean holds.
	 */
	public NotificationGeneralSettingsList toNativeObject()
	{
		NotificationGeneralSettingsList notificationGeneralSettingsList = new NotificationGeneralSettingsList();
		convertToNativeObject(notificationGeneralSettingsList);
		return notificationGeneralSettingsList;
	}
}
