/*
 * Carries the fields of one course announcement and makes it Parcelable so it can pass between
 * Android components. writeToParcel and the Parcel constructor must write and read the same fields
 * in the same order, because a Parcel stores values without names. CREATOR is the entry point
 * Android uses to rebuild instances from a Parcel.
 */
package com.melnofen.android.bbstudent.course.announcements.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbcourse.announcements.model.Announcement;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.Instructor;

public class AnnouncementImpl implements Announcement{

	private String id;
	private String title;
	private Instructor instructor;
	private long createdAt;
	private String content;
	private boolean outGoing;
	private long postTime;
	private boolean expired;
	private long expireTime;

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public Instructor getInstructor() {
		return instructor;
	}

	@Override
	public long getCreatedAt() {
		return createdAt;
	}

	@Override
	public String getContent() {
		return content;
	}

	@Override
	public boolean isOutGoing() {
		return outGoing;
	}

	@Override
	public long getPostTime() {
		return postTime;
	}

	@Override
	public boolean isExpired() {
		return expired;
	}

	@Override
	public long getExpireTime() {
		return expireTime;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setInstructor(Instructor instructor) {
		this.instructor = instructor;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOutGoing(boolean outGoing) {
		this.outGoing = outGoing;
	}

	public void setPostTime(long postTime) {
		this.postTime = postTime;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.title);
		// The instructor is written as a Parcelable, so any Instructor stored here must also
		// implement Parcelable or this cast throws ClassCastException.
		dest.writeParcelable((Parcelable) this.instructor, flags);
		dest.writeLong(this.createdAt);
		dest.writeString(this.content);
		// Booleans go out as one byte, 1 for true and 0 for false, matching the readByte() != 0
		// checks when reading back.
		dest.writeByte(this.outGoing ? (byte) 1 : (byte) 0);
		dest.writeLong(this.postTime);
		dest.writeByte(this.expired ? (byte) 1 : (byte) 0);
		dest.writeLong(this.expireTime);
	}

	/**
	 * Used when an announcement is built field by field through the setters.
	 */
	public AnnouncementImpl() {
	}

	protected AnnouncementImpl(Parcel in) {
		this.id = in.readString();
		this.title = in.readString();
		// Instructor's class loader is passed so the Parcel can locate the concrete Parcelable
		// class while unmarshalling.
		this.instructor = in.readParcelable(Instructor.class.getClassLoader());
		this.createdAt = in.readLong();
		this.content = in.readString();
		this.outGoing = in.readByte() != 0;
		this.postTime = in.readLong();
		this.expired = in.readByte() != 0;
		this.expireTime = in.readLong();
	}

	/**
	 * Android looks up a public static final field named CREATOR to rebuild instances, so the name
	 * and modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<AnnouncementImpl> CREATOR = new Parcelable.Creator<AnnouncementImpl>() {
		@Override
		public AnnouncementImpl createFromParcel(Parcel source) {
			return new AnnouncementImpl(source);
		}

		@Override
		public AnnouncementImpl[] newArray(int size) {
			return new AnnouncementImpl[size];
		}
	};
}
