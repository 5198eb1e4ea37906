package com.melnofen.android.bbcourse.list.data;

import android.os.Parcelable;

/**
 * An instructor shown on a course card: avatar, initials and name. Parcelled with its card.
 */
public interface Instructor extends Parcelable {

    String getAvatarUrl();

    String getInitial();

    String getUserName();
}
