/*
 * Supplies Parcelable creation for BbKitAlertDialog.DialogModal. It hands the whole Parcel to the
 * DialogModal constructor, which does all the reading.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class DialogModalCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BbKitAlertDialog.DialogModal(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an empty typed array of the requested size, as the Parcel framework expects.
        return new BbKitAlertDialog.DialogModal[size];
    }
}
