/*
 * Runs a main-looper inactivity timer that fires onSessionInactive once nobody is speaking, nobody
 * is visible and the app is in the background. Speaking and visibility are tracked per participant
 * id from roster annotation notifications, and foreground state comes from the visibility
 * provider. Each change that could make the session idle rechecks isIdle before starting the
 * timer. A new speaker, a new visible participant or a switch to foreground cancels the timer,
 * while a chat message only restarts a timer that is already pending. releaseReferences must be
 * called to unregister the notification listeners and the provider callback.
 */
package com.melnofen.android.collaborate.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalrarel.classroom.Classroom;
import com.dalrarel.classroom.NotificationListener;
import com.dalrarel.classroom.Participant;
import com.dalrarel.classroom.Roster;
import com.melnofen.android.collaborate.util.acl.CollabNotificationRegistry;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * Tracks the activity of the current user for the purpose of monitoring session inactivity.
 *
 * We consider any of the following 'activity':
 *
 *  - chat
 *  - speaking
 *  - having video
 *  - application foreground state
 */
public class CollabSessionActivityTracker implements CollabVisibilityStateProvider.CollabVisibilityStateChangeListener
{
    /**
     * Empty marker message posted alongside the runnable with the same delay. It does no work
     * itself and only lets hasMessages tell whether a timer is pending.
     */
    private final static int MSG_INACTIVITY_TIMEOUT = 444444;

    private CollabNotificationRegistry notificationRegistry;

    /**
     * Held weakly. Once the provider is collected, isIdle always returns false, so no new timer
     * starts.
     */
    private WeakReference<CollabVisibilityStateProvider> visibilityProvider;
    private WeakReference<SessionActivityChangeListener> activityListener;
    private Classroom classroom;

    private Handler handler;
    /**
     * Milliseconds; the default is 600000.
     */
    private int inactivityTimeout = 10 * 60 * 1000; // 10 mins

    /**
     * Ids currently reported as speaking or visible. A non-empty set keeps the session out of
     * idle.
     */
    private Set<Integer> speakingParticipantIds = new HashSet<>();
    private Set<Integer> visibleParticipantIds = new HashSet<>();

    public CollabSessionActivityTracker(@NonNull CollabVisibilityStateProvider visibilityProvider,
            @NonNull Classroom classroom,
            @Nullable SessionActivityChangeListener activityListener)
    {
        this.visibilityProvider = new WeakReference<>(visibilityProvider);
        this.classroom = classroom;
        // A null listener is allowed, because the runnable checks the referent before calling it.
        this.activityListener = new WeakReference<>(activityListener);
        initialize();
    }

    private void initialize()
    {
        if (visibilityProvider.get() != null)
        {
            visibilityProvider.get().addCollabVisibilityStateChangeListener(this);
        }

        notificationRegistry = new CollabNotificationRegistry(classroom);
        // Chat only restarts a pending timer; it never starts or cancels one.
        notificationRegistry.add("chat.messageReceived", new NotificationListener()
        {
            @Override
            public void onNotification(Notification notification)
            {
                onMessageActivity();
            }
        });

        notificationRegistry.add("zebra.isSpeaking.annotation", new NotificationListener()
        {
            @Override
            public void onNotification(Notification notification)
            {
                int participantId = notification.intValue();
                // Ids of 1 or less are ignored.
                if (participantId > 1)
                {
                    Roster roster = classroom.getRoster();
                    if (roster != null)
                    {
                        Participant participant = roster.getParticipant(participantId);
                        if (participant != null)
                        {
                            // Any value above 0 counts as speaking. The participant is disposed
                            // right after the read, and the roster after the participant branch,
                            // even when no participant was found.
                            int isSpeaking = participant.getIntegerValueForAnnotation("zebra.isSpeaking.annotation");
                            participant.dispose();

                            if (isSpeaking > 0)
                            {
                                // add returns true only for a newly speaking id, so repeated
                                // notifications do not cancel again. remove returns true only for
                                // an id that was tracked, so the idle check runs only on a real
                                // change.
                                if (speakingParticipantIds.add(participantId))
                                {
                                    cancelInactivityTimer();
                                }
                            }
                            else
                            {
                                if (speakingParticipantIds.remove(participantId))
                                {
                                    if (isIdle())
                                    {
                                        startInactivityTimer();
                                    }
                                }
                            }
                        }
                        roster.dispose();
                    }
                }
            }
        });

        notificationRegistry.add("zebra.isVisible.annotation", new NotificationListener()
        {
            @Override
            public void onNotification(Notification notification)
            {
                int participantId = notification.intValue();
                if (participantId > 1)
                {
                    Roster roster = classroom.getRoster();
                    if (roster != null)
                    {
                        Participant participant = roster.getParticipant(participantId);
                        if (participant != null)
                        {
                            // Follows the same pattern as speaking: a new visible id cancels the
                            // timer, and removing a tracked id starts it only if the session is
                            // then idle.
                            boolean isVisible = participant.getBooleanValueForAnnotation("zebra.isVisible.annotation");
                            participant.dispose();

                            if (isVisible)
                            {
                                if (visibleParticipantIds.add(participantId))
                                {
                                    cancelInactivityTimer();
                                }
                            }
                            else
                            {
                                if (visibleParticipantIds.remove(participantId))
                                {
                                    if (isIdle())
                                    {
                                        startInactivityTimer();
                                    }
                                }
                            }
                        }
                        roster.dispose();
                    }
                }
            }
        });

        // If the classroom is already connected, start the timer right away.
        if (classroom.isConnected())
        {
            // Otherwise no timer runs until a status change or an annotation event finds the
            // session idle.
            if (isIdle())
            {
                startInactivityTimer();
            }
        }
    }

    /**
     * Nulls the registry so a second call skips it. Cancelling the timer here means a pending
     * expiry cannot fire after release.
     */
    public void releaseReferences()
    {
        if (notificationRegistry != null)
        {
            notificationRegistry.removeAll();
            notificationRegistry = null;
        }

        CollabVisibilityStateProvider provider = visibilityProvider.get();
        if (provider != null)
        {
            provider.removeCollabVisibilityStateChangeListener(this);
        }

        cancelInactivityTimer();
    }

    /**
     * All three conditions must hold. For example, one visible participant or a missing provider
     * makes this false.
     */
    private boolean isIdle()
    {
        CollabVisibilityStateProvider provider = visibilityProvider.get();
        return CollectionUtil.isEmpty(speakingParticipantIds)        &&
                CollectionUtil.isEmpty(visibleParticipantIds)        &&
                provider != null && !provider.isInForeground();
    }

    /**
     * The handler is created on first use. After that, any pending timer is cancelled first, so at
     * most one expiry is queued.
     */
    private void startInactivityTimer()
    {
        if (handler != null)
        {
            cancelInactivityTimer();
        }
        else
        {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.sendEmptyMessageDelayed(MSG_INACTIVITY_TIMEOUT, inactivityTimeout);
        handler.postDelayed(inactivityRunnable, inactivityTimeout);
    }

    /**
     * A message that arrives while no timer is pending is ignored.
     */
    private void onMessageActivity()
    {
        // Only reset the timer if it's already active
        if (handler != null && handler.hasMessages(MSG_INACTIVITY_TIMEOUT))
        {
            startInactivityTimer();
        }
    }

    /**
     * Removes both the marker and the runnable, so hasMessages keeps matching whether the callback
     * is still due.
     */
    private void cancelInactivityTimer()
    {
        if (handler != null)
        {
            handler.removeMessages(MSG_INACTIVITY_TIMEOUT);
            handler.removeCallbacks(inactivityRunnable);
        }
    }

    @Override
    public void onStatusChange(CollabVisibilityStateProvider.ActivityStatus uploadTaskStatus)
    {
        // FOREGROUND always cancels. BACKGROUND starts the timer only when isIdle finds no one
        // speaking or visible.
        switch (uploadTaskStatus)
        {
            case FOREGROUND:
                cancelInactivityTimer();
                break;
            case BACKGROUND:
                if (isIdle())
                {
                    startInactivityTimer();
                }
                break;
        }
    }

    /**
     * Takes seconds and stores milliseconds, so 300 becomes 300000. A pending timer keeps its old
     * delay until it is restarted. Values above 2147483 overflow the int.
     */
    public void setInactivityTimeout(int inactivityTimeoutSeconds)
    {
        this.inactivityTimeout = inactivityTimeoutSeconds * 1000;
    }

    /**
     * Runs on the main looper after the delay and only reports; it does not restart the timer.
     */
    private Runnable inactivityRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if (activityListener != null && activityListener.get() != null)
            {
                activityListener.get().onSessionInactive();
            }
        }
    };

    /**
     * Listener to handle appropriate behavior when activity started/stopped.
     */
    public interface SessionActivityChangeListener
    {
        /**
         * Called when inactivity timeout has expired and no participants are speaking, no messages
         * are received, no participants are visible, and the application is backgrounded.
         */
        void onSessionInactive();
    }
}
