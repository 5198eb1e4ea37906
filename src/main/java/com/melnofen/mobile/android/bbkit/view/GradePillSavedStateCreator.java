/*
 * Restores a BbKitGradePillView.SavedState from a Parcel. It reads the drawable state set, the
 * appearance style id and the Grade in that fixed order.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

public final class GradePillSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BbKitGradePillView.SavedState state = new BbKitGradePillView.SavedState(parcel);
        // createIntArray rebuilds the state array with the length that was written, or null if
        // null was written.
        state.stateSet = parcel.createIntArray();
        state.appearanceId = parcel.readInt();
        // Grade's class loader is needed to unparcel this app class.
        state.grade = (Grade) parcel.readParcelable(Grade.class.getClassLoader());
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BbKitGradePillView.SavedState[size];
    }
}
