/*
 * Restores a BbKitCheckedLinearLayout.SavedState from a Parcel by reading the checked flag after
 * the base state.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class CheckedLinearLayoutSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BbKitCheckedLinearLayout.SavedState state = new BbKitCheckedLinearLayout.SavedState(parcel);
        // Any non-zero byte reads as checked.
        state.checked = parcel.readByte() != 0;
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BbKitCheckedLinearLayout.SavedState[size];
    }
}
