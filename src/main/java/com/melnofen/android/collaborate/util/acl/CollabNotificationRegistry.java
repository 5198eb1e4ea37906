package com.melnofen.android.collaborate.util.acl;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles adding listeners to the sdk, and removing them all when neccessary.
 */
public class CollabNotificationRegistry
{
    /**
     * Keyed by notification name, so each name holds at most one listener at a time.
     */
    private final Map<String, NotificationListener> listeners;

    private Classroom classroom;

    public CollabNotificationRegistry(Classroom classroom)
    {
        this.classroom = classroom;
        listeners = new HashMap<>();
    }

    /**
     * Adds a listener and registers it with the classroom.
     *
     * @param notificationName The name of the notification.
     * @param listener The listener to run.
     *
     * @throws IllegalArgumentException if a listener is already registered for the specified notification.
     */
    public void add(String notificationName, NotificationListener listener)
    {
        // Only the check-and-put is locked, so a duplicate name throws before anything reaches the
        // classroom.
        synchronized (listeners)
        {
            if (listeners.containsKey(notificationName))
            {
                throw new IllegalArgumentException("Listener already registered for notification: " + notificationName);
            }
            listeners.put(notificationName, listener);
        }
        classroom.addNotificationListener(notificationName, listener);
    }

    /**
     * Removes all listeners from the sdk.
     */
    public synchronized void removeAll()
    {
        synchronized (listeners)
        {
            // Removal goes through the iterator, so entries can be dropped while walking the map.
            // Each listener is unregistered under the same name it was added with.
            Iterator<String> iterator = listeners.keySet().iterator();
            while(iterator.hasNext())
            {
                String notificationName = iterator.next();
                classroom.removeNotificationListener(notificationName, listeners.get(notificationName));
                iterator.remove();
            }
        }
    }
}
