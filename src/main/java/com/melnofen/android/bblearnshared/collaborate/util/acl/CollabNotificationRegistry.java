/*
 * Records each notification id and listener that add registers on the Classroom, so that removeAll
 * can unregister all of them later. The map is locked on itself for every access, and removeAll
 * also locks the registry.
 */
package com.melnofen.android.bblearnshared.collaborate.util.acl;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CollabNotificationRegistry {
    private final Map<String, NotificationListener> listeners;
    private Classroom classroom;

    public CollabNotificationRegistry(Classroom classroom) {
        this.classroom = classroom;
        listeners = new HashMap<>();
    }

    public void add(String notificationId, NotificationListener listener) {
        synchronized (listeners) {
            // A duplicate id throws before the Classroom is touched, so each id maps to exactly
            // one listener.
            if (listeners.containsKey(notificationId)) {
                throw new IllegalArgumentException("Listener already registered for notification: " + notificationId);
            }
            listeners.put(notificationId, listener);
        }
        // Registration on the Classroom happens outside the map lock, after the map entry is
        // already visible to removeAll.
        classroom.addNotificationListener(notificationId, listener);
    }

    public synchronized void removeAll() {
        synchronized (listeners) {
            for (Iterator<String> iterator = listeners.keySet().iterator(); iterator.hasNext(); ) {
                String notificationId = iterator.next();
                classroom.removeNotificationListener(notificationId, listeners.get(notificationId));
                // Removing through the iterator avoids a ConcurrentModificationException, and it
                // leaves the map empty, so a second removeAll does nothing.
                iterator.remove();
            }
        }
    }
}
