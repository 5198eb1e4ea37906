package com.melnofen.android.bblogin.data.pojo;

import androidx.annotation.Nullable;

/**
 * The saved login state: the last institution, the user name and the session flags.
 */
public interface LoginInfo {

    @Nullable
    Institution getInstitution();

    @Nullable
    String getUsername();

    boolean isKeepMeLoggedIn();

    boolean isLoggedIn();
}
