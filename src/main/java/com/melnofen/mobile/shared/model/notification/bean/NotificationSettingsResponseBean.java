/*
 * Carries a notification settings response: a global enabled flag, a distributor key and name, and
 * a list of per-category NotificationSettingsBean entries. It is copied from a
 * NotificationSettingsResponse and back. The constructor wraps each model entry in a
 * NotificationSettingsBean in source order. convertToNativeObject builds a new model list from the
 * beans and hands it to the target.
 */
package com.melnofen.mobile.shared.model.notification.bean;

import com.melnofen.mobile.models.shared.SharedBaseResponse;
import com.melnofen.mobile.shared.model.notification.NotificationSettings;
import com.melnofen.mobile.shared.model.notification.NotificationSettingsResponse;

import java.util.ArrayList;

public class NotificationSettingsResponseBean extends SharedBaseResponse{
	
	private boolean enabled;
	private String distributorKey;
	private String distributorName;
	/**
	 * Starts as an empty list so the constructor can append to it directly. setSettings may
	 * replace it, including with null, which convertToNativeObject accepts.
	 */
	private ArrayList<NotificationSettingsBean> settings = new ArrayList<>();
	
	public NotificationSettingsResponseBean()
	{
		
	}
	
	public NotificationSettingsResponseBean(NotificationSettingsResponse notificationSettingsResponse)
	{
		if (notificationSettingsResponse != null && !notificationSettingsResponse.isNull())
		{
			this.distributorKey = notificationSettingsResponse.GetDistributorKey();
			this.distributorName = notificationSettingsResponse.GetDistributorName();
			this.enabled = notificationSettingsResponse.GetEnabled();
			// Entries are appended in the order the source yields them. A null or null-flagged
			// settings collection leaves the list empty.
			if (notificationSettingsResponse.GetSettings() != null && !notificationSettingsResponse.GetSettings().isNull())
			{
				for (NotificationSettings notificationSettings : notificationSettingsResponse.getSettings())
				{
					NotificationSettingsBean tempSettings = new NotificationSettingsBean(notificationSettings);
					this.settings.add(tempSettings);
				}
			}
		}
	}
	
	/**
	 * The target must be non-null. enabled is always written; the two strings are written only
	 * when non-null.
	 */
	public void convertToNativeObject(NotificationSettingsResponse notificationSettingsResponse)
	{
		if (getDistributorKey() != null)
		{
			notificationSettingsResponse.SetDistributorKey(getDistributorKey());
		}
		if (getDistributorName() != null)
		{
			notificationSettingsResponse.SetDistributorName(getDistributorName());
		}
		
		notificationSettingsResponse.SetEnabled(isEnabled());
		
		// A null or empty list skips setSettings entirely, so the target keeps whatever settings
		// it already had. Null elements are dropped: three beans with one null give a two-entry
		// model list.
		if (getSettings() != null && getSettings().size() > 0)
		{
			ArrayList<NotificationSettings> tempSettings = new ArrayList<>();
			for(int i =0; i < getSettings().size(); i++)
			{
				if (getSettings().get(i) != null)
				{
					tempSettings.add(getSettings().get(i).toNativeObject());
				}
			}
			notificationSettingsResponse.setSettings(tempSettings);
		}
	}

	public String getDistributorKey() {
		return distributorKey;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public ArrayList<NotificationSettingsBean> getSettings() {
		return settings;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setDistributorKey(String distributorKey) {
		this.distributorKey = distributorKey;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSettings(ArrayList<NotificationSettingsBean> settings) {
		this.settings = settings;
	}
	
	/**
	 * Creates an empty response and fills it through convertToNativeObject. With no settings
	 * beans, the new response's settings are never set.
	 */
	public NotificationSettingsResponse toNativeObject()
	{
		NotificationSettingsResponse notificationSettingsResponse = new NotificationSettingsResponse();
		convertToNativeObject(notificationSettingsResponse);
		return notificationSettingsResponse;
	}
}
