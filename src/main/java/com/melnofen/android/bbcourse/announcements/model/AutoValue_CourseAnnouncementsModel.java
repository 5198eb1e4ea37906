/*
 * Adds Parcelable support to the announcement row model. writeToParcel lays the fields out in a
 * fixed order, and the shared ModelParcelableCreator with type 0 reads them back in that same
 * order to rebuild an equal model.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

final class AutoValue_CourseAnnouncementsModel extends $AutoValue_CourseAnnouncementsModel {
    public AutoValue_CourseAnnouncementsModel(
            Announcement announcement,
            String announceTitle,
            String announceContent,
            boolean outGoing,
            long postTime,
            boolean expired,
            long expireTime,
            boolean draft) {
        super(announcement, announceTitle, announceContent, outGoing, postTime, expired, expireTime, draft);
    }

    /**
     * Type 0 must stay matched to the announcement branch of the shared creator; any other value
     * rebuilds header models instead.
     */
    public static final Parcelable.Creator<AutoValue_CourseAnnouncementsModel> CREATOR
            = new ModelParcelableCreator(0);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.announcement(), flags);
        // A nullable string is preceded by a marker int: 1 means null and nothing follows, 0 means
        // a string follows. A null title therefore writes only 1, while "Hi" writes 0 and then
        // "Hi".
        if (this.announceTitle() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.announceTitle());
        }
        if (this.announceContent() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(this.announceContent());
        }
        // Booleans are written as 1 or 0, and the reader treats only 1 as true. Reordering any
        // write here breaks reading unless the creator's reads are changed to match.
        dest.writeInt(this.isOutGoing() ? 1 : 0);
        dest.writeLong(this.getPostTime());
        dest.writeInt(this.isExpired() ? 1 : 0);
        dest.writeLong(this.getExpireTime());
        dest.writeInt(this.getIsDraft() ? 1 : 0);
    }
}
