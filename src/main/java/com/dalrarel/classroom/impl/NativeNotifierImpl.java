/*
 * Keeps listener lists per notification name plus a queue of pending notifications that can be
 * filled from any thread. queueNotification adds to the queue and, unless suspended, posts one
 * shared task through UIRunner; the task drains the queue and calls every listener registered
 * under each notification's name. suspendNotifications sets a flag that stops draining, and
 * resumeNotifications clears it and posts the task again, so notifications queued meanwhile are
 * held rather than dropped. Listener lists are copy-on-write, so listeners may be added or removed
 * while a delivery is iterating.
 */
package com.dalrarel.classroom.impl;

import android.os.Handler;
import android.util.Log;

import com.dalrarel.classroom.NativeNotifier;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.NotificationListener.Notification;
import com.dalrarel.classroom.UIRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 *  A queue for delivering notifications.
 */
public class NativeNotifierImpl implements NativeNotifier {
    /**
     * Plain HashMap guarded by the synchronized getListForKey, which is the only place it is read
     * or written; lists are never removed, so a name stays mapped after its last listener leaves.
     */
    private Map<String, CopyOnWriteArrayList<NotificationListener>> listsByKey = new HashMap<String, CopyOnWriteArrayList<NotificationListener>>();

    protected ConcurrentLinkedQueue<Notification> pending = new ConcurrentLinkedQueue<Notification>();
    private UIRunner uiRunner;
    /**
     * A single task instance is posted for every request; extra runs are harmless because a later
     * run finds the queue empty and returns at once.
     */
    private Runnable notifyTask;
    /**
     * Volatile so a suspend or resume from another thread is seen by the draining loop, which
     * checks it before every poll.
     */
    private volatile boolean suspended;


    public NativeNotifierImpl(final UIRunner uiRunner){
        this.uiRunner = uiRunner;
        this.notifyTask = new NotifierTask();
        suspended = false;
    }

    /* (non-Javadoc)
             * @see com.dalrarel.classroom.NativeNotifier#addListener(java.lang.String, com.dalrarel.classroom.NotificationListener)
             */
    @Override
    public void addListener(String notificationName, NotificationListener l) {
        // Null listeners are ignored; addIfAbsent keeps a listener from being registered twice, so
        // it is called once per notification; a null name throws IllegalArgumentException from
        // getListForKey.
        if (l!=null)
            getListForKey(notificationName).addIfAbsent(l);
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.NativeNotifier#removeListener(java.lang.String, com.dalrarel.classroom.NotificationListener)
     */
    @Override
    public void removeListener(String notificationName, NotificationListener l) {
        if (l!=null)
            getListForKey(notificationName).remove(l);
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.NativeNotifier#hasListener(java.lang.String, com.dalrarel.classroom.NotificationListener)
     */
    @Override
    public boolean hasListener(String notificationName, NotificationListener l){
        // Even this query creates an empty list for a name not seen before.
        return (l!=null)
                ? getListForKey(notificationName).contains(l)
                : false;
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.NativeNotifier#suspendNotifications(long)
     */
    @Override
    public void suspendNotifications(long timeoutMs) {
        this.suspended = true;
        // A timeout of zero or less leaves notifications suspended until resumeNotifications is
        // called; the no-argument Handler binds to the calling thread's Looper, so that thread
        // must have one.
        if (timeoutMs > 0){
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    resumeNotifications();
                }
            }, timeoutMs);
        }
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.NativeNotifier#resumeNotifications()
     */
    @Override
    public void resumeNotifications() {
        this.suspended = false;
        // Posting here delivers whatever was queued while suspended.
        uiRunner.invokeLater(notifyTask);
    }


    @Override
    public void queueNotification(String notificationName, final long notifee) {
        Notification n = new Notification(notificationName, notifee);
        if (!pending.offer(n))
            throw new RuntimeException("Notifier queue is full");
        // While suspended the notification only waits in the queue.
        if (!this.suspended){
            uiRunner.invokeLater(notifyTask);
        }
    }

    /* (non-Javadoc)
     * @see com.dalrarel.classroom.NativeNotifier#getQueueLength()
     */
    @Override
    public int getQueueLength(){
        return pending.size();
    }


    protected void processPendingNotifications() {
        // The flag is checked per notification, so a suspend during a drain stops after the
        // current delivery and leaves the rest queued in order.
        while (!suspended) {
            Notification n = this.pending.poll();
            if (n==null)
                break;
            deliver(n);
        }
    }

    private void deliver(Notification notification) {
        for (NotificationListener l : getListForKey(notification.getName())){
            if (l!=null) {
                try {
                    // A throwing listener is only logged; the remaining listeners and later
                    // notifications still run.
                    l.onNotification(notification);
                } catch (Throwable x) {
                    Log.e(getClass().getSimpleName(), "delivering notification", x);
                }

            }

        }
    }

    /*
     * Returns the list of listeners for the specified notification.  The list is created if it doesn't already exist.
     */
    protected synchronized CopyOnWriteArrayList<NotificationListener> getListForKey(String notificationName){
        if (notificationName==null)
            throw new IllegalArgumentException("Null notification name");

        // Created lazily so that adding, removing, testing and delivering all see the same list
        // object for a name.
        CopyOnWriteArrayList<NotificationListener> list = listsByKey.get(notificationName);
        if (list==null){
            list = new CopyOnWriteArrayList<NotificationListener>();
            listsByKey.put(notificationName, list);
        }
        return list;
    }


    class NotifierTask implements Runnable {
        public void run(){
            processPendingNotifications();
        }
    }

}
