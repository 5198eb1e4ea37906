/*
 * Rebuilds an ObservableListView.SavedState from a parcel by reading its scroll-tracking fields in
 * a fixed order, followed by a sparse map of child heights.
 */
package com.melnofen.android.feature.scrollable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

public final class ObservableListViewStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ObservableListView.SavedState state = new ObservableListView.SavedState(parcel);
        state.prevFirstVisibleItem = -1;
        // These reads fix the parcel layout: first visible item, previous first visible item,
        // previous child count, previous and current scroll Y, then the map.
        state.firstVisibleItem = parcel.readInt();
        state.prevFirstVisibleItem = parcel.readInt();
        state.prevChildCount = parcel.readInt();
        state.prevScrollY = parcel.readInt();
        state.currentScrollY = parcel.readInt();
        state.childHeights = new SparseIntArray();
        // The count is followed by key and height pairs, so a count of 2 reads four ints; zero or
        // a negative count leaves the map empty.
        int count = parcel.readInt();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                int key = parcel.readInt();
                int height = parcel.readInt();
                state.childHeights.put(key, height);
            }
        }

        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ObservableListView.SavedState[size];
    }
}
