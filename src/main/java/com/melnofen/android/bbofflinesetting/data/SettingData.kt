package com.melnofen.android.bbofflinesetting.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.VisibleForTesting

/**
 *Information that represents setting data
 */
@VisibleForTesting
open class SettingData : Parcelable {
    /**
     *True if data should only be download while only on wifi.
     */
    var isWifiOnly: Boolean
    /**
     * True if data should be automatically downloaded and updated.
     */
    var isAutoSync: Boolean

    /**
     * Initializes this instance.
     * @param isWifiOnly        Return true if data should only be download while only on wifi.
     * @param isAutoSync        return true if data should be automatically downloaded and updated.
     */
    constructor (isWifiOnly: Boolean,
                 isAutoSync: Boolean) {
        this.isWifiOnly = isWifiOnly
        this.isAutoSync = isAutoSync
    }

    constructor(parcel: Parcel) {
        // Reads the flags in the order writeToParcel writes them: Wi-Fi only first, then auto
        // sync.
        isWifiOnly = parcel.readByte().toInt() != 0
        isAutoSync = parcel.readByte().toInt() != 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each flag is one byte, 1 for true and 0 for false; the order must match the Parcel
        // constructor.
        dest.writeByte((if (isWifiOnly) 1 else 0).toByte())
        dest.writeByte((if (isAutoSync) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<SettingData> {
        override fun createFromParcel(parcel: Parcel): SettingData {
            return SettingData(parcel)
        }

        override fun newArray(size: Int): Array<SettingData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Equality depends only on the two flags, in step with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingData) {
            return false
        }
        if (isWifiOnly != other.isWifiOnly) {
            return false
        }
        return isAutoSync == other.isAutoSync
    }

    override fun hashCode(): Int {
        var result = if (isWifiOnly) 1 else 0
        // Example: Wi-Fi only and auto sync both true give 31 * 1 + 1 = 32.
        result = 31 * result + if (isAutoSync) 1 else 0
        return result
    }

    override fun toString(): String {
        return "SettingData{" +
                "mIsWifiOnly=" + isWifiOnly +
                ", mIsAutoSync=" + isAutoSync +
                '}'
    }
}
