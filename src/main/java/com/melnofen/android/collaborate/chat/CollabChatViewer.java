/*
 * Callbacks the chat presenter uses to enable or disable message input and to prepend a newly
 * received message to the list.
 */
package com.melnofen.android.collaborate.chat;

import com.melnofen.android.collaborate.base.CollabAnimatedHeaderViewer;
import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;

public interface CollabChatViewer extends CollabAnimatedHeaderViewer {
    void updateChatInputView(boolean isEnabled);

    void updateRecyclerView(CollabChatMessageModel message);
}
