package com.melnofen.android.appkit.navigation.activity;

/**
 * The viewer of a {@link NavigationActivity}, the host of root components.
 */
public interface NavigationActivityViewer extends ComponentActivityViewer {

    void closeDrawer();
}
