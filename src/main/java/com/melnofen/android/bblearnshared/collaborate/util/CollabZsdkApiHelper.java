/*
 * Acts as a single process-wide bridge between the app's collaborate session screens and the
 * Obrinex SDK. joinSession registers broadcast receivers with EventManager for connection, call,
 * warning and library events, records the CONNECTING state, and then either reconnects through the
 * classroom launcher or starts a join thread. leaveSession and delete end the call or disconnect
 * the classroom. notifyCallStatus records a call state and passes it to weakly held ZsdkListener
 * objects, while notifyBroadcastReceived posts other broadcasts to the main thread once per live
 * listener. The helper also holds the active-talker address list used to name the main talker, and
 * forwards mic, camera and whiteboard commands to the SDK managers.
 */
package com.melnofen.android.bblearnshared.collaborate.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.dalrarel.classroom.Participant;
import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.collaborate.data.CollabSessionInfo;
import com.melnofen.android.bblearnshared.collaborate.util.acl.CollabClassroomLauncher;
import com.melnofen.android.bblearnshared.collaborate.view.CollabView;
import com.obrinex.sdk.configuration.ConfigManager;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.CallManager;
import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.core.EventManager;
import com.obrinex.sdk.core.Logger;
import com.obrinex.sdk.core.WhiteBoardManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppShareEndedReceiver;
import unnamed.AppShareStartedReceiver;
import unnamed.AttachRvStreamReceiver;
import unnamed.BroadcastReceivedTask;
import unnamed.CallEstablishedReceiver;
import unnamed.CallFailedReceiver;
import unnamed.CallStateChangedReceiver;
import unnamed.CallTerminatedReceiver;
import unnamed.ConnectionFailedReceiver;
import unnamed.ConnectionLostReceiver;
import unnamed.ConnectionMadeReceiver;
import unnamed.DownloadFailedReceiver;
import unnamed.DownloadFinishedReceiver;
import unnamed.DownloadStartedReceiver;
import unnamed.FocusRvReceiver;
import unnamed.JoinSessionThread;
import unnamed.LibraryAddReceiver;
import unnamed.LibraryClearReceiver;
import unnamed.LibraryReadyReceiver;
import unnamed.LibraryRemoveReceiver;
import unnamed.LocalMicMutedReceiver;
import unnamed.LocalMicUnmutedReceiver;
import unnamed.LocalVideoMutedReceiver;
import unnamed.LocalVideoUnmutedReceiver;
import unnamed.ReceiveAudioOnlyReceiver;
import unnamed.ReceiveSingleStreamReceiver;
import unnamed.SendAppShareAbortedReceiver;
import unnamed.SendLowQualityReceiver;
import unnamed.SendVideoAbortedReceiver;
import unnamed.SupportedDocumentType;
import unnamed.ViewerUpdateReceiver;
import unnamed.WhiteboardLoadedReceiver;

/**
 * Singleton helper class that acts as an intermediate
 * between the ACL Activity and the supported API of the ObrinexSDK.
 */
public class CollabZsdkApiHelper {

    /**
     * Log tag, derived from the class name so that it follows a rename.
     */
    public static final String TAG = CollabZsdkApiHelper.class.getSimpleName();

    /**
     * Listeners are held weakly so that registering here never keeps an activity or view alive.
     * Cleared references are skipped when notifying and are pruned only in removeListener. Every
     * access goes through the instance lock: the add, remove and broadcast methods are
     * synchronized, and notifyCallStatus copies the list inside a synchronized block.
     */
    private List<WeakReference<CollabZsdkApiHelper$ZsdkListener>> listeners = new ArrayList<>();
    /**
     * Starts as an empty weak reference, so get() returns null until setVideoContainer is called.
     * Callers must check get() before each use, because the view can be collected at any time.
     */
    public WeakReference<CollabView> videoContainer = new WeakReference<>(null);
    /**
     * Stays null until joinSession creates one or a test injects one through setClassroomLauncher.
     * The content URL, header and session-info getters return null until then.
     */
    public CollabClassroomLauncher classroomLauncher;

    /**
     * Written only in notifyCallStatus. It starts as NO_CALL, which the isConnected and
     * isDisconnected checks both treat as false.
     */
    private ObrinexSDKConstants.CallState callState = ObrinexSDKConstants.CallState.NO_CALL;
    /**
     * Public and returned by getDialState. It is kept apart from callState and is never written by
     * the code here.
     */
    public ObrinexSDKConstants.CallState dialState = ObrinexSDKConstants.CallState.NO_CALL;
    /**
     * Ordered list of active talker addresses, where index 0 is treated as the main talker. It may
     * be null, and getActiveParticipantsAddresses maps null to an empty array.
     */
    public int[] activeParticipantsAddresses;

    // Singleton instance
    private static CollabZsdkApiHelper instance;

    /**
     * Gets an instance of this class
     */
    public static CollabZsdkApiHelper getInstance() {
        // Created lazily on the first call. The same object is returned until delete() clears the
        // static field, after which the next call builds a fresh helper with new receivers and the
        // NO_CALL state.
        if (null == instance) {
            instance = new CollabZsdkApiHelper();
        }

        return instance;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private CollabZsdkApiHelper() {
    }

    // BroadcastReceiver notifiers
    private BroadcastReceiver connectionMadeReceiver = new ConnectionMadeReceiver(this);
    /**
     * Each receiver is given this helper and is bound to an SDK event name in joinSession or
     * registerCallReceivers or registerLibraryReceivers. They are created once per helper
     * instance, so removeListener can unregister the same objects later.
     */
    private BroadcastReceiver connectionFailedReceiver = new ConnectionFailedReceiver(this);
    private BroadcastReceiver connectionLostReceiver = new ConnectionLostReceiver(this);
    private BroadcastReceiver callEstablishedReceiver = new CallEstablishedReceiver(this);
    private BroadcastReceiver callFailedReceiver = new CallFailedReceiver(this);
    private BroadcastReceiver callTerminatedReceiver = new CallTerminatedReceiver(this);
    private BroadcastReceiver appShareStartedReceiver = new AppShareStartedReceiver(this);
    private BroadcastReceiver focusRvReceiver = new FocusRvReceiver(this);
    private BroadcastReceiver callStateChangedReceiver = new CallStateChangedReceiver(this);
    private BroadcastReceiver attachRvStreamReceiver = new AttachRvStreamReceiver(this);
    private BroadcastReceiver localMicMutedReceiver = new LocalMicMutedReceiver(this);
    private BroadcastReceiver localMicUnmutedReceiver = new LocalMicUnmutedReceiver(this);
    private BroadcastReceiver localVideoMutedReceiver = new LocalVideoMutedReceiver(this);
    private BroadcastReceiver localVideoUnmutedReceiver = new LocalVideoUnmutedReceiver(this);
    private BroadcastReceiver appShareEndedReceiver = new AppShareEndedReceiver(this);
    private BroadcastReceiver whiteboardLoadedReceiver = new WhiteboardLoadedReceiver(this);
    private BroadcastReceiver libraryAddReceiver = new LibraryAddReceiver(this);
    private BroadcastReceiver libraryReadyReceiver = new LibraryReadyReceiver(this);
    private BroadcastReceiver libraryRemoveReceiver = new LibraryRemoveReceiver(this);
    private BroadcastReceiver libraryClearReceiver = new LibraryClearReceiver(this);
    private BroadcastReceiver viewerUpdateReceiver = new ViewerUpdateReceiver(this);
    private BroadcastReceiver downloadStartedReceiver = new DownloadStartedReceiver(this);
    private BroadcastReceiver downloadFinishedReceiver = new DownloadFinishedReceiver(this);
    private BroadcastReceiver downloadFailedReceiver = new DownloadFailedReceiver(this);
    private BroadcastReceiver receiveSingleStreamReceiver = new ReceiveSingleStreamReceiver(this);
    private BroadcastReceiver receiveAudioOnlyReceiver = new ReceiveAudioOnlyReceiver(this);
    private BroadcastReceiver sendLowQualityReceiver = new SendLowQualityReceiver(this);
    private BroadcastReceiver sendVideoAbortedReceiver = new SendVideoAbortedReceiver(this);
    private BroadcastReceiver sendAppShareAbortedReceiver = new SendAppShareAbortedReceiver(this);

    /**
     * Bound to the main looper, so tasks posted by notifyBroadcastReceived run on the UI thread
     * whatever thread the broadcast arrived on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @VisibleForTesting
    public void setClassroomLauncher(CollabClassroomLauncher classroomLauncher) {
        // Lets a test supply its own launcher before joinSession runs. joinSession then keeps that
        // launcher instead of creating one.
        this.classroomLauncher = classroomLauncher;
    }

    /**
     * Get the current call (session) state.
     *
     * @return the current {@link ObrinexSDKConstants.CallState}
     */
    public ObrinexSDKConstants.CallState getCallState() {
        return callState;
    }

    /**
     * Set the current call (session) state and notify the listeners.
     *
     * @param callState
     */
    public void notifyCallStatus(ObrinexSDKConstants.CallState callState, Intent broadcastIntent, CollabZsdkApiHelper$ErrorType errorType) {
        // The reason comes from the "USER_INFO" extra and stays null when there is no intent or no
        // extras. The extra must be a String, because the value is cast directly.
        String reason = null;
        if (broadcastIntent != null && broadcastIntent.getExtras() != null) {
            reason = (String) broadcastIntent.getExtras().getSerializable("USER_INFO");
            Logr.error(getClass().getSimpleName(), "reason: " + reason);
        }

        // The state is stored before any listener is called, so a listener that reads getCallState
        // or isConnectedToSession inside its callback already sees the new value.
        this.callState = callState;
        List<WeakReference<CollabZsdkApiHelper$ZsdkListener>> listenersSnapshot;
        // Copies the list under the lock and then calls listeners outside it. A listener can
        // therefore add or remove listeners during its callback without changing the list being
        // iterated, and no lock is held while listener code runs.
        synchronized (this) {
            listenersSnapshot = new ArrayList<>(listeners);
        }
        for (WeakReference<CollabZsdkApiHelper$ZsdkListener> listenerWeakRef : listenersSnapshot) {
            // Skips references whose listener has been collected. Those references stay in the
            // list until removeListener prunes them.
            if (listenerWeakRef.get() != null) {
                // A "SESSION_FULL" reason, matched without regard to case, overrides whatever
                // error type the caller passed. For example, FAILED with reason "session_full"
                // reaches listeners as ROOM_FULL.
                if (!StringUtil.isEmpty(reason) && reason.equalsIgnoreCase("SESSION_FULL")) {
                    errorType = CollabZsdkApiHelper$ErrorType.ROOM_FULL;
                }
                listenerWeakRef.get().setCallStatus(this.callState, reason, errorType);
            }
        }
    }

    /**
     * Get the current dial state.
     *
     * @return the current {@link ObrinexSDKConstants.CallState}.
     */
    public ObrinexSDKConstants.CallState getDialState() {
        return dialState;
    }

    /**
     * Determines whether or not the user is disconnected from the ACL Session.
     */
    public boolean isDisconnectedFromSession() {
        // NO_CALL, CONNECTING and CONNECTED all give false here. Only TERMINATED or FAILED count
        // as disconnected.
        return callState == ObrinexSDKConstants.CallState.TERMINATED || callState == ObrinexSDKConstants.CallState.FAILED;
    }

    /**
     * Determines whether or not the user is connected to the ACL Session.
     */
    public boolean isConnectedToSession() {
        // Reads the helper's cached state, not the SDK's CallManager, so it reflects only what was
        // last passed to notifyCallStatus.
        return callState == ObrinexSDKConstants.CallState.CONNECTED;
    }

    /**
     * Determines whether or not the user is connecting OR connected to the ACL Session.
     */
    public boolean isConnectedOrConnectingToSession() {
        // True from the moment joinSession announces CONNECTING, before the SDK has reported
        // anything.
        return callState == ObrinexSDKConstants.CallState.CONNECTING || callState == ObrinexSDKConstants.CallState.CONNECTED;
    }

    public synchronized void addListener(CollabZsdkApiHelper$ZsdkListener listener) {
        // Duplicates are detected with equals() among live references, so adding the same listener
        // twice leaves one entry. Cleared references are not removed here.
        boolean addListener = true;
        for (WeakReference<CollabZsdkApiHelper$ZsdkListener> wr : listeners) {
            if (wr.get() != null && wr.get().equals(listener)) {
                addListener = false;
                break;
            }
        }
        if (addListener) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    public synchronized void removeListener(CollabZsdkApiHelper$ZsdkListener listener) {
        // An explicit iterator is used so entries can be removed while walking the list. Every
        // reference whose listener has been collected is dropped as well as the matching one,
        // which keeps the list from growing.
        Iterator<WeakReference<CollabZsdkApiHelper$ZsdkListener>> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<CollabZsdkApiHelper$ZsdkListener> wr = iterator.next();
            if (wr.get() == null || wr.get().equals(listener)) {
                iterator.remove();
            }
        }
    }

    /**
     * Holds the lock only while posting, and the tasks run later on the main thread.
     */
    public synchronized void notifyBroadcastReceived(Intent intent) {
        for (WeakReference<CollabZsdkApiHelper$ZsdkListener> listenerWeakRef : listeners) {
            if (listenerWeakRef.get() != null) {

                // Each task gets the weak reference rather than the listener itself, so a listener
                // collected before the task runs is not kept alive by the queue.
                mainHandler.post(new BroadcastReceivedTask(this, listenerWeakRef, intent));
            }
        }
    }

    public String getBaseClassroomContentUrl() {
        // Delegates to the launcher and returns null if no launcher exists yet.
        return classroomLauncher == null ? null : classroomLauncher.getBaseContentUrl();
    }

    public Map<String, String> getClassroomUrlHeaders() {
        return classroomLauncher == null ? null : classroomLauncher.getRequiredContentUrlHeaders();
    }

    public CollabSessionInfo getSessionInfo() {
        return classroomLauncher == null ? null : classroomLauncher.getSessionInfo();
    }

    /**
     * Joins an ACL Session using the provided authString and acl parameters.
     *
     * @param context the context
     * @param authString the authentication string
     * @param sessionInfo the ACL session information
     */
    public void joinSession(Context context, final String authString, CollabSessionInfo sessionInfo) {
        // SDK settings, current context and log level are set before any receiver is registered or
        // any join is started.
        ConfigManager.initSettings(context);
        ConnectionManager.setCurrentContext(context);
        Logger.setLogLevel(Logger.LEVEL.DEBUG);

        // Connection, call and library receivers are all registered before CONNECTING is announced
        // and before the join starts, so events fired early in the join reach them.
        EventManager.addListener(context, connectionMadeReceiver, "CONNECTION_MADE");
        EventManager.addListener(context, connectionFailedReceiver, "CONNECTION_FAILED");
        EventManager.addListener(context, connectionLostReceiver, "CONNECTION_LOST");

        registerCallReceivers(context);
        registerLibraryReceivers(context);

        // Listeners hear CONNECTING with no intent, so the reason is null and the error type stays
        // NONE.
        notifyCallStatus(ObrinexSDKConstants.CallState.CONNECTING, null, CollabZsdkApiHelper$ErrorType.NONE);

        // Created lazily with the given context, unless a test has already injected a launcher.
        if (classroomLauncher == null) {
            classroomLauncher = new CollabClassroomLauncher(context);
        }
        // The launcher decides whether an earlier auth token can be reused. Only when it cannot
        // does the helper start JoinSessionThread with the supplied session info and auth string.
        if (classroomLauncher.shouldReconnectWithAuthToken()) {
            classroomLauncher.reconnectWithAuthToken();
        } else {
            JoinSessionThread joinSessionThread = new JoinSessionThread(this, sessionInfo, authString);
            joinSessionThread.start();
        }
    }

    /**
     * Leaves an ACL Session.
     */
    public void leaveSession() {
        Logr.info(getClass().getSimpleName(), "leaving session");
        // Checks the SDK's own call state, not the cached callState. If the SDK has a connecting
        // or live call, it ends the call first and then leaves the session.
        if (CallManager.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTED || CallManager.getInstance().getCallState() == ObrinexSDKConstants.CallState.CONNECTING) {
            CallManager.getInstance().endCall();
            ConnectionManager.getInstance().leaveSession();
        } else if (null != classroomLauncher) {
            classroomLauncher.disconnectClassroom();
            // Dispatches the same CALL_TERMINATED event that callTerminatedReceiver is registered
            // for, with LOCAL_HANGUP as its reason, so receivers registered for that event are
            // notified even though no SDK call was ended.
            EventManager.dispatchEvent("CALL_TERMINATED", ObrinexSDKConstants.CallTerminatedReason.LOCAL_HANGUP.name(), ConnectionManager.getCurrentContext());
        }
    }

    /**
     * Enable or disable the microphone.
     *
     * @param enabled
     */
    public void setMicEnabled(boolean enabled) {
        // Ignored unless the cached state is CONNECTED. The SDK takes a mute flag, so enabled=true
        // becomes mute=false.
        if (callState == ObrinexSDKConstants.CallState.CONNECTED) {
            CallManager.getInstance().setMuteMic(!enabled);
        }
    }

    /**
     * Set whether the local participant's camera is broadcasted, or not.
     *
     * @param enabled
     */
    public void setCameraEnabled(boolean enabled) {
        if (callState == ObrinexSDKConstants.CallState.CONNECTED) {
            // The camera is muted by the inverse of enabled, as with the mic.
            CallManager.getInstance().setMuteCam(!enabled);

            // The view is updated only if it is still alive. The view is not updated when the call
            // is not CONNECTED.
            if (videoContainer.get() != null)
                videoContainer.get().setCameraEnabled(enabled);
        }
    }

    /**
     * Get the active talkers (shared by Android drawing canvas and video view)
     */
    @NonNull
    public int[] getActiveParticipantsAddresses() {
        // Returns the stored array itself, so callers share it. When nothing has been set, a new
        // empty array is returned on each call.
        return activeParticipantsAddresses == null ? new int[0] : activeParticipantsAddresses;
    }

    /**
     * Set the active talkers (shared by Android drawing canvas and video view)
     */
    public void setActiveParticipantsAddresses(@NonNull int[] activeParticipantsAddresses) {
        // Stored as given, not copied.
        this.activeParticipantsAddresses = activeParticipantsAddresses;
    }

    /**
     * Returns the address of the current main talker.
     *
     * @return An address.  It is invalid if set to 0 or 1.
     */
    public int getMainTalkerAddress() {
        // Falls back to 0 when no addresses are set, and the caller treats 0 as invalid.
        int[] addresses = getActiveParticipantsAddresses();
        if (addresses.length > 0) {
            return addresses[0];
        } else {
            return 0;
        }
    }

    /**
     * Returns the name of the current main talker.
     *
     * @return participant name or an empty string
     */
    public String getMainTalkerName() {
        String mainTalkerName = "";
        int address = getMainTalkerAddress();
        Participant mainTalker = null;
        // Addresses 0 and 1 are invalid, so only addresses above 1 are looked up directly. For
        // example, an address list of {5, 3} looks up 5. An empty list gives 0 and takes the
        // fallback branch.
        if (address > 1) {
            mainTalker = CollabAclUtil.getInstance().getParticipantForJinxAddress(address);
        } else {
            // Fallback branch that asks for any other participant in the session. A result of -1
            // or lower means none was found, and the name stays empty.
            address = CollabAclUtil.getInstance().findFirstOtherParticipantInSession();
            if (address > -1) {
                mainTalker = CollabAclUtil.getInstance().getParticipantForJinxAddress(address);
            }
        }
        if (mainTalker != null) {
            // The display name is read before dispose() is called, because the participant is not
            // used after that call.
            mainTalkerName = mainTalker.getDisplayName();
            mainTalker.dispose();
        }
        return mainTalkerName;
    }

    /**
     * Clears the entire WhiteBoard
     */
    public static void clearWhiteBoard() {
        // Static and sent straight to the WhiteBoardManager singleton, with no call-state check.
        // The same holds for the pen color and tool setters below.
        WhiteBoardManager.getInstance().clearAll();
    }

    /**
     * Allows setting the color of the pen for the Whiteboard
     *
     * @param color
     */
    public static void setWhiteboardToolColor(String color) {
        WhiteBoardManager.getInstance().setPenColor(color);
    }

    /**
     * Feeds WhiteBoardManager with the drawing tool to use.
     */
    public static void setWhiteboardTool(WhiteBoardManager.WhiteBoardTool tool) {
        WhiteBoardManager.getInstance().setTool(tool);
    }

    /**
     * Gets the supported document extensions that can be uploaded.
     */
    public static List<String> getSupportedDocumentExtensions() {
        // Builds a new modifiable list on each call, in the order JPEG, PNG, PDF, then PowerPoint,
        // with each type's extensions added in the order that type returns them.
        List<String> extensions = new ArrayList<>();
        extensions.addAll(Arrays.asList(SupportedDocumentType.IMAGE_JPEG.getExtensions()));
        extensions.addAll(Arrays.asList(SupportedDocumentType.IMAGE_PNG.getExtensions()));
        extensions.addAll(Arrays.asList(SupportedDocumentType.PDF.getExtensions()));
        extensions.addAll(Arrays.asList(SupportedDocumentType.POWERPOINT.getExtensions()));

        return extensions;
    }

    public void setVideoContainer(CollabView collabView) {
        // A null view throws an exception instead of being stored. The view is held weakly, so the
        // helper does not keep it alive once its screen is gone.
        if (collabView != null) {
            videoContainer = new WeakReference<>(collabView);
        } else {
            throw new NullPointerException("Provided video container can not be null");
        }
    }

    /**
     * Public so that connection receivers can be removed on their own. removeReceivers calls it
     * together with the call and library removals.
     */
    public void removeConnectionReceivers(Context context) {
        EventManager.removeListener(context, connectionFailedReceiver);
        EventManager.removeListener(context, connectionMadeReceiver);
        EventManager.removeListener(context, connectionLostReceiver);
    }

    private void registerCallReceivers(Context context) {
        // Call and stream events, followed by SDK warning events. Each receiver gets exactly one
        // event name.
        EventManager.addListener(context, callEstablishedReceiver, "CALL_ESTABLISED");
        EventManager.addListener(context, callFailedReceiver, "CALL_FAILED");
        EventManager.addListener(context, callStateChangedReceiver, "CALL_STATE_CHANGED");
        EventManager.addListener(context, callTerminatedReceiver, "CALL_TERMINATED");
        EventManager.addListener(context, attachRvStreamReceiver, "ATTACH_RV_STREAM");
        EventManager.addListener(context, appShareStartedReceiver, "APP_SHARE_STARTED");
        EventManager.addListener(context, appShareEndedReceiver, "APP_SHARE_ENDED");
        EventManager.addListener(context, focusRvReceiver, "FOCUS_RV");
        EventManager.addListener(context, whiteboardLoadedReceiver, "WHITEBOARD_LOADED");
        EventManager.addListener(context, localMicMutedReceiver, "LOCAL_MIC_MUTED");
        EventManager.addListener(context, localMicUnmutedReceiver, "LOCAL_MIC_UNMUTED");
        EventManager.addListener(context, localVideoMutedReceiver, "LOCAL_VIDEO_MUTED");
        EventManager.addListener(context, localVideoUnmutedReceiver, "LOCAL_VIDEO_UNMUTED");
        // SDK warnings
        EventManager.addListener(context, receiveSingleStreamReceiver, "RECEIVE_SINGLE_STREAM");
        EventManager.addListener(context, receiveAudioOnlyReceiver, "RECEIVE_AUDIO_ONLY");
        EventManager.addListener(context, sendLowQualityReceiver, "SEND_LOW_QUALITY");
        EventManager.addListener(context, sendVideoAbortedReceiver, "SEND_VIDEO_ABORTED");
        EventManager.addListener(context, sendAppShareAbortedReceiver, "SEND_APPSHARE_ABORTED");
    }

    public void removeCallReceivers(Context context) {
        // Unregisters every receiver added in registerCallReceivers.
        EventManager.removeListener(context, callEstablishedReceiver);
        EventManager.removeListener(context, callFailedReceiver);
        EventManager.removeListener(context, callTerminatedReceiver);
        EventManager.removeListener(context, attachRvStreamReceiver);
        EventManager.removeListener(context, appShareStartedReceiver);
        EventManager.removeListener(context, appShareEndedReceiver);
        EventManager.removeListener(context, focusRvReceiver);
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

    /**
     * Registers receivers that will handle broadcast events from the library.
     */
    private void registerLibraryReceivers(Context context) {
        // Library and download events, registered from joinSession.
        EventManager.addListener(context, libraryAddReceiver, "LIBRARY_ADD");
        EventManager.addListener(context, libraryReadyReceiver, "LIBRARY_READY");
        EventManager.addListener(context, libraryRemoveReceiver, "LIBRARY_REMOVE");
        EventManager.addListener(context, libraryClearReceiver, "LIBRARY_CLEAR");
        EventManager.addListener(context, viewerUpdateReceiver, "VIEWER_UPDATE");
        EventManager.addListener(context, downloadStartedReceiver, "DOWNLOAD_STARTED");
        EventManager.addListener(context, downloadFailedReceiver, "DOWNLOAD_FAILED");
        EventManager.addListener(context, downloadFinishedReceiver, "DOWNLOAD_FINISHED");
    }

    /**
     * Unregisters receivers that will handle broadcast events from the library.
     */
    private void unregisterLibraryReceivers(Context context) {
        EventManager.removeListener(context, libraryAddReceiver);
        EventManager.removeListener(context, libraryReadyReceiver);
        EventManager.removeListener(context, libraryRemoveReceiver);
        EventManager.removeListener(context, libraryClearReceiver);
        EventManager.removeListener(context, viewerUpdateReceiver);
        EventManager.removeListener(context, downloadStartedReceiver);
        EventManager.removeListener(context, downloadFailedReceiver);
        EventManager.removeListener(context, downloadFinishedReceiver);
    }

    /**
     * Removes overall ACL event receivers.
     *
     * @param context the context
     */
    public void removeReceivers(Context context) {
        // Removes all three groups of receivers that joinSession registered. It must be given a
        // context for which EventManager holds those registrations.
        removeConnectionReceivers(context);
        removeCallReceivers(context);
        unregisterLibraryReceivers(context);
    }

    /**
     * Deletes the current instance and disconnects the classroom.
     */
    public void delete() {
        // The static field is cleared first, so any later getInstance builds a new helper.
        // References that callers already hold still point to this object.
        instance = null;
        if (null != classroomLauncher) {
            classroomLauncher.disconnectClassroom();
        }
    }
}
