/*
 * Holds two counts, toGrade and toPost, with value equality and parcel support. writeToParcel
 * writes toGrade and then toPost as ints, and the Parcel constructor reads them back in that
 * order.
 */
package com.melnofen.android.courseoverview.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public class GradeSummary implements Parcelable {
    public static final Creator<GradeSummary> CREATOR = new ParcelCreator(3);
    public int toGrade;
    public int toPost;

    public GradeSummary(int toGrade, int toPost) {
        this.toGrade = toGrade;
        this.toPost = toPost;
    }

    public GradeSummary() {
    }

    /**
     * Must read toGrade before toPost to mirror writeToParcel; both are ints, so a swap would go
     * unnoticed.
     */
    public GradeSummary(Parcel in) {
        this.toGrade = in.readInt();
        this.toPost = in.readInt();
    }

    public int getToGrade() {
        return this.toGrade;
    }

    public void setToGrade(int toGrade) {
        this.toGrade = toGrade;
    }

    public int getToPost() {
        return this.toPost;
    }

    public void setToPost(int toPost) {
        this.toPost = toPost;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GradeSummary that = (GradeSummary) o;
        if (this.toGrade != that.toGrade) {
            return false;
        }
        return this.toPost == that.toPost;
    }

    /**
     * For example, 2 to grade and 5 to post hash to 2 * 31 + 5 = 67, and so do 0 and 67, which
     * equals still tells apart.
     */
    @Override
    public int hashCode() {
        return (this.toGrade * 31) + this.toPost;
    }

    @Override
    public String toString() {
        return "GradeSummary{mToGrade=" + this.toGrade + ", mToPost=" + this.toPost + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.toGrade);
        dest.writeInt(this.toPost);
    }
}
