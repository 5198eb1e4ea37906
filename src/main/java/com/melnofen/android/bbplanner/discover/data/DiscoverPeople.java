/*
 * Holds the interviewee's occupation, the video URL and the thumbnail URL, each with a getter and
 * setter, on top of the base row fields. Parcelling writes the base fields, then occupation,
 * videoUrl and thumbnailUrl; the Parcel constructor reads them in that order, and CREATOR builds
 * every instance through it.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A people row of the discover list: an interviewee with the occupation and the video that plays on click. Own fields are parcelled after the base ones.
 */
public class DiscoverPeople extends DiscoverBaseData {
    private String occupation;
    private String videoUrl;
    private String thumbnailUrl;

    public DiscoverPeople() {
        super(DiscoverType.PEOPLE);
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must come first, since the Parcel constructor calls super(in) before reading
        // these strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.occupation);
        dest.writeString(this.videoUrl);
        dest.writeString(this.thumbnailUrl);
    }

    public DiscoverPeople(Parcel in) {
        super(in);
        // The read order mirrors writeToParcel; a new field must be added at the same position in
        // both, or the fields after it read the wrong values.
        this.occupation = in.readString();
        this.videoUrl = in.readString();
        this.thumbnailUrl = in.readString();
    }

    public static final Parcelable.Creator<DiscoverPeople> CREATOR = new Parcelable.Creator<DiscoverPeople>() {
        @Override
        public DiscoverPeople createFromParcel(Parcel source) {
            return new DiscoverPeople(source);
        }

        @Override
        public DiscoverPeople[] newArray(int size) {
            return new DiscoverPeople[size];
        }
    };
}
