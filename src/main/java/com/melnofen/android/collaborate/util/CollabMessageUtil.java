/*
 * Keeps one process-wide collection of chat messages, created eagerly, with every method
 * synchronized on the instance. storeChatMessages replaces the collection with a copy of its
 * argument. getStoredChatMessages returns the live collection, which clear and
 * resetCurrentRoomMessages then change in place for any caller holding it.
 */
package com.melnofen.android.collaborate.util;

import com.melnofen.android.bblearnshared.collaborate.data.CollabChatMessageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CollabMessageUtil
{
    private static CollabMessageUtil instance = new CollabMessageUtil();

    private Collection<CollabChatMessageModel> storedMessages;

    public static CollabMessageUtil getInstance()
    {
        return instance;
    }

    private CollabMessageUtil()
    {
        storedMessages = new ArrayList<>();
    }

    public synchronized Collection<CollabChatMessageModel> getStoredChatMessages()
    {
        return storedMessages;
    }

    public synchronized void storeChatMessages(Collection<CollabChatMessageModel> messages)
    {
        storedMessages = new ArrayList<>(messages);
    }

    /**
     * Removes only messages whose isToRoom is true; all others stay, in their order.
     */
    public synchronized void resetCurrentRoomMessages()
    {
        Iterator<CollabChatMessageModel> iterator = storedMessages.iterator();
        while (iterator.hasNext())
        {
            CollabChatMessageModel message = iterator.next();
            if (message.isToRoom())
            {
                iterator.remove();
            }
        }
    }

    public synchronized void clear()
    {
        storedMessages.clear();
    }
}
