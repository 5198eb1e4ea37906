package com.melnofen.android.bblearnshared.collaborate.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalrarel.classroom.Classroom;
import com.melnofen.android.BbFoundation.util.CollectionUtil;
import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabNotificationRegistry;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import unnamed.ChatMessageListener;
import unnamed.InactivityTimeoutRunnable;
import unnamed.SpeakingStateListener;
import unnamed.VisibilityStateListener;

/**
 * A class used to determine whether there are any members of a Collaborate session with whom the user can interact.
 */
public class CollabSessionActivityTracker implements CollabVisibilityStateProvider$CollabVisibilityStateChangeListener
{
    // A timer message will be sent with this arbitrary ID.
    // This is needed so that we can query the handler to see if a timeout is imminent with Handler.hasMessages(MESSAGE_TYPE).
    private static final int MESSAGE_TYPE = 444_444;

    // Default timeout is 10 minutes.
    private int inactivityTimeout = 10 * 60 * 1000;
    /**
     * Created lazily on the main looper by the first startTimer().
     */
    private Handler handler;

    private Classroom classroom;

    /**
     * Filled and drained by the notification listeners through the access methods below. The
     * session is idle only while both sets are empty.
     */
    private Set<Integer> activeParticipantIds = new HashSet<>();

    private Set<Integer> pendingParticipantIds = new HashSet<>();

    private WeakReference<CollabVisibilityStateProvider> visibilityProvider;
    /**
     * Held weakly, so the caller must keep its own reference to the listener.
     */
    private WeakReference<CollabSessionActivityTracker$SessionActivityChangeListener> listenerRef;

    private CollabNotificationRegistry notificationRegistry;

    private Runnable timeoutRunnable = new InactivityTimeoutRunnable ( this );

    // Accessors used by the listener helper classes.

    public static WeakReference<CollabSessionActivityTracker$SessionActivityChangeListener> accessListenerRef(CollabSessionActivityTracker tracker)
    {
        return tracker.listenerRef;
    }

    public static void accessRestartTimerIfPending(CollabSessionActivityTracker tracker)
    {
        tracker.restartTimerIfPending();
    }

    public static Classroom accessClassroom(CollabSessionActivityTracker tracker)
    {
        return tracker.classroom;
    }

    /**
     * Hands out the live set, not a copy.
     */
    public static Set<Integer> accessActiveParticipantIds(CollabSessionActivityTracker tracker)
    {
        return tracker.activeParticipantIds;
    }

    public static void accessStopTimer(CollabSessionActivityTracker tracker)
    {
        tracker.stopTimer();
    }

    public static boolean accessIsIdle(CollabSessionActivityTracker tracker)
    {
        return tracker.isIdle();
    }

    public static void accessStartTimer(CollabSessionActivityTracker tracker)
    {
        tracker.startTimer();
    }

    public static Set<Integer> accessPendingParticipantIds(CollabSessionActivityTracker tracker)
    {
        return tracker.pendingParticipantIds;
    }

    public CollabSessionActivityTracker(@NonNull CollabVisibilityStateProvider visibilityProvider,
                                        @NonNull Classroom classroom,
                                        @Nullable CollabSessionActivityTracker$SessionActivityChangeListener listener)
    {
        this.visibilityProvider = new WeakReference<>(visibilityProvider);
        this.classroom = classroom;
        this.listenerRef = new WeakReference<>(listener);
        setUp();
    }

    private void setUp()
    {
        if (this.visibilityProvider.get() != null)
        {
            this.visibilityProvider.get().addCollabVisibilityStateChangeListener(this);
        }

        // Setup notification registry to track chat messages, speaking changes and visibility changes.
        this.notificationRegistry = new CollabNotificationRegistry(classroom);

        this.notificationRegistry.add("chat.messageReceived", new ChatMessageListener( this ));
        this.notificationRegistry.add("zebra.isSpeaking.annotation", new SpeakingStateListener( this ));
        this.notificationRegistry.add("zebra.isVisible.annotation", new VisibilityStateListener( this ));

        // No timer while disconnected or not idle. Later state changes start it through
        // onStatusChange or the listeners.
        if (this.classroom.isConnected() && isIdle())
        {
            startTimer();
        }
    }

    /**
     * Release any cyclical references between this tracker and other objects. Also stop any timers.
     */
    public void releaseReferences()
    {
        if (this.notificationRegistry != null)
        {
            // Must run before this tracker is dropped, or the registered listeners keep it
            // reachable.
            this.notificationRegistry.removeAll();
            this.notificationRegistry = null;
        }

        CollabVisibilityStateProvider visibilityProvider = this.visibilityProvider.get();
        if (visibilityProvider != null)
        {
            visibilityProvider.removeCollabVisibilityStateChangeListener(this);
        }

        stopTimer();
    }

    /**
     * This tracker should be considered inactive when there are no other active members in the session
     * and the app is in the background.
     */
    private boolean isIdle()
    {
        CollabVisibilityStateProvider visibilityProvider = this.visibilityProvider.get();

        // If the visibility provider has been collected, the tracker is never idle, so no timeout
        // fires.
        return CollectionUtil.isEmpty(activeParticipantIds) &&
                CollectionUtil.isEmpty(pendingParticipantIds) &&
                visibilityProvider != null && !visibilityProvider.isInForeground();
    }

    // Start a timer to fire off after <inactivityTimeout> milliseconds if the user remains inactive
    // and stays in the background.
    private void startTimer()
    {
        if (this.handler != null)
        {
            // Clears any pending timer so only one marker message and one runnable are queued.
            stopTimer();
        }
        else
        {
            this.handler = new Handler(Looper.getMainLooper());
        }

        // Marker and runnable share the same delay, so hasMessages(MESSAGE_TYPE) is true exactly
        // while the timeout is pending.
        this.handler.sendEmptyMessageDelayed(MESSAGE_TYPE, this.inactivityTimeout);
        this.handler.postDelayed(this.timeoutRunnable, this.inactivityTimeout);
    }

    // Only restart timer if pending. Pending means that the timer is started and has not completed yet.
    // If it's complete, it should not be started again until the app comes to the foreground and goes
    // to the background again.
    private void restartTimerIfPending()
    {
        // Restarts the full delay only if a timeout is still pending. A fired or stopped timer
        // stays off.
        if (this.handler != null && this.handler.hasMessages(MESSAGE_TYPE))
        {
            startTimer();
        }
    }

    private void stopTimer()
    {
        if (this.handler != null)
        {
            this.handler.removeMessages(MESSAGE_TYPE);
            this.handler.removeCallbacks(this.timeoutRunnable);
        }
    }

    @Override
    public void onStatusChange(CollabVisibilityStateProvider$ActivityStatus status)
    {
        switch(status)
        {
            case FOREGROUND:
                // User is in the foreground so stop the timer.
                stopTimer();
                break;
            // Other status values are ignored.
            case BACKGROUND:
                // Only start the timer if the user is inactive.
                if (isIdle())
                {
                    startTimer();
                }
                break;
        }
    }

    /**
     * Set the timeout. If user is still inactive after this many milliseconds,
     * the session is reported as inactive.
     * @param milliseconds the timeout in milliseconds
     */
    public void setInactivityTimeout(int milliseconds)
    {
        // Applies only to timers started later. A pending timer keeps its original delay.
        this.inactivityTimeout = milliseconds;
    }

}
