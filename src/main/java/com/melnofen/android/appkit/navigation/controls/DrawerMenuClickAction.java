/*
 * Turns a click on a drawer menu row into a DrawerMenuEvent pushed through the holder's
 * clickSubject. The position field is 0 for a newly selected menu and 1 for a repeat click on the
 * menu that is already selected.
 */
package com.melnofen.android.appkit.navigation.controls;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public final class DrawerMenuClickAction implements Action1 {

    public final DrawerMenuItemViewHolder holder;

    public DrawerMenuClickAction(DrawerMenuItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(Object o) {
        final PublishSubject clickEvent = holder.clickSubject;
        // 0: menu newly selected, 1: already selected menu clicked again
        if (holder.drawerMenu.isSelected()) {
            clickEvent.onNext(new DrawerMenuAdapter.DrawerMenuEvent(holder.drawerMenu, 1));
        } else {
            clickEvent.onNext(new DrawerMenuAdapter.DrawerMenuEvent(holder.drawerMenu, 0));
            // Selection is set only after onNext, so subscribers that run synchronously still see
            // the menu as unselected when they receive the 0 event.
            holder.drawerMenu.setSelected(true);
        }
    }
}
