/*
 * The contract the presenter drives: show the session, with or without a guest flag, or show the
 * non-Learn login.
 */
package com.melnofen.android.collaborate.launch;

import com.melnofen.android.base.mvp.Viewer;

public interface CollabLauncherViewer extends Viewer {
    void showCollab(String userName);

    void showCollab(String userName, boolean loggedInToLearnAsGuest);

    void displayNonUserLogin();
}
