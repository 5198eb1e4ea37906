/*
 * Rebuilds a BbKitAutoCompleteTextView.SavedState from a Parcel. It reads the autocompletion flag,
 * the hint-dropdown flag and the status name after whatever the SavedState constructor itself
 * reads.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class AutoCompleteSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BbKitAutoCompleteTextView.SavedState state = new BbKitAutoCompleteTextView.SavedState(parcel);
        // The three defaults set here are replaced by the reads just below.
        state.hintDropdownEnabled = true;
        state.autoCompletionEnabled = true;
        state.state = BbKitAutoCompleteTextView.Status2.DEFAULT;
        // Reads must keep the order they were written in: autocompletion flag, hint flag, then
        // status name. valueOf throws if the name is null or is not a Status2 constant.
        state.autoCompletionEnabled = parcel.readInt() == 1;
        state.hintDropdownEnabled = parcel.readInt() == 1;
        state.state = BbKitAutoCompleteTextView.Status2.valueOf(parcel.readString());
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BbKitAutoCompleteTextView.SavedState[size];
    }
}
