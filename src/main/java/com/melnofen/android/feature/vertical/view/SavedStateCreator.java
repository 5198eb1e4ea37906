/*
 * Rebuilds VerticalContentViewGroup.SavedState from a Parcel: the state constructor reads its part
 * first, then one more byte becomes the shown flag, with any nonzero value meaning true, so this
 * read order must match how the state is written.
 */
package com.melnofen.android.feature.vertical.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        VerticalContentViewGroup.SavedState savedState = new VerticalContentViewGroup.SavedState(in);
        savedState.shown = in.readByte() != 0;
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new VerticalContentViewGroup.SavedState[size];
    }
}
