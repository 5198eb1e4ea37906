/*
 * On each DrawerMenuEvent, makes the event's menu the only selected row in the adapter: every
 * selected row is cleared, the row identical to event.menu is marked, and the adapter redraws.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import rx.functions.Action1;

public final class DrawerMenuSelectionAction implements Action1 {

    public final DrawerMenuAdapter adapter;

    public DrawerMenuSelectionAction(DrawerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Object o) {
        DrawerMenuAdapter.DrawerMenuEvent event = (DrawerMenuAdapter.DrawerMenuEvent) o;
        // set menu is in selected state
        for (int i = 0; i < adapter.menus.size(); i++) {
            DrawerMenu menu = adapter.getItem(i);
            if (menu.isSelected()) {
                menu.setSelected(false);
            }

            // This is a reference comparison, so a menu that is only equal to event.menu stays
            // unselected; if none match, no row is left selected.
            if (menu == event.menu) {
                menu.setSelected(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
