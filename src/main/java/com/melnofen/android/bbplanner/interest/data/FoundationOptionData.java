/*
 * Option item tagged with a foundation type, parcelled as the base fields followed by the type's
 * int id.
 */
package com.melnofen.android.bbplanner.interest.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.bbplanner.data.BaseOptionData;
import com.melnofen.android.bbplanner.interest.util.InterestOptionBuildUtil;

import unnamed.FoundationOptionDataCreator;

public class FoundationOptionData extends BaseOptionData {
    private InterestOptionBuildUtil.FoundationType foundationType;

    public FoundationOptionData() {
    }

    public FoundationOptionData(Parcel in) {
        super(in);
        // Read after super(in) to mirror writeToParcel, which writes the base fields before the
        // id; fromId turns the id back into the type.
        foundationType = InterestOptionBuildUtil.FoundationType.fromId(in.readInt());
    }

    public static final Parcelable.Creator<FoundationOptionData> CREATOR = new FoundationOptionDataCreator();

    public InterestOptionBuildUtil.FoundationType getFoundationType() {
        return foundationType;
    }

    public void setFoundationType(InterestOptionBuildUtil.FoundationType foundationType) {
        this.foundationType = foundationType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // foundationType must be set before parceling, since its id is read here and in
        // getDataTypeIndex.
        dest.writeInt(foundationType.getId());
    }

    @Override
    public int getDataTypeIndex() {
        return foundationType.getId();
    }
}
