package com.melnofen.mobile.android.bbfoundation.bbcourse.data;

/**
 * An instructor as an announcement shows them: avatar, initials and name.
 */
public interface Instructor {

    String getAvatarUrl();

    String getInitial();

    String getUserName();
}
