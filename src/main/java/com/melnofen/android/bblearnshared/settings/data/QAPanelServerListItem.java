/*
 * Describes one server option, with its display nickname, host name and mbaas name, and can be
 * written into and read back from a Parcel. This lets a list of options travel in fragment
 * arguments.
 */
package com.melnofen.android.bblearnshared.settings.data;

import android.os.Parcel;
import android.os.Parcelable;

public class QAPanelServerListItem implements Parcelable {
    public String mNickname;
    public String mHostName;
    public String mMBaasName;

    /**
     * Leaves all three fields null; callers fill them with the setters.
     */
    public QAPanelServerListItem() {
    }

    public QAPanelServerListItem(String nickname, String hostName) {
        mNickname = nickname;
        mHostName = hostName;
        // Any item built without an mbaas name gets the default one.
        mMBaasName = QAPanelConstantsData.DEFAULT_MBAAS_NAME;
    }

    public QAPanelServerListItem(String nickname, String hostName, String mBaasName) {
        mNickname = nickname;
        mHostName = hostName;
        mMBaasName = mBaasName;
    }

    /**
     * Reads the fields in the order nickname, host, mbaas name; this must match writeToParcel or
     * the values end up in the wrong fields.
     */
    protected QAPanelServerListItem(Parcel in) {
        mNickname = in.readString();
        mHostName = in.readString();
        mMBaasName = in.readString();
    }

    public static final Creator<QAPanelServerListItem> CREATOR = new Creator<QAPanelServerListItem>() {
        @Override
        public QAPanelServerListItem createFromParcel(Parcel in) {
            return new QAPanelServerListItem(in);
        }

        @Override
        public QAPanelServerListItem[] newArray(int size) {
            return new QAPanelServerListItem[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the item holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNickname);
        dest.writeString(mHostName);
        dest.writeString(mMBaasName);
    }

    public String getHostName() {
        return mHostName;
    }

    public void setHostName(String hostName) {
        mHostName = hostName;
    }

    public String getMBaasName() {
        return mMBaasName;
    }

    public void setMBaasName(String mBaasName) {
        mMBaasName = mBaasName;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }
}
