/*
 * Holds four independent boolean flags for a menu entry's offline handling: offline support, full
 * download, removable and download error. All four start false, and each is parceled as one byte.
 * The Parcel constructor must read the bytes in the same order writeToParcel writes them.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuStatus implements Parcelable {
    public boolean supportOffline = false;
    public boolean fullDownload = false;
    public boolean removable = false;
    public boolean downloadError = false;

    public MenuStatus() {
    }

    public MenuStatus(Parcel in) {
        // Any nonzero byte reads as true. Reordering these reads without reordering the writes
        // would silently swap flags.
        this.supportOffline = in.readByte() != 0;
        this.fullDownload = in.readByte() != 0;
        this.removable = in.readByte() != 0;
        this.downloadError = in.readByte() != 0;
    }

    public static final Creator<MenuStatus> CREATOR = new Creator<MenuStatus>() {
        @Override
        public MenuStatus createFromParcel(Parcel in) {
            return new MenuStatus(in);
        }

        @Override
        public MenuStatus[] newArray(int size) {
            return new MenuStatus[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is written as 1 or 0. For example, only removable set gives the bytes 0, 0, 1,
        // 0.
        dest.writeByte((byte) (this.supportOffline ? 1 : 0));
        dest.writeByte((byte) (this.fullDownload ? 1 : 0));
        dest.writeByte((byte) (this.removable ? 1 : 0));
        dest.writeByte((byte) (this.downloadError ? 1 : 0));
    }

    public boolean isDownloadError() {
        return downloadError;
    }

    public boolean isFullDownload() {
        return fullDownload;
    }

    public boolean isRemovable() {
        return removable;
    }

    public boolean isSupportOffline() {
        return supportOffline;
    }

    public void setDownloadError(boolean downloadError) {
        this.downloadError = downloadError;
    }

    public void setFullDownload(boolean fullDownload) {
        this.fullDownload = fullDownload;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public void setSupportOffline(boolean supportOffline) {
        this.supportOffline = supportOffline;
    }
}
