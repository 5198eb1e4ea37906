/*
 * Holds one schedule option: a status code, an index string and the list of class schedules it
 * contains. It can be sent through a Parcel as an int, then a string, then a typed list. The
 * reader takes them back in the same order. AptScheduleOptionObjectData uses this CREATOR to
 * rebuild its section list.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptClassScheduleData;

import java.util.List;

public class AptScheduleSectionData implements Parcelable {
	/**
	 * A raw int code. Its meaning is not defined in this class.
	 */
	private int status;
	private String scheduleIdx;
	private List<AptClassScheduleData> classSchedules;

	public List<AptClassScheduleData> getClassSchedules() {
		return classSchedules;
	}

	public void setClassSchedules(List<AptClassScheduleData> classSchedules) {
		this.classSchedules = classSchedules;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getScheduleIdx() {
		return scheduleIdx;
	}

	public void setScheduleIdx(String scheduleIdx) {
		this.scheduleIdx = scheduleIdx;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(status);
		dest.writeString(scheduleIdx);
		// writeTypedList writes each class schedule's fields directly, without a class name. That
		// is why the reader has to pass in AptClassScheduleData.CREATOR.
		dest.writeTypedList(classSchedules);
	}

	public static final Parcelable.Creator<AptScheduleSectionData> CREATOR = new Parcelable.Creator<AptScheduleSectionData>() {
		@Override
		public AptScheduleSectionData createFromParcel(Parcel source) {
			return new AptScheduleSectionData(source);
		}

		@Override
		public AptScheduleSectionData[] newArray(int size) {
			return new AptScheduleSectionData[size];
		}
	};

	public AptScheduleSectionData() {

	}

	public AptScheduleSectionData(final Parcel source) {
		status = source.readInt();
		scheduleIdx = source.readString();
		// Rebuilds the list through the shared AptClassScheduleData creator, which must read the
		// same layout that the items wrote.
		classSchedules = source.createTypedArrayList(AptClassScheduleData.CREATOR);
	}

}
