/*
 * Rebuilds either kind of list model from a Parcel, choosing the kind by the int stored at
 * construction; each model class exposes a CREATOR built from this class. A Parcel carries no
 * field names, so each read must mirror the matching writeToParcel field by field and in the same
 * order.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

/**
 * Shared parcel creator: type 0 builds course announcement models, any other type builds decoration models.
 */
public final class ModelParcelableCreator implements Parcelable.Creator {
    /**
     * Fixed per instance, so a given creator always produces one model kind.
     */
    public final int type;

    public ModelParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Uses the model class's class loader so the Announcement parcelable class can be
                // resolved while reading.
                Announcement announcement = parcel.readParcelable(CourseAnnouncementsModel.class.getClassLoader());
                // A marker of 0 means a string follows; any other marker yields null without
                // reading a string.
                String announceTitle = parcel.readInt() == 0 ? parcel.readString() : null;
                String announceContent = parcel.readInt() == 0 ? parcel.readString() : null;
                boolean isOutGoing = parcel.readInt() == 1;
                long postTime = parcel.readLong();
                boolean isExpired = parcel.readInt() == 1;
                long expireTime = parcel.readLong();
                boolean isDraft = parcel.readInt() == 1;
                return new AutoValue_CourseAnnouncementsModel(announcement, announceTitle, announceContent, isOutGoing, postTime, isExpired, expireTime, isDraft);
            }
            default: {
                int title = parcel.readInt();
                return new AutoValue_DecorationModel(title);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same type switch, so the array element type matches the objects
        // createFromParcel returns.
        switch (type) {
            case 0:
                return new AutoValue_CourseAnnouncementsModel[size];
            default:
                return new AutoValue_DecorationModel[size];
        }
    }
}
