/*
 * Callback through which the chat adapter reports a link tapped in a message.
 */
package com.melnofen.android.bblearnshared.collaborate.adapter;

public interface CollabChatAdapter$CollabChatLinkClickListener {
    void onItemLinkClickListener(final String link);
}
