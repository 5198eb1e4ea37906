/*
 * Lets the presenter push a fetched session name back to the login screen.
 */
package com.melnofen.android.collaborate.login;

import com.melnofen.android.base.mvp.Viewer;

public interface CollabNonLearnUserLoginViewer extends Viewer{

    void setSessionName(String sessionName);
}
