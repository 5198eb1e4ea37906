/*
 * Describes a switch-style list row as BbKitListItemData typed on GraphicalData and a nested
 * switch payload. The payload parcels only its checked flag as a single byte. Its parcel
 * constructor reads that same byte back, so the write and the read must change together.
 */
package com.melnofen.android.bbofflinesetting.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData

@RestrictTo(RestrictTo.Scope.LIBRARY)
class OfflineSettingSwitchItemData : BbKitListItemData<GraphicalData, OfflineSettingSwitchItemData.SwitchData> {

    constructor () : super()

    constructor (parcel: android.os.Parcel?) : super(parcel)

    class SwitchData : GraphicalData {

        var isChecked = false

        constructor() : super()

        constructor(parcel: Parcel) : this() {
            // Any non-zero byte counts as checked, while writeToParcel only writes 1 or 0.
            isChecked = parcel.readByte().toInt() != 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SwitchData> {
                override fun createFromParcel(parcel: Parcel): SwitchData {
                    return SwitchData(parcel)
                }

                override fun newArray(size: Int): Array<SwitchData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return  0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeByte((if (isChecked) 1 else 0).toByte())
        }
    }
}
