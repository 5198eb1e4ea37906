/*
 * Carries one download status next to icon graphic data and moves it through an Android Parcel, as
 * the enum ordinal or -1 for null.
 */
package com.melnofen.android.coursecontent.data;

import android.os.Parcel;

import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class DownloadStatusGraphicData extends IconGraphicalData {
    public DownloadStatus downloadStatus;

    public DownloadStatusGraphicData() {}

    public DownloadStatusGraphicData(Parcel in) {
        int tmpDownloadStatus = in.readInt();
        // -1 means null; any other value indexes values(), so writer and reader must agree on the
        // enum's declaration order. For example, ordinal 2 written by writeToParcel reads back as
        // the third constant.
        this.downloadStatus = tmpDownloadStatus == -1 ? null : DownloadStatus.values()[tmpDownloadStatus];
    }

    public static final Creator<DownloadStatusGraphicData> CREATOR = new Creator<DownloadStatusGraphicData>() {
        @Override
        public DownloadStatusGraphicData createFromParcel(Parcel in) {
            return new DownloadStatusGraphicData(in);
        }

        @Override
        public DownloadStatusGraphicData[] newArray(int size) {
            return new DownloadStatusGraphicData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.downloadStatus == null ? -1 : this.downloadStatus.ordinal());
    }

    public DownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(DownloadStatus downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
