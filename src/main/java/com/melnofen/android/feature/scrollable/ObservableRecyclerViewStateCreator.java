/*
 * Rebuilds an ObservableRecyclerView.SavedState from a parcel. It reads the wrapped parent state
 * first, then the same scroll-tracking ints and child-height map that the list view state uses. A
 * missing parent state is replaced by a shared empty state.
 */
package com.melnofen.android.feature.scrollable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import androidx.recyclerview.widget.RecyclerView;

public final class ObservableRecyclerViewStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ObservableRecyclerView.SavedState state = new ObservableRecyclerView.SavedState();
        state.prevFirstVisibleItem = -1;
        // RecyclerView's class loader lets the nested parcelable state of the recycler be found
        // and unpacked.
        Parcelable superState = parcel.readParcelable(RecyclerView.class.getClassLoader());
        // A null here would leave parcelableState null, so it is swapped for EMPTY_STATE.
        if (superState == null) {
            superState = ObservableRecyclerView.SavedState.EMPTY_STATE;
        }

        state.parcelableState = superState;
        state.firstVisibleItem = parcel.readInt();
        state.prevFirstVisibleItem = parcel.readInt();
        state.prevChildCount = parcel.readInt();
        state.prevScrollY = parcel.readInt();
        state.currentScrollY = parcel.readInt();
        state.childHeights = new SparseIntArray();
        // Each entry is a key int and then a height int; a count of 3 consumes six ints, and zero
        // or negative adds nothing.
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
        return new ObservableRecyclerView.SavedState[size];
    }
}
