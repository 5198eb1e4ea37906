/*
 * Callbacks a drawer presenter uses to hand its loaded results to the view: a profile navigation
 * entry, the menu list and the menu profile. They sit on top of the inherited NavigationViewer and
 * Viewer contracts.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.navigation.MenuProfile;
import com.melnofen.android.appkit.navigation.NavigationViewer;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.base.mvp.Viewer;

import java.util.List;

/**
 * Description: DrawerMenuViewer Interface
 */
public interface DrawerMenuViewer extends NavigationViewer, Viewer {

    void onProfileNavigationUriLoaded(DrawerMenu drawerMenu);

    void onDrawerMenuLoaded(List<DrawerMenu> menus);

    void onProfileMenuLoaded(MenuProfile menuProfile);
}
