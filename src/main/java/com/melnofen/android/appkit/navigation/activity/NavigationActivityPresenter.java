/*
 * Presenter for navigation activities; its one addition reads the stored banner image path from
 * the application's preferences under "banner_image_path".
 */
package com.melnofen.android.appkit.navigation.activity;

import com.melnofen.android.base.BbBaseApplication;

public class NavigationActivityPresenter extends ComponentActivityPresenter<NavigationActivityViewer> {

    public NavigationActivityPresenter(NavigationActivityViewer viewer) {
        super(viewer);
    }

    public String getSavedBanner() {
        return BbBaseApplication.getInstance().getAndroidPrefs().getString("banner_image_path");
    }
}
