/*
 * Groups a list of AptPreferenceData entries under an id and a default flag, and carries them
 * across a Parcel. writeToParcel emits the id, the default flag as one byte, the list size and
 * then each entry; the Parcel constructor reads them back in exactly that order. A null list is
 * written as size 0 and comes back as an empty ArrayList, not null.
 */
package com.melnofen.android.bbstudentshared.data.apt.class_preference;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.AptClassPreferenceDataCreator;

public class AptClassPreferenceData implements Parcelable {
    protected List<AptPreferenceData> mAptPreferenceData;
    protected String mId;
    protected boolean mIsDefault;

    /**
     * Leaves every field unset, so the list stays null until setAptPreferenceData is called.
     */
    public AptClassPreferenceData() {
    }

    public AptClassPreferenceData(Parcel in) {
        mId = in.readString();
        mIsDefault = in.readByte()!=0;
        int count = in.readInt();
        mAptPreferenceData = new ArrayList<>();
        for(int i=0; i<count; i++) {
            // Each entry was written with writeParcelable, which records its class name, so its
            // concrete subclass is rebuilt; this class's loader resolves it.
            AptPreferenceData data = in.readParcelable(AptClassPreferenceData.class.getClassLoader());
            mAptPreferenceData.add(data);
        }
    }

    public List<AptPreferenceData> getAptPreferenceData() {
        return mAptPreferenceData;
    }

    public void setAptPreferenceData(List<AptPreferenceData> aptPreferenceData) {
        mAptPreferenceData = aptPreferenceData;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public boolean isDefault() {
        return mIsDefault;
    }

    public void setIsDefault(boolean isDefault) {
       mIsDefault = isDefault;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeByte((byte) (mIsDefault ?1:0));
        if(mAptPreferenceData==null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(mAptPreferenceData.size());
        }
        if(mAptPreferenceData!=null) {
            for(AptPreferenceData data:mAptPreferenceData) {
                dest.writeParcelable(data, 0);
            }
        }
    }

    public static final Creator<AptClassPreferenceData> CREATOR = new AptClassPreferenceDataCreator();
}
