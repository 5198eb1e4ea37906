package com.melnofen.android.appkit.rn;

/**
 * Interaction with shadowbar
 */
public interface ShadowBarInteractionListener {
    /**
     * Update shadow visibility
     * @param visible true = to visible
     */
    void setShadowBarVisibility(boolean visible);
}
