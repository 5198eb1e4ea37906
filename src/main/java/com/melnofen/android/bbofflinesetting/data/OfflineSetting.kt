/*
 * Parcelable holder for downloaded and available byte counts plus Wi-Fi-only and auto-sync flags,
 * defaulting to zero and true.
 */
package com.melnofen.android.bbofflinesetting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfflineSetting @JvmOverloads constructor(
        var downloadedBytes: Long = 0,
        var availableBytes :Long = 0,
        var isWifiOnly: Boolean = true,
        var isAutoSync: Boolean = true): Parcelable
