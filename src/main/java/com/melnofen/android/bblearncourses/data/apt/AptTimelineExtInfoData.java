/*
 * Carries extra data that goes with a timeline view: the active plan, program and sub-program ids,
 * the selected pace, and the academic plan data. It can be sent through a Parcel. The three ids
 * are written as plain strings. The two nested objects are written with writeParcelable, so each
 * carries its own class name and is resolved on reading with the class loader of its type. The
 * read order must match the write order.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbstudentshared.data.apt.AptAcademicPlanData;

public class AptTimelineExtInfoData implements Parcelable {
	/**
	 * The ids start as "" for objects built with the no-argument constructor. The Parcel
	 * constructor replaces them with whatever values were written.
	 */
	private String activePlanId = "";
	private String programId = "";
	private String subProgramId = "";
	private AptTimelinePaceData selectedTimelinePace;
	private AptAcademicPlanData academicPlanData;

	/**
	 * Leaves both nested objects null. writeParcelable can still write them in that state.
	 */
	public AptTimelineExtInfoData() {

	}

	public String getActivePlanId() {
		return activePlanId;
	}

	public void setActivePlanId(String activePlanId) {
		this.activePlanId = activePlanId;
	}

	public String getProgramId() {
		return programId;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getSubProgramId() {
		return subProgramId;
	}

	public void setSubProgramId(String subProgramId) {
		this.subProgramId = subProgramId;
	}

	public AptTimelinePaceData getSelectedTimelinePace() {
		return selectedTimelinePace;
	}

	public void setSelectedTimelinePace(AptTimelinePaceData selectedTimelinePace) {
		this.selectedTimelinePace = selectedTimelinePace;
	}

	public AptAcademicPlanData getAcademicPlanData() {
		return academicPlanData;
	}

	public void setAcademicPlanData(AptAcademicPlanData academicPlanData) {
		this.academicPlanData = academicPlanData;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(activePlanId);
		dest.writeString(programId);
		dest.writeString(subProgramId);
		// The pace is written before the plan data, and the constructor reads them back in that
		// order.
		dest.writeParcelable(selectedTimelinePace, 0);
		dest.writeParcelable(academicPlanData, 0);
	}

	public static final Parcelable.Creator<AptTimelineExtInfoData> CREATOR = new Parcelable.Creator<AptTimelineExtInfoData>() {
		@Override
		public AptTimelineExtInfoData createFromParcel(Parcel source) {
			return new AptTimelineExtInfoData(source);
		}

		@Override
		public AptTimelineExtInfoData[] newArray(int size) {
			return new AptTimelineExtInfoData[size];
		}
	};

	public AptTimelineExtInfoData(final Parcel source) {
		activePlanId = source.readString();
		programId = source.readString();
		subProgramId = source.readString();
		selectedTimelinePace = (AptTimelinePaceData) source.readParcelable(AptTimelinePaceData.class.getClassLoader());
		academicPlanData = source.readParcelable(AptAcademicPlanData.class.getClassLoader());
	}
}
