/*
 * Parcelable bundle of one road-trip entry, the foundation options and two interest lists. The
 * constructor reads the fields in the exact order writeToParcel writes them, so the two must
 * change together.
 */
package com.melnofen.android.bbplanner.interest.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.InterestInfoDataCreator;

public class InterestInfoData implements Parcelable {
    private RoadTripNationData roadTripNationData;
    private List<FoundationOptionData> foundationOptionList;
    /**
     * Both interest lists hold InterestOptionData and are parcelled with the same creator; only
     * their order in the parcel tells them apart.
     */
    private List<InterestOptionData> interestAList;
    private List<InterestOptionData> interestBList;

    public InterestInfoData() {
    }

    public InterestInfoData(Parcel in) {
        // Loaded with RoadTripNationData's class loader so the nested parcelable's class can be
        // resolved; a null written value reads back as null.
        roadTripNationData = in.readParcelable(RoadTripNationData.class.getClassLoader());
        // writeTypedList marks a null list with -1 and createTypedArrayList turns that back into
        // null, so a null list survives the round trip as null rather than as an empty list.
        foundationOptionList = in.createTypedArrayList(FoundationOptionData.CREATOR);
        interestAList = in.createTypedArrayList(InterestOptionData.CREATOR);
        interestBList = in.createTypedArrayList(InterestOptionData.CREATOR);
    }

    public static final Parcelable.Creator<InterestInfoData> CREATOR = new InterestInfoDataCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(roadTripNationData, flags);
        dest.writeTypedList(foundationOptionList);
        dest.writeTypedList(interestAList);
        dest.writeTypedList(interestBList);
    }

    public List<InterestOptionData> getInterestBList() {
        return interestBList;
    }

    public void setInterestBList(List<InterestOptionData> interestBList) {
        this.interestBList = interestBList;
    }

    public List<FoundationOptionData> getFoundationOptionList() {
        return foundationOptionList;
    }

    public void setFoundationOptionList(List<FoundationOptionData> foundationOptionList) {
        this.foundationOptionList = foundationOptionList;
    }

    public List<InterestOptionData> getInterestAList() {
        return interestAList;
    }

    public void setInterestAList(List<InterestOptionData> interestAList) {
        this.interestAList = interestAList;
    }

    public RoadTripNationData getRoadTripNationData() {
        return roadTripNationData;
    }

    public void setRoadTripNationData(RoadTripNationData roadTripNationData) {
        this.roadTripNationData = roadTripNationData;
    }
}
