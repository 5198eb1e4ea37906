package com.melnofen.android.appkit.rn;

/**
 * Get navigation interaction listener by componentId
 */
public interface NavigatorDelegate {
    /**
     * Resolves the navigation listener for the component with this id.
     */
    NavigationInteractionListener getNavigationInteractionListener(String id);
}
