/*
 * Holds one job posting as five nullable strings and parcels them. writeToParcel writes idStr,
 * name, url, company and location, and the Parcel constructor reads the same five back in that
 * sequence, since a Parcel carries no field names. CREATOR builds instances through that
 * constructor and sizes arrays for Android's unparcelling.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A job posting: id, title (name), the page to apply on (url), employer (company) and address (location). Fields are parcelled in the order they are declared.
 */
public class Job implements Parcelable {
    private String idStr;
    private String name;
    private String url;
    private String company;
    private String location;

    /**
     * All five fields stay null until their setters run.
     */
    public Job() {
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString has a matching readString at the same position in the Parcel
        // constructor. Adding, dropping or swapping one here shifts every later read.
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.company);
        dest.writeString(this.location);
    }

    protected Job(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.company = in.readString();
        this.location = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR when it unparcels a Job.
     */
    public static final Parcelable.Creator<Job> CREATOR = new Parcelable.Creator<Job>() {
        @Override
        public Job createFromParcel(Parcel source) {
            return new Job(source);
        }

        @Override
        public Job[] newArray(int size) {
            return new Job[size];
        }
    };
}
