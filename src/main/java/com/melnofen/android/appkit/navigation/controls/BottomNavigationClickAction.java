/*
 * Handles a click event from the bottom navigation view. After a locale check it empties the
 * shared LargeDataCache singleton, then passes the event's menu to the view's
 * bottomNavigationListener, or logs an error when no listener is set.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.util.LocaleHelper;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.LargeDataCache;

import rx.functions.Action1;

public final class BottomNavigationClickAction implements Action1 {

    public final BbKitBottomNavigationView bottomNavigationView;

    public BottomNavigationClickAction(BbKitBottomNavigationView bottomNavigationView) {
        this.bottomNavigationView = bottomNavigationView;
    }

    @Override
    public void call(Object o) {
        DrawerMenuAdapter.DrawerMenuEvent event = (DrawerMenuAdapter.DrawerMenuEvent) o;
        LocaleHelper.languageCheck(bottomNavigationView.getContext());
        // The cache is cleared before the listener check, so it is emptied even when the click
        // then goes no further than the error log.
        LargeDataCache.getInstance().clear();

        if (bottomNavigationView.bottomNavigationListener != null) {
            bottomNavigationView.bottomNavigationListener.onMenuClick(event.menu);

        } else {
            Logr.error("mNavigationListener is Null. Please set Listener in Navigation Activity ");
        }
    }
}
