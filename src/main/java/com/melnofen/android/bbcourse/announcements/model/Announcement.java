/*
 * Parcelable, read-only view of a course announcement, exposing its text, timing, expiry state,
 * outgoing flag and posting instructor.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.Instructor;

public interface Announcement extends Parcelable{
    String getId();

    String getTitle();

    boolean isExpired();

    long getPostTime();

    long getExpireTime();

    String getContent();

    boolean isOutGoing();

    long getCreatedAt();

    Instructor getInstructor();
}
