/*
 * Rebuilds an ObservableScrollView.SavedState: the constructor takes the base state from the
 * parcel, then the previous and current scroll offsets are read in the order writeToParcel writes
 * them.
 */
package com.melnofen.android.feature.scrollable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ObservableScrollViewStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ObservableScrollView.SavedState state;
        state = new ObservableScrollView.SavedState(parcel);
        state.prevScrollY = parcel.readInt();
        state.currentScrollY = parcel.readInt();

        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ObservableScrollView.SavedState[size];
    }
}
