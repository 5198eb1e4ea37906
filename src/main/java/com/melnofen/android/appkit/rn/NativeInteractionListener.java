package com.melnofen.android.appkit.rn;

/**
 * Native module interact with wrapper component
 */
public interface NativeInteractionListener extends
        ColorBarInteractionListener,
        MessageBarInteractionListener,
        NativeAlertDialogInteractionListener,
        NavigationInteractionListener,
        ShadowBarInteractionListener,
        ToolbarInteractionListener {
}
