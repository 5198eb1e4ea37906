package com.dalrarel.classroom;

/**
 * An interface to queue notifications and deliver them to listeners.
 * 
 * For convenience we assume our notifications to contain a String and a long.
 * 
 */
public interface NativeNotifier {
    /**
     * @return the current number of elements in the queue
     */
    int getQueueLength();

    /**
     * This adds a listener which can interpret notifications sent with the name
     * given as first argument.
     */
    void addListener(String name, NotificationListener listener);

    /**
     * @return if the given listener is listening the name given as first
     *         argument.
     */
    boolean hasListener(String name, NotificationListener listener);

    /**
     * This removes a listener which can interpret notifications sent with the
     * name given as first argument.
     */
    void removeListener(String name, NotificationListener listener);

    /**
     * This queues a notification to be sent to listeners registered for this
     * name later.
     */
    void queueNotification(String name, long value);

    /**
     * This suspends handling of notifications.
     * 
     * @param milliseconds
     *            time in milliseconds
     */
    void suspendNotifications(long milliseconds);

    /**
     * This resumes handling of notifications.
     */
    void resumeNotifications();
}
