/*
 * Adapts OnToolbarChildClickListener to the toolbar's interaction listener. Menu and navigation
 * clicks go to the wrapped listener, and each returns true to report the click as handled.
 */
package com.melnofen.android.appkit.navigation.controls;

public final class ToolbarClickListenerAdapter extends BbToolbar.ToolbarInteractionListenerAdapter {

    /**
     * Must not be null, because both click methods call it without a check.
     */
    public final BbToolbar.OnToolbarChildClickListener listener;

    public ToolbarClickListenerAdapter(BbToolbar.OnToolbarChildClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean onMenuClick() {
        listener.onMenuIconClick();
        return true;
    }

    @Override
    public boolean onNavigationClick() {
        listener.onNavigationIconClick();
        return true;
    }
}
