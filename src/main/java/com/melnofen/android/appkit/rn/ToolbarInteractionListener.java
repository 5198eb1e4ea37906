package com.melnofen.android.appkit.rn;

/**
 * Interaction with toolbar
 */
public interface ToolbarInteractionListener {
    /**
     * The title is the only toolbar property exposed to React modules.
     */
    void setTitle(CharSequence title);
}
