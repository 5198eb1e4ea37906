/*
 * Holds the to-grade and to-post count strings that the composite list item view shows in its
 * secondary view, and carries them through a Parcel as two strings.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This class defines the graphical Data holding the to-grade and to-post counts
 */

public class CompositeGraphicalData extends GraphicalData {

    /**
     * A null or empty value is shown as "- -" by the composite list item view.
     */
    public String toGrade;

    public String toPost;

    public CompositeGraphicalData() {

    }

    public CompositeGraphicalData(String toGrade, String toPost) {
        this.toGrade = toGrade;
        this.toPost = toPost;
    }

    /**
     * Reads toGrade then toPost, the order writeToParcel uses; swapping either side swaps the two
     * counts.
     */
    public CompositeGraphicalData(Parcel source) {
        super();
        toGrade = source.readString();
        toPost = source.readString();
    }

    public static final Parcelable.Creator<CompositeGraphicalData> CREATOR = new Parcelable.Creator<CompositeGraphicalData>()  {
        @Override
        public CompositeGraphicalData createFromParcel(Parcel in) {
            return new CompositeGraphicalData(in);
        }

        @Override
        public CompositeGraphicalData[] newArray(int size) {
            return new CompositeGraphicalData[size];
        }
    };

    public int describeContents() {
        return 0;
    }


    public String getToGrade() {
        return toGrade;
    }

    public String getToPost() {
        return toPost;
    }

    public void setToGrade(String toGrade) {
        this.toGrade = toGrade;
    }

    public void setToPost(String toPost) {
        this.toPost = toPost;
    }

    /**
     * Either string may be null; Parcel.writeString accepts null and readString gives it back as
     * null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(toGrade);
        out.writeString(toPost);
    }
}
