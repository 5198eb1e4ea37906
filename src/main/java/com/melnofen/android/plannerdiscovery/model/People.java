/*
 * Holds one people video as six nullable strings: the person's name and job, plus the video's id,
 * url, thumbnail url and length text. writeToParcel and the Parcel constructor handle the same six
 * strings in the same sequence, and CREATOR connects the constructor to Android's unparcelling.
 */
package com.melnofen.android.plannerdiscovery.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A people video: the interviewee (name, job) and the video (id, url, thumbnail, length text). Fields are parcelled in the order they are declared.
 */
public class People implements Parcelable {
    private String name;
    private String job;
    private String videoId;
    private String videoUrl;
    private String videoThumbnailUrl;
    /**
     * Kept as text rather than a number, so it is parcelled with writeString like the other
     * fields.
     */
    private String videoLength;

    /**
     * Leaves every field null.
     */
    public People() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public void setVideoThumbnailUrl(String videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(String videoLength) {
        this.videoLength = videoLength;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All six fields are strings, so swapping two writes here would still read back without
        // error but would put each value in the wrong field. The reads in the constructor must
        // keep this sequence.
        dest.writeString(this.name);
        dest.writeString(this.job);
        dest.writeString(this.videoId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoThumbnailUrl);
        dest.writeString(this.videoLength);
    }

    protected People(Parcel in) {
        this.name = in.readString();
        this.job = in.readString();
        this.videoId = in.readString();
        this.videoUrl = in.readString();
        this.videoThumbnailUrl = in.readString();
        this.videoLength = in.readString();
    }

    /**
     * Android finds this creator by its name CREATOR.
     */
    public static final Parcelable.Creator<People> CREATOR = new Parcelable.Creator<People>() {
        @Override
        public People createFromParcel(Parcel source) {
            return new People(source);
        }

        @Override
        public People[] newArray(int size) {
            return new People[size];
        }
    };
}
