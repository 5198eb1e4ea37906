/*
 * Holds the discussion-response push setting: the base class's change-permission and enabled flags
 * plus a flag limiting responses to instructors. To parcel it, the base class writes its two flag
 * bytes first and one byte for the instructor-only flag is added after them. The Parcel
 * constructor reads them back in that same order.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionResponseSettings extends PushNotificationSettingsItem implements Parcelable {

	public DiscussionResponseSettings(Parcel in) {
		super(in);
		// This must come after super(in), which has already read the base class's two bytes; any
		// nonzero byte reads as true.
		receiveFromInstructorOnly = in.readByte() != 0;
	}

	public static final Creator<DiscussionResponseSettings> CREATOR = new Creator<DiscussionResponseSettings>() {
		@Override
		public DiscussionResponseSettings createFromParcel(Parcel in) {
			return new DiscussionResponseSettings(in);
		}

		@Override
		public DiscussionResponseSettings[] newArray(int size) {
			return new DiscussionResponseSettings[size];
		}
	};

	public DiscussionResponseSettings(boolean userCanChange, boolean enabled, boolean receiveFromInstructorOnly) {
		super(userCanChange, enabled);
		this.receiveFromInstructorOnly = receiveFromInstructorOnly;
	}

	public boolean isReceiveFromInstructorOnly() {
		return receiveFromInstructorOnly;
	}

	public void setReceiveFromInstructorOnly(boolean receiveFromInstructorOnly) {
		this.receiveFromInstructorOnly = receiveFromInstructorOnly;
	}

	public boolean receiveFromInstructorOnly;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeByte((byte) (receiveFromInstructorOnly ? 1 : 0));
	}
}
