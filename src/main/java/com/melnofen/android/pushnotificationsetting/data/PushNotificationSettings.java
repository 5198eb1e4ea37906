/*
 * Bundles a user's five per-category push settings and a student/non-student flag into one object
 * that can be passed between Android components as a Parcelable. Three items are plain
 * PushNotificationSettingsItem, one is a DiscussionResponseSettings and one a
 * DueDateReminderSettings, and each item parcels itself. writeToParcel and the Parcel constructor
 * handle the five items in the same fixed order, followed by the role flag, so adding or
 * reordering a field means changing both in step.
 */
package com.melnofen.android.pushnotificationsetting.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PushNotificationSettings is a parcelable POJO class used to represent user's push notification settings
 * activities.
 */
public class PushNotificationSettings implements Parcelable {

	/**
	 * There are five categories, but this class keeps each setting in its own named field rather
	 * than keying the settings by these values.
	 */
	public enum Category {
		NEW_CONTENT, NEW_GRADES, DISCUSSION_RESPONSE, DUE_DATE_REMINDER, NEW_COURSE_MESSAGES
	}

	/**
	 * Android uses this creator to rebuild the object, passing the Parcel to the Parcel
	 * constructor.
	 */
	public static final Creator<PushNotificationSettings> CREATOR = new Creator<PushNotificationSettings>() {
		@Override
		public PushNotificationSettings createFromParcel(Parcel in) {
			return new PushNotificationSettings(in);
		}

		@Override
		public PushNotificationSettings[] newArray(int size) {
			return new PushNotificationSettings[size];
		}
	};
	/**
	 * Boolean represents if the user role is student or non-student.
	 */
	public boolean nonStudentUser;
	public PushNotificationSettingsItem newContentSettings;
	public PushNotificationSettingsItem newGradesSettings;
	public DiscussionResponseSettings discussionResponseSettings;
	public DueDateReminderSettings dueDateReminderSettings;
	public PushNotificationSettingsItem newCourseMessages;

	public PushNotificationSettings() {
	}

	/**
	 * Reads the five items and nonStudentUser in exactly the order writeToParcel writes them.
	 */
	public PushNotificationSettings(Parcel in) {
		// readParcelable uses the class name that writeParcelable recorded, so a subclass instance
		// stored in a base-typed field comes back as that subclass; the class loader is only used
		// to find that class.
		newContentSettings = in.readParcelable(PushNotificationSettingsItem.class.getClassLoader());
		newGradesSettings = in.readParcelable(PushNotificationSettingsItem.class.getClassLoader());
		discussionResponseSettings = in.readParcelable(DiscussionResponseSettings.class.getClassLoader());
		dueDateReminderSettings = in.readParcelable(DueDateReminderSettings.class.getClassLoader());
		newCourseMessages = in.readParcelable(PushNotificationSettingsItem.class.getClassLoader());
		// This is read last because writeToParcel writes it after the five items; any nonzero byte
		// means true.
		nonStudentUser = in.readByte() != 0;
	}

	public DiscussionResponseSettings getDiscussionResponseSettings() {
		return discussionResponseSettings;
	}

	public void setDiscussionResponseSettings(DiscussionResponseSettings discussionResponseSettings) {
		this.discussionResponseSettings = discussionResponseSettings;
	}

	public DueDateReminderSettings getDueDateReminderSettings() {
		return dueDateReminderSettings;
	}

	public void setDueDateReminderSettings(DueDateReminderSettings dueDateReminderSettings) {
		this.dueDateReminderSettings = dueDateReminderSettings;
	}

	public boolean isNonStudentUser() {
		return nonStudentUser;
	}

	public void setIsNonStudentUser(boolean nonStudentUser) {
		this.nonStudentUser = nonStudentUser;
	}

	public PushNotificationSettingsItem getNewContentSettings() {
		return newContentSettings;
	}

	public void setNewContentSettings(PushNotificationSettingsItem newContentSettings) {
		this.newContentSettings = newContentSettings;
	}

	public PushNotificationSettingsItem getNewGradesSettings() {
		return newGradesSettings;
	}

	public void setNewGradesSettings(PushNotificationSettingsItem newGradesSettings) {
		this.newGradesSettings = newGradesSettings;
	}

	public PushNotificationSettingsItem getNewCourseMessages() {
		return newCourseMessages;
	}

	public void setNewCourseMessages(PushNotificationSettingsItem newCourseMessages) {
		this.newCourseMessages = newCourseMessages;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// writeParcelable records each item's class name before its data, and it records null for
		// an unset item, which readParcelable turns back into null.
		parcel.writeParcelable(newContentSettings, flags);
		parcel.writeParcelable(newGradesSettings, flags);
		parcel.writeParcelable(discussionResponseSettings, flags);
		parcel.writeParcelable(dueDateReminderSettings, flags);
		parcel.writeParcelable(newCourseMessages, flags);
		parcel.writeByte((byte) (nonStudentUser ? 1 : 0));
	}
}
