/*
 * Parcelable pair of a text and a url string; the getters and setters store and return the strings
 * as given.
 */
package com.melnofen.android.bbplanner.interest.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.RoadTripNationDataCreator;

public class RoadTripNationData implements Parcelable {
    private String url;
    private String text;

    public RoadTripNationData() {
    }

    public RoadTripNationData(Parcel in) {
        // Text comes before url in the parcel, unlike the field order; writeToParcel uses the same
        // text-then-url order and must stay in step.
        text = in.readString();
        url = in.readString();
    }

    public static final Parcelable.Creator<RoadTripNationData> CREATOR = new RoadTripNationDataCreator();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }
}
