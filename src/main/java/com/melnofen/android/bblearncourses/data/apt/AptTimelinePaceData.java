/*
 * Describes one timeline pace: an id, a type code, a lower and upper bound, and a flag for whether
 * the timeline is customized. Every field starts with a marker value: "" for the id, -1 for the
 * type and both bounds, and false for the flag. A newly constructed object can therefore be told
 * apart from one filled in with real data. The Parcel write and read methods handle the fields in
 * the same order.
 */
package com.melnofen.android.bblearncourses.data.apt;

import android.os.Parcel;
import android.os.Parcelable;

public class AptTimelinePaceData implements Parcelable {
	private String id = "";
	/**
	 * The value -1 is the starting marker. Any other value is a code this class does not
	 * interpret.
	 */
	private int type = -1;
	/**
	 * Both bounds start at -1.0. No check here keeps the lower bound at or below the upper bound.
	 */
	private double lowerBound = -1.0;
	private double upperBound = -1.0;
	private boolean customizedTimeline = false;

	public AptTimelinePaceData(){

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public void setLowerBound(double lowerBound) {
		this.lowerBound = lowerBound;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public void setUpperBound(double upperBound) {
		this.upperBound = upperBound;
	}

	public boolean isCustomizedTimeline() {
		return customizedTimeline;
	}

	public void setCustomizedTimeline(boolean customizedTimeline) {
		this.customizedTimeline = customizedTimeline;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeInt(type);
		dest.writeDouble(lowerBound);
		dest.writeDouble(upperBound);
		// The flag is sent as a byte, 1 or 0. The reader treats any non-zero byte as true.
		dest.writeByte((byte) (customizedTimeline ? 1 : 0));
	}

	public static final Parcelable.Creator<AptTimelinePaceData> CREATOR = new Parcelable.Creator<AptTimelinePaceData>() {
		@Override
		public AptTimelinePaceData createFromParcel(Parcel source) {
			return new AptTimelinePaceData(source);
		}

		@Override
		public AptTimelinePaceData[] newArray(int size) {
			return new AptTimelinePaceData[size];
		}
	};

	public AptTimelinePaceData(final Parcel source) {
		id = source.readString();
		type = source.readInt();
		lowerBound = source.readDouble();
		upperBound = source.readDouble();
		customizedTimeline = source.readByte() != 0;
	}
}
