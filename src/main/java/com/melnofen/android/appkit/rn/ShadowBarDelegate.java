package com.melnofen.android.appkit.rn;

/**
 * Resolves the shadow bar listener for the component with this id.
 */
public interface ShadowBarDelegate {
    ShadowBarInteractionListener getShadowBar(String id);
}
