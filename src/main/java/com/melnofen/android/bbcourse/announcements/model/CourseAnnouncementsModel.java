package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

/**
 * An announcement row of the list, holding the announcement and the values the row shows.
 */
@AutoValue
public abstract class CourseAnnouncementsModel extends BaseAnnouncementsModel implements Parcelable {

    /** Copies the title, content and the state flags out of the announcement. */
    public static CourseAnnouncementsModel createAnnoucementsModel(Announcement announcement) {
        return new AutoValue_CourseAnnouncementsModel(announcement, announcement.getTitle(), announcement.getContent(),
                announcement.isOutGoing(), announcement.getPostTime(), announcement.isExpired(),
                announcement.getExpireTime(), announcement.isDraft());
    }

    public abstract Announcement announcement();

    public abstract String announceTitle();

    public abstract String announceContent();

    public abstract boolean isOutGoing();

    public abstract long getPostTime();

    public abstract boolean isExpired();

    public abstract long getExpireTime();

    public abstract boolean getIsDraft();
}
