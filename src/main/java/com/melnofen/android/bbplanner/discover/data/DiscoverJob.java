/*
 * Plain holder for the employer name, its location and the apply page URL, each with a getter and
 * setter. Parcelling writes the base fields, then company, location and jobApplyUrl; the Parcel
 * constructor reads them back in the same order, and CREATOR builds every instance through it.
 */
package com.melnofen.android.bbplanner.discover.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job row of the discover list: the employer, its location and the page to apply on. Own fields are parcelled after the base ones.
 */
public class DiscoverJob extends DiscoverBaseData {
    private String company;
    private String location;
    private String jobApplyUrl;

    public DiscoverJob() {
        super(DiscoverType.JOB);
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getJobApplyUrl() {
        return jobApplyUrl;
    }

    public void setJobApplyUrl(String jobApplyUrl) {
        this.jobApplyUrl = jobApplyUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor runs super(in) before reading these
        // three strings.
        super.writeToParcel(dest, flags);
        dest.writeString(this.company);
        dest.writeString(this.location);
        dest.writeString(this.jobApplyUrl);
    }

    public DiscoverJob(Parcel in) {
        super(in);
        // Reads must follow the write order exactly; swapping two would put each string in the
        // other's field.
        this.company = in.readString();
        this.location = in.readString();
        this.jobApplyUrl = in.readString();
    }

    public static final Parcelable.Creator<DiscoverJob> CREATOR = new Parcelable.Creator<DiscoverJob>() {
        @Override
        public DiscoverJob createFromParcel(Parcel source) {
            return new DiscoverJob(source);
        }

        @Override
        public DiscoverJob[] newArray(int size) {
            return new DiscoverJob[size];
        }
    };
}
