/*
 * Reacts to DrawerMenuEvents for the drawer layout. After a locale check, position 0 opens the
 * event's menu through drawerEventListener, and any other position only closes the drawer; with no
 * listener, nothing happens.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.util.LocaleHelper;

import rx.functions.Action1;

public final class DrawerMenuEventAction implements Action1 {

    public final DrawerMenuLayout layout;

    public DrawerMenuEventAction(DrawerMenuLayout layout) {
        this.layout = layout;
    }

    @Override
    public void call(Object o) {
        DrawerMenuAdapter.DrawerMenuEvent event = (DrawerMenuAdapter.DrawerMenuEvent) o;
        LocaleHelper.languageCheck(layout.getContext());

        if (layout.drawerEventListener != null) {
            // DrawerMenuClickAction emits 0 for a newly selected menu and 1 for a click on the
            // current one, so clicking the current menu just closes the drawer.
            if (event.position == 0) {
                layout.drawerEventListener.onMenuClick(event.menu);
            } else {
                layout.drawerEventListener.closeDrawer();
            }
        }
    }
}
