package com.melnofen.android.appkit.rn;

/**
 * Get colorbar by componentId
 */
public interface ColorBarDelegate {
    /**
     * Returns the color bar for a component id; when null, ColorBarModule only logs a warning.
     */
    ColorBarInteractionListener getColorBar(String componentId);
}
