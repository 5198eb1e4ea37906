/*
 * Resolves the message bar listener for the component with the given id.
 */
package com.melnofen.android.appkit.rn;

public interface MessageBarDelegate {
    MessageBarInteractionListener getMessageBarInteractionListener(String id);
}
