package com.melnofen.android.bblogin.view;

import android.os.Parcel;
import android.os.Parcelable;

public final class BbLoginHelpCopyRightsSavedStateCreator implements Parcelable.Creator {

    /**
     * Read order must match the write side: whatever SavedState(Parcel) reads comes first, then
     * one value for feedbackShown.
     */
    public final Object createFromParcel(Parcel source) {
        BbLoginHelpCopyRightsLayout.SavedState savedState = new BbLoginHelpCopyRightsLayout.SavedState(source);
        savedState.feedbackShown = (Boolean) source.readValue(savedState.getClass().getClassLoader());
        return savedState;
    }

    public final Object[] newArray(int size) {
        return new BbLoginHelpCopyRightsLayout.SavedState[size];
    }
}
