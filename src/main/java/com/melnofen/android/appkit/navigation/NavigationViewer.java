package com.melnofen.android.appkit.navigation;

/**
 * A view that belongs to the navigation chrome: the toolbar and the drawer menus.
 */
public interface NavigationViewer {
}
