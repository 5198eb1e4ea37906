/*
 * Describes a text list row as BbKitListItemData typed on GraphicalData and a nested text payload.
 * The payload parcels only its string, and its parcel constructor reads that string back.
 */
package com.melnofen.android.bbofflinesetting.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RestrictTo
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData
import com.melnofen.mobile.android.bbkit.view.listitem.data.GraphicalData

@RestrictTo(RestrictTo.Scope.LIBRARY)
class OfflineSettingTextItemData : BbKitListItemData<GraphicalData, OfflineSettingTextItemData.TextData>{
    constructor () : super()

    constructor (parcel: Parcel?) : super(parcel)

    class TextData : GraphicalData {

        // Nullable: a null value is written by writeString and read back as null.
        var text: String? = null

        constructor() : super()

        constructor(parcel: Parcel) : this() {
            text = parcel.readString()
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<TextData> {
                override fun createFromParcel(parcel: Parcel): TextData {
                    return TextData(parcel)
                }

                override fun newArray(size: Int): Array<TextData?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // This is the only value written, matching the single readString in the parcel
            // constructor.
            dest.writeString(text)
        }
    }
}
