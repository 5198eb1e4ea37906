/*
 * Connects the video SDK's event broadcasts to the collaborate screens. One shared instance owns
 * many BroadcastReceivers, and joinSession registers them with EventManager before it starts the
 * classroom connection. Connection and call receivers update the shared callState and push it to
 * each live ZsdkListener through setCallStatus. Most other receivers forward the raw Intent
 * through onBroadcastReceived on the main thread, and several also drive the CollabView held
 * weakly as videoContainer. A failed, lost or terminated connection disconnects the classroom
 * launcher and unregisters every receiver, and setVideoContainer must run before the SDK reports a
 * made connection.
 */
package com.melnofen.android.collaborate.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.dalrarel.classroom.Participant;
import com.melnofen.android.collaborate.data.CollabSessionInfo;
import com.melnofen.android.collaborate.util.acl.CollabClassroomLauncher;
import com.melnofen.android.collaborate.view.CollabView;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.obrinex.sdk.configuration.ConfigManager;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.core.EventManager;
import com.obrinex.sdk.core.Logger;
import com.obrinex.sdk.core.WhiteBoardManager;
import com.obrinex.sdk.core.Zebra;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * All receivers are fields of the one instance, so unregistering only works through the same
 * instance whose receivers joinSession registered.
 */
public class CollabZsdkApiHelper {

    public static final String                                TAG                     = CollabZsdkApiHelper.class.getSimpleName();
    /**
     * Created lazily by getInstance and cleared by delete; nothing else writes it.
     */
    private static      CollabZsdkApiHelper                   instance;
    /**
     * Listeners are held weakly so that registering here does not keep a screen alive. Entries
     * whose referent was collected are skipped when notifying and pruned only by removeListener.
     * The list is guarded by this object's monitor in addListener, removeListener and
     * broadcastToListeners, and updateCallStatus copies it under that monitor.
     */
    private             List<WeakReference<ZsdkListener>>     listeners               = new ArrayList<>();
    private             CollabClassroomLauncher               classroomLauncher;
    /**
     * Starts as an empty reference, so get() returns null until setVideoContainer runs; every
     * receiver checks for null except connectionMadeReceiver, which throws.
     */
    private             WeakReference<CollabView>             videoContainer          = new WeakReference<>(null);
    /**
     * Written only by updateCallStatus. It drives the isConnected... queries and gates
     * setMicEnabled and setCameraEnabled.
     */
    private             ObrinexSDKConstants.CallState           callState               = ObrinexSDKConstants.CallState.NO_CALL;
    /**
     * Kept apart from callState: it is taken only from the CALL_STATE key of CALL_STATE_CHANGED
     * events, and updateCallStatus never touches it.
     */
    private             ObrinexSDKConstants.CallState           dialState               = ObrinexSDKConstants.CallState.NO_CALL;
    /**
     * Last address array taken from a FOCUS_RV event; null until the first such event, which
     * getActiveParticipantsAddresses maps to an empty array.
     */
    private             int                                   []                                        activeParticipantsAddresses;
    /*==============================Connection broadcast receivers==========================================*/
    final private BroadcastReceiver connectionMadeReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Fails loudly on the broadcast thread instead of skipping, because the view has to
            // set up its video once the connection is made.
            if (videoContainer.get() == null) {
                throw new NullPointerException("Containers are not set. Call CollabZsdkApiHelper.setVideoContainer() prior calling joinSession(...).");
            }
            videoContainer.get().initVideoContainer();
        }
    };
    private final BroadcastReceiver connectionFailedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // Order matters: the classroom is disconnected and all receivers are unregistered
            // before listeners hear FAILED. removeReceivers uses the context this callback
            // received.
            Logr.error(TAG, "login failed");
            if (classroomLauncher != null) {
                classroomLauncher.disconnectClassroom();
            }
            removeReceivers(context);
            CollabZsdkApiHelper.this.updateCallStatus(ObrinexSDKConstants.CallState.FAILED, intent, ErrorType.FAILED);
        }
    };
    private final BroadcastReceiver connectionLostReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Logr.error(TAG, "connection lost");
            if (classroomLauncher != null) {
                classroomLauncher.disconnectClassroom();
            }
            removeReceivers(context);

            // Enum.valueOf throws if the extra is absent or is not an exact constant name, so this
            // action has to carry a reason string.
            ObrinexSDKConstants.ConnectionLostReason reason = ObrinexSDKConstants.ConnectionLostReason.valueOf(
                    (String) intent.getExtras().getSerializable("USER_INFO"));

            // A lost connection with the KICKED reason is reported as a separate error type
            boolean kicked =
                    intent.getAction().equalsIgnoreCase("CONNECTION_LOST")
                            && reason == ObrinexSDKConstants.ConnectionLostReason.KICKED;

            // Example: action "connection_lost" with reason KICKED gives ErrorType KICKED; any
            // other reason gives TERMINATED. In both cases callState becomes TERMINATED.
            CollabZsdkApiHelper.this.updateCallStatus(ObrinexSDKConstants.CallState.TERMINATED, intent, kicked ? ErrorType.KICKED : ErrorType.TERMINATED);
        }
    };
    /*=====================================Call broadcast receivers===========================================*/
    private final BroadcastReceiver callEstablishedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            Logr.info(TAG, "Entering mCALL_ESTABLISHED_EVENT_RECEIVER");
            // callState becomes CONNECTED and listeners are told before the view, so setMicEnabled
            // and setCameraEnabled already act when callEstablished runs.
            CollabZsdkApiHelper.this.updateCallStatus(ObrinexSDKConstants.CallState.CONNECTED, intent, ErrorType.NONE);
            if (videoContainer.get() != null) {
                videoContainer.get().callEstablished();
            }
        }
    };
    private final BroadcastReceiver callFailedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // The reason is logged only when extras exist; updateCallStatus reads the same extra
            // again for the listener message.
            if (intent != null && intent.getExtras() != null) {
                Logr.info(TAG, "Entering mCALL_FAILED_EVENT_RECEIVER" + intent.getExtras().getSerializable("USER_INFO"));
            }
            if (classroomLauncher != null) {
                classroomLauncher.disconnectClassroom();
            }
            removeReceivers(context);
            // Same cleanup order as a failed connection: disconnect, unregister, then notify with
            // FAILED.
            CollabZsdkApiHelper.this.updateCallStatus(ObrinexSDKConstants.CallState.FAILED, intent, ErrorType.FAILED);
        }
    };
    private final BroadcastReceiver callTerminatedReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            // leaveSession raises this same CALL_TERMINATED action when no SDK call is active.
            if (intent != null && intent.getExtras() != null) {
                String disconnectReason = (String) intent.getExtras().getSerializable("USER_INFO");
                Logr.info(TAG, "Entering mCALL_TERMINATED_EVENT_RECEIVER : " + disconnectReason);
            }
            if (classroomLauncher != null) {
                classroomLauncher.disconnectClassroom();
            }
            removeReceivers(context);
            // After this, isDisconnectedFromSession returns true.
            CollabZsdkApiHelper.this.updateCallStatus(ObrinexSDKConstants.CallState.TERMINATED, intent, ErrorType.TERMINATED);
        }
    };
    private BroadcastReceiver appShareStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logr.info("Entering mEVENT_APP_SHARE_STARTED_RECEIVER");
            // App-share start and end reach only the view; listeners do not get these events.
            if (videoContainer.get() != null) {
                videoContainer.get().appShareStarted();
            }
        }
    };
    private final BroadcastReceiver focusRemoteVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Events without extras are dropped entirely, so neither the view nor listeners hear
            // of them.
            if (intent != null && intent.getExtras() != null) {
                Logr.info(TAG, "Entering mEVENT_FOCUS_RV_RECEIVER" + intent.getExtras());
                final Zebra zebra = (Zebra) intent.getExtras().getSerializable("USER_INFO");
                if (zebra != null) {
                    // The value under this key is cast to int[]; if the USER_INFO extra holds no
                    // Zebra, the previous array is kept.
                    activeParticipantsAddresses = (int[]) zebra.getZEventKeyValueObject("ZEBRA_KEY_JINX_USER_ID_ARRAY");
                }
                if (videoContainer.get() != null) {
                    // The view gets the raw field, which is still null before the first focus
                    // event, unlike callers of getActiveParticipantsAddresses.
                    videoContainer.get().focusRemoteVideoChanged(activeParticipantsAddresses);
                }
                // Listeners are told even when no new array was stored.
                broadcastToListeners(intent);
            }
        }
    };
    private final BroadcastReceiver callStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null && intent.getExtras() != null) {
                Zebra zebra = ((Zebra) intent.getExtras().getSerializable("USER_INFO"));
                if (zebra != null) {
                    Logr.info(TAG, "EVENT_CALL_STATE_CHANGED: " + zebra);
                    // valueOf throws if the CALL_STATE value is not an exact constant name;
                    // callState is left unchanged here.
                    dialState = ObrinexSDKConstants.CallState.valueOf(zebra.getZEventKeyValue("CALL_STATE"));
                }
                broadcastToListeners(intent);
            }
        }
    };
    private final BroadcastReceiver attachRemoteVideoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logr.info(TAG, "Entering mEVENT_ATTACH_RV_STREAM_RECEIVER");
            if (intent != null && intent.getExtras() != null) {
                // The Zebra is passed on as is and can be null when the extra holds none.
                Zebra remoteVideo = ((Zebra) intent.getExtras().getSerializable("USER_INFO"));
                if (videoContainer.get() != null) {
                    videoContainer.get().remoteVideoAttached(remoteVideo);
                }
            }
        }
    };
    private final BroadcastReceiver localMicMutedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Mute and unmute events for the local mic and camera only reach listeners; the view
            // is not told here.
            Logr.info(TAG, "Entering mEVENT_LOCAL_AUDIO_MUTED_RECEIVER");
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver localMicUnmutedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Logr.info(TAG, "Entering mEVENT_LOCAL_AUDIO_UNMUTED_RECEIVER");
            broadcastToListeners(intent);

        }
    };
    private final BroadcastReceiver localVideoMutedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Logr.info(TAG, "Entering mEVENT_LOCAL_VIDEO_MUTED_RECEIVER");
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver localVideoUnmutedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Logr.info(TAG, "Entering mEVENT_LOCAL_VIDEO_UNMUTED_RECEIVER");
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver appShareEndedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            Logr.info(TAG, "Entering mEVENT_APP_SHARE_ENDED_RECEIVER");
            if (videoContainer.get() != null) {
                videoContainer.get().appShareEnded();
            }
        }
    };
    private final BroadcastReceiver whiteboardLoadedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Whiteboard loading reaches listeners only.
            Logr.info(TAG, "Entering mEVENT_WHITEBOARD_LOADED_RECEIVER");
            broadcastToListeners(intent);
        }
    };

    /*===================================Library broadcast receivers=========================================*/
    private final BroadcastReceiver libraryAddReceiver = new BroadcastReceiver() {
        // Library, viewer and download events are relayed to listeners unchanged.
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver libraryReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver libraryRemoveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver libraryClearReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver viewerUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private final BroadcastReceiver downloadStartedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // broadcastToListeners only posts to the main looper, so when this runs on the main
            // thread the view's fileDownloadStarted runs before any listener sees the event.
            broadcastToListeners(intent);
            if (videoContainer.get() != null) {
                videoContainer.get().fileDownloadStarted();
            }
        }
    };
    private final BroadcastReceiver downloadFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Same ordering as the started event: the view is called directly, listeners later.
            broadcastToListeners(intent);
            if (videoContainer.get() != null) {
                videoContainer.get().fileDownloadFinished();
            }
        }
    };
    private final BroadcastReceiver downloadFailedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // Same ordering as the other download events.
            broadcastToListeners(intent);
            if (videoContainer.get() != null) {
                videoContainer.get().fileDownloadFailed();
            }
        }
    };
    /*===================================Receive/send media receivers=========================================*/
    private BroadcastReceiver receiveSingleStreamReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            // The receive and send media events below are relayed to listeners; the two abort
            // events also turn the camera off.
            broadcastToListeners(intent);
        }
    };
    private BroadcastReceiver receiveAudioOnlyReceiver    = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private BroadcastReceiver sendLowQualityReceiver      = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
        }
    };
    private BroadcastReceiver sendVideoAbortedReceiver    = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
            // setCameraEnabled(false) mutes the SDK camera and updates the view, but only while
            // callState is CONNECTED.
            setCameraEnabled(false);
        }
    };
    private BroadcastReceiver sendAppShareAbortedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            broadcastToListeners(intent);
            // An aborted app share takes the same camera-off path as an aborted video send.
            setCameraEnabled(false);
        }
    };
    /**
     * Main-thread handler used by broadcastToListeners; setCallStatus does not use it and runs on
     * whichever thread calls updateCallStatus.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private CollabZsdkApiHelper() {

    }

    /**
     * No locking. After delete, the next call builds a fresh instance with NO_CALL state, no
     * listeners and new receiver objects.
     */
    public static CollabZsdkApiHelper getInstance() {
        if (instance == null) {
            instance = new CollabZsdkApiHelper();
        }
        return instance;
    }

    @VisibleForTesting
    public void setClassroomLauncher(CollabClassroomLauncher classroomLauncher) {
        // Lets tests inject a launcher; joinSession only creates one when this field is null.
        this.classroomLauncher = classroomLauncher;
    }

    public ObrinexSDKConstants.CallState getCallState() {
        return callState;
    }

    private void updateCallStatus(ObrinexSDKConstants.CallState newState, Intent intent, ErrorType errorType) {
        // The message comes from USER_INFO when extras exist, else stays null, as in the
        // CONNECTING update from joinSession.
        String failureMessage = null;
        if (intent != null && intent.getExtras() != null) {
            failureMessage = (String) intent.getExtras().getSerializable("USER_INFO");
            Logr.error(this.getClass().getSimpleName(), "reason: " + failureMessage);
        }

        // The state is written outside the lock; only the listener list is guarded.
        callState = newState;
        List<WeakReference<ZsdkListener>> listenersSnapshot;
        synchronized (this) {
            // Iterating a copy lets a listener add or remove listeners inside setCallStatus
            // without disturbing this loop.
            listenersSnapshot = new ArrayList<>(listeners);
        }
        for (WeakReference<ZsdkListener> listener : listenersSnapshot) {
            if (listener.get() != null) {
                // A message equal to "SESSION_FULL", ignoring case, overrides the given type.
                // Example: CALL_FAILED with USER_INFO "session_full" gives listeners FAILED,
                // "session_full", ROOM_FULL.
                listener.get()
                        .setCallStatus(callState, failureMessage,
                                (!StringUtil.isEmpty(failureMessage) && failureMessage.equalsIgnoreCase("SESSION_FULL")) ?
                                        ErrorType.ROOM_FULL :
                                        errorType);
            }
        }
    }

    public ObrinexSDKConstants.CallState getDialState() {
        return dialState;
    }

    public boolean isDisconnectedFromSession() {
        // NO_CALL counts as neither connected nor disconnected, so before joinSession this and
        // isConnectedToSession both return false.
        return callState == ObrinexSDKConstants.CallState.TERMINATED
                || callState == ObrinexSDKConstants.CallState.FAILED;
    }


    public boolean isConnectedToSession() {
        return callState == ObrinexSDKConstants.CallState.CONNECTED;
    }

    public boolean isConnectedOrConnectingToSession() {
        // CONNECTING is set at the start of joinSession, so this is true from then until a
        // receiver sets FAILED or TERMINATED.
        return callState == ObrinexSDKConstants.CallState.CONNECTING || isConnectedToSession();
    }

    public synchronized void addListener(ZsdkListener zsdkListener) {
        // Duplicates are detected with equals on live referents, so adding the same listener twice
        // is a no-op; cleared entries are not pruned here.
        for (WeakReference<ZsdkListener> listener : listeners) {
            if (listener.get() != null && listener.get().equals(zsdkListener)) {
                return;
            }
        }
        listeners.add(new WeakReference<>(zsdkListener));
    }

    public synchronized void removeListener(ZsdkListener zsdkListener) {
        Iterator<WeakReference<ZsdkListener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<ZsdkListener> listener = it.next();
            // Also drops every cleared reference, and removes all entries equal to the argument.
            if (listener.get() == null || listener.get().equals(zsdkListener)) {
                it.remove();
            }
        }
    }

    private synchronized void broadcastToListeners(final Intent intent) {
        // Each live listener gets its own Runnable on the main looper, all sharing one Intent. The
        // reference is checked again at run time, so a listener collected in between is skipped,
        // and one added after the post does not get this event.
        for (final WeakReference reference : listeners) {
            if (reference.get() != null) {
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (reference.get() != null) {
                            ((ZsdkListener) reference.get()).onBroadcastReceived(intent);
                        }
                    }
                });
            }
        }
    }

    public String getBaseClassroomContentUrl() {
        // These three lookups return null until joinSession or setClassroomLauncher supplies a
        // launcher.
        return classroomLauncher == null ? null : classroomLauncher.getBaseContentUrl();
    }

    public Map<String, String> getClassroomUrlHeaders() {
        return classroomLauncher == null ? null : classroomLauncher.getRequiredContentUrlHeaders();
    }

    public CollabSessionInfo getSessionInfo() {
        return classroomLauncher == null ? null : classroomLauncher.getSessionInfo();
    }

    public void joinSession(Context context, final String userAuthToken, final CollabSessionInfo sessionInfo) {
        // The SDK settings and current context are set before any receiver is registered or any
        // connection is attempted.
        ConfigManager.initSettings(context);
        ConnectionManager.setCurrentContext(context);
        Logger.setLogLevel(Logger.LEVEL.DEBUG);

        //addListener to broadcasted messages
        EventManager.addListener(context, connectionMadeReceiver, "CONNECTION_MADE");
        // Every receiver is registered before connecting so that no early connection or call event
        // is missed.
        EventManager.addListener(context, connectionFailedReceiver, "CONNECTION_FAILED");
        EventManager.addListener(context, connectionLostReceiver, "CONNECTION_LOST");
        addCallReceivers(context);
        addLibraryReceivers(context);
        // Listeners hear CONNECTING with a null message and ErrorType NONE.
        updateCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, ErrorType.NONE);

        if (classroomLauncher == null) {
            // The launcher is created once and reused by later joins, leaveSession and delete.
            classroomLauncher = new CollabClassroomLauncher(context);
        }
        if (classroomLauncher.shouldReconnectWithAuthToken()) {
            // The reconnect path runs on the calling thread; a fresh connect goes to a background
            // thread below.
            classroomLauncher.reconnectWithAuthToken();
        } else {
            // The Observable only moves connectToClassroom onto Schedulers.io(); it emits one null
            // and completes, and the returned Subscription is not kept.
            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> sub) {
                    classroomLauncher.connectToClassroom(sessionInfo, userAuthToken);

                    sub.onNext(null);
                    sub.onCompleted();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        // The empty action exists because subscribe is what starts the work.
                        @Override
                        public void call(Object o) {
                        }
                    });
        }
    }

    /**
     * Disconnects the current collaborate user from the session
     */
    public void leaveSession() {
        Logr.info(this.getClass().getSimpleName(), "leaving session");
        // Checks the SDK's own call state, not this helper's callState, to decide whether there is
        // a call to end.
        if ((com.obrinex.sdk.core.CallManager.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTED)
                || (CallManager.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTING)) {
            // The call is ended before the SDK session is left.
            com.obrinex.sdk.core.CallManager.getInstance().endCall();
            com.obrinex.sdk.core.ConnectionManager.getInstance().leaveSession();
        } else if (classroomLauncher != null) {
            classroomLauncher.disconnectClassroom();
            // With no SDK call active, the classroom is disconnected and the CALL_TERMINATED
            // action that callTerminatedReceiver listens for is raised with LOCAL_HANGUP. With no
            // launcher either, nothing happens.
            EventManager.dispatchEvent("CALL_TERMINATED",
                    ObrinexSDKConstants.CallTerminatedReason.LOCAL_HANGUP.name(),
                    com.obrinex.sdk.core.ConnectionManager.getCurrentContext());
        }
    }

    public void setMicEnabled(boolean enabled) {
        // The SDK takes a mute flag, so enabled is inverted. Calls made while not CONNECTED are
        // dropped, not queued.
        if (callState == ObrinexSDKConstants.CallState.CONNECTED) {
            com.obrinex.sdk.core.CallManager.getInstance().setMuteMic(!enabled);
        }
    }

    public void setCameraEnabled(boolean enabled) {
        // As with the mic, enabled=true sends setMuteCam(false); the view is updated only when the
        // SDK call was made.
        if (callState == ObrinexSDKConstants.CallState.CONNECTED) {
            com.obrinex.sdk.core.CallManager.getInstance().setMuteCam(!enabled);
            if (videoContainer.get() != null) {
                videoContainer.get().setCameraEnabled(enabled);
            }
        }
    }

    @NonNull
    public int[] getActiveParticipantsAddresses() {
        // Returns the stored array itself, so changing its elements changes this helper's state.
        return activeParticipantsAddresses == null ? new int[0] : activeParticipantsAddresses;
    }

    public void setActiveParticipantsAddresses(@NonNull int[] participantsActive) {
        // The annotation is not enforced; a null stored here is read back as an empty array.
        activeParticipantsAddresses = participantsActive;
    }

    /**
     * Retrieve the address of the first active person in call.
     * it means this is active talker in session.
     *
     * @return the address of active talker.
     */
    public int getMainTalkerAddress() {
        int[] activeParticipantsAddresses = getActiveParticipantsAddresses();
        // Example: {7, 3} gives 7; an empty array gives 0.
        return activeParticipantsAddresses.length > 0 ? activeParticipantsAddresses[0] : 0;
    }

    public String getMainTalkerName() {
        String talkerName = "";
        Participant mainTalker = null;
        int mainTalkerAddress = getMainTalkerAddress();
        // Addresses of 0 or 1 fall back to the first other participant found, accepted only when
        // that result is above -1.
        if (mainTalkerAddress > 1) {
            mainTalker = CollabAclUtil.getInstance().getParticipantForJinxAddress(mainTalkerAddress);
        } else {
            int firstCallee = CollabAclUtil.getInstance().findFirstOtherParticipantInSession();
            if (firstCallee > -1) {
                mainTalker = CollabAclUtil.getInstance().getParticipantForJinxAddress(firstCallee);
            }
        }
        if (mainTalker != null) {
            talkerName = mainTalker.getDisplayName();
            // The name is read before dispose is called on the participant.
            mainTalker.dispose();
        }
        // Returns an empty string when no participant was found.
        return talkerName;
    }

    //================================ WHITEBOARD ================================================//

    public static void clearWhiteBoard() {
        // The whiteboard helpers are static and use none of this instance's state.
        WhiteBoardManager.getInstance().clearAll();
    }

    public static void setWhiteboardToolColor(String color) {
        WhiteBoardManager.getInstance().setPenColor(color);
    }

    public static void setWhiteboardTool(WhiteBoardManager.WhiteBoardTool tool) {
        WhiteBoardManager.getInstance().setTool(tool);
    }

    public static List<String> getSupportedDocumentExtensions() {
        // A new list on each call, in call order rather than enum order: jpg, jpeg, png, pdf, ppt,
        // pptx.
        List<String> extensions = new ArrayList<>();
        extensions.addAll(Arrays.asList(FileType.IMAGE_JPEG.getExtensions()));
        extensions.addAll(Arrays.asList(FileType.IMAGE_PNG.getExtensions()));
        extensions.addAll(Arrays.asList(FileType.PDF.getExtensions()));
        extensions.addAll(Arrays.asList(FileType.POWERPOINT.getExtensions()));
        return extensions;
    }
    //================================ END OF WHITEBOARD ================================================//

    public void setVideoContainer(CollabView frameLayout) {
        // Only a weak reference is kept, so the caller must keep the view alive; a later call
        // replaces the earlier container.
        if (frameLayout == null) {
            throw new NullPointerException("Provided video container can not be null");
        }
        videoContainer = new WeakReference<>(frameLayout);
    }

    public void removeConnectionReceivers(Context context) {
        // Public so the connection receivers can be dropped apart from the call and library ones.
        EventManager.removeListener(context, connectionFailedReceiver);
        EventManager.removeListener(context, connectionMadeReceiver);
        EventManager.removeListener(context, connectionLostReceiver);
    }

    private void addCallReceivers(Context context) {
        // removeCallReceivers unregisters these same 18 receivers; a receiver added here must be
        // removed there too.
        EventManager.addListener(context, callEstablishedReceiver, "CALL_ESTABLISED"); // Call established event
        EventManager.addListener(context, callFailedReceiver, "CALL_FAILED"); //CallFailed event
        EventManager.addListener(context, callStateChangedReceiver, "CALL_STATE_CHANGED"); //CallStateChange event
        EventManager.addListener(context, callTerminatedReceiver, "CALL_TERMINATED"); // Call terminated event
        EventManager.addListener(context, attachRemoteVideoReceiver, "ATTACH_RV_STREAM"); // Video attached event
        EventManager.addListener(context, appShareStartedReceiver, "APP_SHARE_STARTED"); // remote app share started
        EventManager.addListener(context, appShareEndedReceiver, "APP_SHARE_ENDED"); // remote app share ended
        EventManager.addListener(context, focusRemoteVideoReceiver, "FOCUS_RV"); // RV focused event - contains jinx address
        EventManager.addListener(context, whiteboardLoadedReceiver, "WHITEBOARD_LOADED"); // Whiteboard loaded event
        EventManager.addListener(context, localMicMutedReceiver, "LOCAL_MIC_MUTED");
        EventManager.addListener(context, localMicUnmutedReceiver, "LOCAL_MIC_UNMUTED");
        EventManager.addListener(context, localVideoMutedReceiver, "LOCAL_VIDEO_MUTED");
        EventManager.addListener(context, localVideoUnmutedReceiver, "LOCAL_VIDEO_UNMUTED");
        EventManager.addListener(context, receiveSingleStreamReceiver, "RECEIVE_SINGLE_STREAM");
        EventManager.addListener(context, receiveAudioOnlyReceiver, "RECEIVE_AUDIO_ONLY");
        EventManager.addListener(context, sendLowQualityReceiver, "SEND_LOW_QUALITY");
        EventManager.addListener(context, sendVideoAbortedReceiver, "SEND_VIDEO_ABORTED");
        EventManager.addListener(context, sendAppShareAbortedReceiver, "SEND_APPSHARE_ABORTED");
    }

    /**
     * Unregisters the call receivers.
     */
    public void removeCallReceivers(Context context) {
        // Mirrors addCallReceivers; the order differs, but the set of receivers is the same.
        EventManager.removeListener(context, callEstablishedReceiver);
        EventManager.removeListener(context, callFailedReceiver);
        EventManager.removeListener(context, callTerminatedReceiver);
        EventManager.removeListener(context, attachRemoteVideoReceiver);
        EventManager.removeListener(context, appShareStartedReceiver);
        EventManager.removeListener(context, appShareEndedReceiver);
        EventManager.removeListener(context, focusRemoteVideoReceiver);
        EventManager.removeListener(context, whiteboardLoadedReceiver);
        EventManager.removeListener(context, callStateChangedReceiver);
        EventManager.removeListener(context, localMicMutedReceiver);
        EventManager.removeListener(context, localMicUnmutedReceiver);
        EventManager.removeListener(context, localVideoMutedReceiver);
        EventManager.removeListener(context, localVideoUnmutedReceiver);
        EventManager.removeListener(context, receiveSingleStreamReceiver);
        EventManager.removeListener(context, receiveAudioOnlyReceiver);
        EventManager.removeListener(context, sendLowQualityReceiver);
        EventManager.removeListener(context, sendVideoAbortedReceiver);
        EventManager.removeListener(context, sendAppShareAbortedReceiver);
    }

    private void addLibraryReceivers(Context context) {
        // removeLibraryReceivers unregisters these same 8 receivers.
        EventManager.addListener(context, libraryAddReceiver, "LIBRARY_ADD");
        EventManager.addListener(context, libraryReadyReceiver, "LIBRARY_READY");
        EventManager.addListener(context, libraryRemoveReceiver, "LIBRARY_REMOVE");
        EventManager.addListener(context, libraryClearReceiver, "LIBRARY_CLEAR");
        EventManager.addListener(context, viewerUpdateReceiver, "VIEWER_UPDATE");
        EventManager.addListener(context, downloadStartedReceiver, "DOWNLOAD_STARTED");
        EventManager.addListener(context, downloadFailedReceiver, "DOWNLOAD_FAILED");
        EventManager.addListener(context, downloadFinishedReceiver, "DOWNLOAD_FINISHED");
    }

    private void removeLibraryReceivers(Context context) {
        // Must stay in step with addLibraryReceivers.
        EventManager.removeListener(context, libraryAddReceiver);
        EventManager.removeListener(context, libraryReadyReceiver);
        EventManager.removeListener(context, libraryRemoveReceiver);
        EventManager.removeListener(context, libraryClearReceiver);
        EventManager.removeListener(context, viewerUpdateReceiver);
        EventManager.removeListener(context, downloadStartedReceiver);
        EventManager.removeListener(context, downloadFailedReceiver);
        EventManager.removeListener(context, downloadFinishedReceiver);
    }

    public void removeReceivers(Context context) {
        // The failure, lost and terminated receivers call this with the context their callback
        // received.
        removeConnectionReceivers(context);
        removeCallReceivers(context);
        removeLibraryReceivers(context);
    }

    public void delete() {
        // Call removeReceivers first: afterwards getInstance returns a new object whose receiver
        // fields differ, so it cannot unregister these.
        instance = null;
        if (classroomLauncher != null) {
            classroomLauncher.disconnectClassroom();
        }
    }

    public interface ZsdkListener {
        /**
         * setCallStatus runs on the thread that called updateCallStatus, while onBroadcastReceived
         * always runs on the main thread. addListener and removeListener compare listeners with
         * equals.
         */
        void setCallStatus(ObrinexSDKConstants.CallState state, String message, ErrorType errorType);

        void onBroadcastReceived(Intent intent);
    }

    /**
     * The types of document formats supported by Collaborate
     */
    enum FileType {
        /**
         * Extensions are stored in lowercase without a leading dot.
         */
        IMAGE_JPEG("jpg", "jpeg"), IMAGE_PNG("png"), POWERPOINT("ppt", "pptx"), PDF("pdf");

        private String[] extensions;

        FileType(String... extensions) {
            this.extensions = extensions;
        }

        public String[] getExtensions() {
            return extensions;
        }
    }

    /**
     * The types of call errors which can occur
     */
    public enum ErrorType {
        /**
         * NONE goes with CONNECTING and CONNECTED; FAILED, TERMINATED and KICKED come from the
         * receivers; ROOM_FULL replaces the given type in updateCallStatus when the message is
         * SESSION_FULL.
         */
        NONE, FAILED, TERMINATED, ROOM_FULL, KICKED, REDIAL
    }
}
