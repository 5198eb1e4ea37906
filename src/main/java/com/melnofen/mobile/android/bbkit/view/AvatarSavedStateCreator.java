/*
 * Restores a BbKitAvatarView.SavedState from a Parcel. The border, fill and text colors, border
 * width, text size, two boolean flags and the Avatar are read in a fixed order.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.content.res.ColorStateList;
import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbkit.data.Avatar;

public final class AvatarSavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        BbKitAvatarView.SavedState state = new BbKitAvatarView.SavedState(parcel);
        // Each read must match the write order exactly, or later fields get misaligned bytes.
        // readParcelable returns null where null was written, so any of the color lists may be
        // null.
        state.borderColors = (ColorStateList) parcel.readParcelable(ColorStateList.class.getClassLoader());
        state.borderWidth = parcel.readInt();
        state.fillColors = (ColorStateList) parcel.readParcelable(ColorStateList.class.getClassLoader());
        state.textColors = (ColorStateList) parcel.readParcelable(ColorStateList.class.getClassLoader());
        state.textSize = parcel.readFloat();
        // Booleans travel as bytes, and only the value 1 counts as true.
        state.enableCircularTransformation = parcel.readByte() == 1;
        state.forceRefresh = parcel.readByte() == 1;
        // The Avatar's own class loader is passed because a framework loader cannot resolve an app
        // class when unparcelling.
        state.avatar = parcel.readParcelable(Avatar.class.getClassLoader());
        return state;
    }

    @Override
    public final Object[] newArray(int size) {
        return new BbKitAvatarView.SavedState[size];
    }
}
