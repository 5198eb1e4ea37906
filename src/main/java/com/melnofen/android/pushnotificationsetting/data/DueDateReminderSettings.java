/*
 * Holds the due-date reminder setting: the base class's change-permission and enabled flags plus a
 * reminder interval kept as a string. Parceling writes the two base flag bytes and then the
 * string, and the Parcel constructor reads them in that order.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;

public class DueDateReminderSettings extends PushNotificationSettingsItem {

	public static final Creator<DueDateReminderSettings> CREATOR = new Creator<DueDateReminderSettings>() {
		@Override
		public DueDateReminderSettings createFromParcel(Parcel parcel) {
			return new DueDateReminderSettings(parcel);
		}

		@Override
		public DueDateReminderSettings[] newArray(int i) {
			return new DueDateReminderSettings[i];
		}
	};

	public String remindInterval;

	public DueDateReminderSettings(Parcel in) {
		super(in);
		// This is read only after super(in) has taken the two flag bytes; readString returns null
		// if a null interval was written.
		remindInterval = in.readString();
	}

	public DueDateReminderSettings(boolean userCanChange, boolean enabled, String remindInterval) {
		super(userCanChange, enabled);
		this.remindInterval = remindInterval;
	}

	public String getRemindInterval() {
		return remindInterval;
	}

	public void setRemindInterval(String remindInterval) {
		this.remindInterval = remindInterval;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString(remindInterval);
	}

}
