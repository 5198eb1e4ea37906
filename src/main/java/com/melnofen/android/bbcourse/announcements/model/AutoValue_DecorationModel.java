/*
 * Makes the section header model Parcelable by writing its single string resource id, which the
 * shared creator with type 1 reads back.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_DecorationModel extends $AutoValue_DecorationModel {
    public AutoValue_DecorationModel(int title) {
        super(title);
    }

    public static final Parcelable.Creator<AutoValue_DecorationModel> CREATOR
            = new ModelParcelableCreator(1);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.getTitle());
    }
}
