/*
 * Carries one push-notification setting as two flags, whether the user may change it and whether
 * it is on, and parcels them as two bytes. Subclasses extend the parcel format by calling super in
 * both the Parcel constructor and writeToParcel, then handling their own fields after these two
 * bytes.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class PushNotificationSettingsItem implements Parcelable {
	public static final Creator<PushNotificationSettingsItem> CREATOR = new Creator<PushNotificationSettingsItem>() {
		@Override
		public PushNotificationSettingsItem createFromParcel(Parcel in) {
			return new PushNotificationSettingsItem(in);
		}

		@Override
		public PushNotificationSettingsItem[] newArray(int size) {
			return new PushNotificationSettingsItem[size];
		}
	};
	/**
	 * Boolean to represent if the user can change the push settings of the item
	 */
	public boolean userCanChange;
	/**
	 * Boolean to represent if the user has enabled the push settings
	 */
	public boolean enabled;

	public PushNotificationSettingsItem(boolean userCanChange, boolean enabled) {
		this.userCanChange = userCanChange;
		this.enabled = enabled;
	}

	public PushNotificationSettingsItem(Parcel in) {
		// The order must match writeToParcel, with userCanChange first and then enabled; any
		// nonzero byte reads as true.
		userCanChange = in.readByte() != 0;
		enabled = in.readByte() != 0;
	}

	public boolean canUserChange() {
		return userCanChange;
	}

	public void setCanUserChange(boolean userCanChange) {
		this.userCanChange = userCanChange;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each boolean is stored as a 1 or 0 byte, and subclasses append their own fields after
		// these two bytes.
		parcel.writeByte((byte) (userCanChange ? 1 : 0));
		parcel.writeByte((byte) (enabled ? 1 : 0));
	}
}
