/*
 * Groups the schedule options offered for one term. It holds the list of schedule sections, the
 * index string of the chosen one, the term's enrolment data and a credit total. The fields can be
 * sent through a Parcel in a fixed order that differs from the order they are declared in. The
 * three values come first and the section list comes last, and the reader follows that same order.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AptScheduleOptionObjectData implements Parcelable {
	private List<AptScheduleSectionData> scheduleSections;
	/**
	 * Stored as a String, the same type as AptScheduleSectionData.scheduleIdx.
	 */
	private String selectedScheduleIdx;
	private AptProgramEnrolmentData term;
	private double totalCredits;

	public List<AptScheduleSectionData> getScheduleSections() {
		return scheduleSections;
	}

	public void setScheduleSections(List<AptScheduleSectionData> scheduleSections) {
		this.scheduleSections = scheduleSections;
	}

	public String getSelectedScheduleIdx() {
		return selectedScheduleIdx;
	}

	public void setSelectedScheduleIdx(String selectedScheduleIdx) {
		this.selectedScheduleIdx = selectedScheduleIdx;
	}

	public AptProgramEnrolmentData getTerm() {
		return term;
	}

	public void setTerm(AptProgramEnrolmentData term) {
		this.term = term;
	}

	public double getTotalCredits() {
		return totalCredits;
	}

	public void setTotalCredits(double totalCredits) {
		this.totalCredits = totalCredits;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(selectedScheduleIdx);
		// writeParcelable records the term's class name along with its data, so it can be rebuilt
		// without knowing the type in advance. A null term is allowed.
		dest.writeParcelable(term, 0);
		dest.writeDouble(totalCredits);
		dest.writeTypedList(scheduleSections);
	}

	public static final Parcelable.Creator<AptScheduleOptionObjectData> CREATOR = new Parcelable.Creator<AptScheduleOptionObjectData>() {
		@Override
		public AptScheduleOptionObjectData createFromParcel(Parcel source) {
			return new AptScheduleOptionObjectData(source);
		}

		@Override
		public AptScheduleOptionObjectData[] newArray(int size) {
			return new AptScheduleOptionObjectData[size];
		}
	};

	public AptScheduleOptionObjectData(final Parcel source) {
		selectedScheduleIdx = source.readString();
		// The class loader of AptProgramEnrolmentData is used to resolve the class name that was
		// written with the term.
		term = source.readParcelable(AptProgramEnrolmentData.class.getClassLoader());
		totalCredits = source.readDouble();
		// The section list is read last because it was written last. Each item is rebuilt through
		// AptScheduleSectionData.CREATOR.
		scheduleSections = source.createTypedArrayList(AptScheduleSectionData.CREATOR);
	}

	public AptScheduleOptionObjectData() {

	}
}
