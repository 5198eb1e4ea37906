package com.melnofen.android.bblogout;

import com.melnofen.android.base.mvp.Viewer;

/**
 * The logout screen as its presenter reports to it.
 */
public interface LogoutActivityViewer extends Viewer {

    void onLogout();

    void onError();
}
