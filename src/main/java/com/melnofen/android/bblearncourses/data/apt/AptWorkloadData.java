/*
 * Holds one workload option shown for selection: an id, a display option string, and flags for
 * selected, customized, and whether the workload may be changed. It can be sent through a Parcel
 * as two strings followed by three flag bytes, written and read in the same order. The
 * change-allowed flag has only its own setter, so it stays false unless that setter is called.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

public class AptWorkloadData implements Parcelable {
	private String id;
	private String displayOption;

	private boolean selected;
	private boolean customized;
	/**
	 * The four-argument constructor does not set this flag, so it stays false until
	 * setEnableToChangeWorkLoad() is called.
	 */
	private boolean enableToChangeWorkLoad;

	public boolean isEnableToChangeWorkLoad() {
		return enableToChangeWorkLoad;
	}

	public void setEnableToChangeWorkLoad(boolean enabled) {
		this.enableToChangeWorkLoad = enabled;
	}

	public AptWorkloadData() {

	}

	/**
	 * Sets every field except enableToChangeWorkLoad, which keeps its default of false.
	 */
	public AptWorkloadData(final String id,
	                       final String displayOption,
	                       final boolean selected,
	                       final boolean customized) {
		this.id = id;
		this.displayOption = displayOption;
		this.selected = selected;
		this.customized = customized;
	}

	public String getDisplayOption() {
		return displayOption;
	}

	public void setDisplayOption(String displayOptionStringResName) {
		displayOption = displayOptionStringResName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setIsSelected(final boolean isSelected) {
		selected = isSelected;
	}

	public boolean isCustomized() {
		return customized;
	}

	public void setIsCustomized(final boolean isCustomized) {
		customized = isCustomized;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeString(displayOption);
		out.writeByte((byte) (selected ? 1 : 0));
		out.writeByte((byte) (customized ? 1 : 0));
		// The change-allowed flag is the third byte, after selected and customized. The Parcel
		// constructor reads the bytes in that same order.
		out.writeByte((byte) (enableToChangeWorkLoad ? 1 : 0));
	}

	public static final Creator<AptWorkloadData> CREATOR = new Creator<AptWorkloadData>() {
		@Override
		public AptWorkloadData createFromParcel(Parcel source) {
			return new AptWorkloadData(source);
		}

		@Override
		public AptWorkloadData[] newArray(int size) {
			return new AptWorkloadData[size];
		}
	};

	public AptWorkloadData(Parcel source) {
		this.id = source.readString();
		this.displayOption = source.readString();
		// A non-zero byte means true. The writer only sends 1 or 0.
		this.selected = source.readByte() != 0;
		this.customized = source.readByte() != 0;
		this.enableToChangeWorkLoad = source.readByte() != 0;
	}
}
