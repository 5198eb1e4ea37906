/*
 * Holds a person's avatar, name and title, and parcels them as one three-element string array.
 * writeToParcel writes avatar, name and title in that order, and the Parcel constructor reads them
 * back into the same positions. Course embeds this record at the end of its own parcel.
 */
package com.melnofen.android.bblearncourses.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.PersonCreator;

public class Person implements Parcelable {
	private String avatar;
	private String name;
	private String title;

	public Person(String avatar, String name, String title) {
		this.avatar = avatar;
		this.name = name;
		this.title = title;
	}

	public Person(String name, String title) {
		// With no avatar given, the avatar is stored as an empty string rather than null.
		this("", name, title);
	}

	public Person(Parcel parcelIn) {
		// The buffer length has to match the three-element array that writeToParcel produces, so
		// that readStringArray can fill it.
		String[] data = new String[3];
		parcelIn.readStringArray(data);

		avatar = data[0];
		name = data[1];
		title = data[2];
	}

	public static final Creator<Person> CREATOR = new PersonCreator();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringArray(new String[] { avatar, name, title });
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
