/*
 * Handles a click event from the bottom "more options" menu. It casts the emitted object to a
 * DrawerMenuEvent and runs a locale check against the menu's context. It then toggles the menu and
 * passes the event's menu to the menu's bottomNavigationListener; with no listener set, it only
 * logs an error.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.functions.Action1;

public final class BottomMoreOptionsClickAction implements Action1 {

    public final BbKitBottomMoreOptionsMenu bottomMoreOptionsMenu;

    public BottomMoreOptionsClickAction(BbKitBottomMoreOptionsMenu bottomMoreOptionsMenu) {
        this.bottomMoreOptionsMenu = bottomMoreOptionsMenu;
    }

    @Override
    public void call(Object o) {
        // Any emitted object other than a DrawerMenuEvent throws ClassCastException here, before
        // any other work is done.
        DrawerMenuAdapter.DrawerMenuEvent event = (DrawerMenuAdapter.DrawerMenuEvent) o;
        LocaleHelper.languageCheck(bottomMoreOptionsMenu.getContext());

        if (bottomMoreOptionsMenu.bottomNavigationListener != null) {
            bottomMoreOptionsMenu.toggle();
            bottomMoreOptionsMenu.bottomNavigationListener.onMoreMenuOptionClick(event.menu);
        } else {
            Logr.error("mNavigationListener is Null. Please set Listener in Navigation Activity ");
        }
    }
}
