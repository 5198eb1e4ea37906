package com.melnofen.android.appkit.rn;

/**
 * Interaction with colorBar
 */
public interface ColorBarInteractionListener {
    /**
     * Show color bar
     * @param colorValue the color to show
     */
    void showColorBar(int colorValue);

    /**
     * Hide color bar
     */
    void hideColorBar();
}
