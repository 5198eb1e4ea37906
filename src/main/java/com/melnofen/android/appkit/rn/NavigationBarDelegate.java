/*
 * Resolves the toolbar listener, which serves as the navigation bar, for a component id.
 */
package com.melnofen.android.appkit.rn;

public interface NavigationBarDelegate {
    ToolbarInteractionListener getNavigationBar(String id);
}
