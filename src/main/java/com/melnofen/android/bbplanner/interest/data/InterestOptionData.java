/*
 * Option item tagged with an interest type; its parcel holds the base fields followed by the
 * type's int id, and that id also serves as its data type index.
 */
package com.melnofen.android.bbplanner.interest.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.interest.util.InterestOptionBuildUtil;

import unnamed.InterestOptionDataCreator;

public class InterestOptionData extends BaseOptionData {
    private InterestOptionBuildUtil.InterestType interestOptionType;

    public InterestOptionData() {
    }

    public InterestOptionData(Parcel in) {
        super(in);
        // Must stay after super(in) so the read order matches writeToParcel.
        interestOptionType = InterestOptionBuildUtil.InterestType.fromId(in.readInt());
    }

    public static final Parcelable.Creator<InterestOptionData> CREATOR = new InterestOptionDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Throws NullPointerException if interestOptionType was never set; getDataTypeIndex has
        // the same requirement.
        dest.writeInt(interestOptionType.getId());
    }

    public InterestOptionBuildUtil.InterestType getInterestOptionType() {
        return interestOptionType;
    }

    public void setInterestOptionType(InterestOptionBuildUtil.InterestType interestOptionType) {
        this.interestOptionType = interestOptionType;
    }

    @Override
    public int getDataTypeIndex() {
        return interestOptionType.getId();
    }
}
