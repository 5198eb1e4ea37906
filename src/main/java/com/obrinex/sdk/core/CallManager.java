/*
 * Runs one conference call at a time through a process-wide singleton. placeCall resets per-call
 * state, builds the WebRTC factory and sends a ClientToMCUConnect Zebra on a new thread; server
 * Zebra events, signaling callbacks and peer-connection callbacks then move the call forward.
 * MEDIA_OFFER fills the mediaStreams table keyed by stream id, onAddStream attaches the real
 * WebRTC streams to those entries, and processMultiAlternativeStream maps the listed remote users
 * onto participant views, the app-share view and avatars. Local ICE candidates are gathered until
 * four exist, then merged into the local SDP and sent as MEDIA_ANSWER. ICE state changes decide
 * when the call is CONNECTED, when it redials and when it fails; endCall, MCU disconnect and ICE
 * failure all finish in processCallEnd. View work goes to the main-thread Handler and
 * peer-connection work to the LooperExecutor.
 */
package com.obrinex.sdk.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.obrinex.sdk.configuration.ConfigManager;
import com.obrinex.sdk.configuration.SettingItemNames;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.util.AppInfo;
import com.obrinex.sdk.util.LooperExecutor;
import com.obrinex.sdk.view.ObrinexVideoView;
import com.obrinex.sdk.webrtc.AppRTCAudioManager;
import com.obrinex.sdk.webrtc.AppRTCClient;
import com.obrinex.sdk.webrtc.PeerConnectionClient;
import com.obrinex.sdk.webrtc.ObrinexAppRTCClient;
import com.obrinex.sdk.webrtc.ObrinexSurfaceViewRenderer;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.VideoRenderer;

/**
 * Implements three callback sets: ICE servers and signaling events from the AppRTC client, and
 * peer-connection events from PeerConnectionClient. placeCall passes this instance to both
 * clients' getInstance calls, so their callbacks arrive here.
 */
public class CallManager implements AppRTCClient.IceServersObserver, AppRTCClient.SignalingEvents, PeerConnectionClient.PeerConnectionEvents{

    /**
     * Assigned only inside setCallState, which also dispatches CALL_STATE_CHANGED.
     * handleZebraEvent and sendMediaAnswerZebra do nothing while it is TERMINATING or TERMINATED.
     */
    private ObrinexSDKConstants.CallState callState = ObrinexSDKConstants.CallState.NO_CALL;
    private PeerConnectionClient peerConnectionClient;
    private ObrinexAppRTCClient appRtcClient;
    /**
     * Stream entries keyed by stream id. placeCall and setVideoContainers each create a new table,
     * MEDIA_OFFER clears it and re-adds the local entry, and onAddStream fills in the WebRTC
     * stream for an entry.
     */
    private Hashtable<String, ObrinexMediaStream> mediaStreams;
    /**
     * While an onIce* handler runs, this still holds the state from before the change, because
     * onIceConnectionStateChanged assigns it only after dispatching to the handler.
     */
    private PeerConnection.IceConnectionState iceConnectionState = null;
    public static final String BROWSER_NAME = "Google Android";
    public static final String BROWSER_VERSION = "2.0";
    /**
     * Main-thread Handler, created lazily by placeCall. setVideoContainers posts to it without a
     * null check, so placeCall must run first.
     */
    public Handler uiThreadExecutor = null;
    private AppRTCClient.SignalingParameters signalingParameters;
    private AppRTCAudioManager audioManager = null;
    /**
     * Local candidates gathered for the current call. placeCall starts a new empty list, and
     * reaching MIN_REQUIRED_CANDIDATES triggers the MEDIA_ANSWER.
     */
    private List<IceCandidate> iceCandidates;
    private String localIp;
    /**
     * Local description text stored by onLocalDescription. applyCandidatesToSdp rewrites it in
     * place before it is sent, and placeCall resets it to null.
     */
    private String localSdp = null;
    /**
     * One EGL context shared by all views and by the peer connection. setVideoContainers creates
     * it; releaseSurfaceViews nulls it at once and releases it on the main thread after the
     * renderers.
     */
    private EglBase eglBase;
    private HashMap<Integer, Bitmap> userAvatars;
    /**
     * Last MULTI_ALTERNATIVE_STREAM payload that was processed, kept so a SHADOW_CONNECT can apply
     * the same layout again. placeCall and redialCall clear it.
     */
    private Zebra pendingZebra = null;
    private LooperExecutor executor = null;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    public enum CALL_TYPE {VIDEO, VOICE}
    /**
     * True once an RxBitRateIndication has arrived; placeCall also sets it. While it is false,
     * processMultiAlternativeStream takes the bandwidth mode from the layout payload itself.
     */
    private boolean rxBitRateReceived = false;
    /**
     * When true, processMultiAlternativeStream fills at most one participant view, and, unless a
     * screenshare channel is listed, forces that stream's SFU index to 0.
     */
    private boolean isCompositeVideo = false;
    /**
     * Send quality level. It moves only downward, through isSendQualityDowngrade: normal, then
     * warn, then camera_off or screen_off.
     */
    private String mTxBitRateMode = "normal";
    /**
     * User ids and stream ids mapped to views by the last layout. Each layout pass swaps in new
     * lists and compares them with copies of the old ones to find users and streams that left.
     */
    private ArrayList<String> activeUserIds = new ArrayList<>();
    private ArrayList<String> inCallMediaStreamIds = new ArrayList<>();
    /**
     * Receive bandwidth mode: BandNormal, BandLowWithVideo or BandLowAudioOnly. It is changed by
     * RxBitRateIndication downgrades, or by a layout payload while no direct report has arrived.
     */
    private String rxBandwidthMode = "BandNormal";
    /**
     * Views are held weakly, so a view the app has dropped is skipped; each use checks get() for
     * null first.
     */
    private WeakReference<ObrinexVideoView> appShareView = new WeakReference<>(null);
    private WeakReference<ObrinexVideoView> localView = new WeakReference<>(null);
    private ArrayList<WeakReference<ObrinexVideoView>> participantViews = new ArrayList<>();
    /**
     * User id of the first remote user mapped in the last layout. A change here is one of the
     * triggers for FOCUS_RV.
     */
    private String activeSpeaker = null;
    /**
     * SFU index of the stream now shown in appShareView, or null when no app share is displayed.
     */
    private String appShareSfuIndex = null;
    private boolean camMuted = false;
    /**
     * The saved copies keep the user's last mute choices across a redial, since placeCall sets
     * both live flags to true. onIceConnected restores them only when redialing.
     */
    private boolean savedCamMuted;
    private boolean micMuted = false;
    private boolean savedMicMuted;
    private static CallManager instance = null;
    private Bitmap myAvatar;
    /**
     * Set by setMyAvatar even when it receives null. Until then, setMuteCam leaves the local
     * view's avatar unchanged.
     */
    private boolean myAvatarSet = false;
    private Bitmap defaultAvatar;
    /**
     * redialing makes the next first connect restore the saved mute flags, skip CALL_ESTABLISED
     * and the device telemetry, and flag connect telemetry as a reconnect. roomChanged adds
     * REASON=ROOM_CHANGE to state events until that connect.
     */
    private boolean redialing = false;
    private boolean roomChanged = false;
    /**
     * Number of local ICE candidates after which onIceCandidate starts trying to send
     * MEDIA_ANSWER.
     */
    public static final int MIN_REQUIRED_CANDIDATES = 4;

    /**
     * Battery telemetry for the disconnect report: first and latest percent (-1 until a reading
     * arrives), and whether power stayed connected the whole time.
     */
    private boolean chargingContinuously = true;
    private int batteryInitial = -1;
    private int batteryEnd = -1;
    /**
     * Start time of the call in ms. 0 means the disconnect report for this call was already sent,
     * or that no call has started.
     */
    private long telemetryStartTime = 0;
    /**
     * The posted layout runnable that has not run yet, kept so a newer MULTI_ALTERNATIVE_STREAM
     * can remove it from the main queue.
     */
    private Runnable pendingMaptHandler = null;
    private String appName = null;
    private String appVersion = null;
    private CALL_TYPE callType = CALL_TYPE.VIDEO;

    /* Tracks battery level and charging state for the disconnect telemetry */
    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isPlugged = true;
            Logger.debug("batteryLevelReceiver : Action  =  " + intent.getAction());
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            int plugged = intent.getIntExtra("plugged", -1);
            int batteryPercent;
            // The percent is computed only when both extras are valid. For example, level 45 with
            // scale 50 gives 45*100/50 = 90; a missing extra gives -1.
            if (level >= 0 && scale > 0) {
                batteryPercent = level * 100 / scale;
            } else {
                batteryPercent = -1;
            }
            // The first reading after registration becomes the initial level, and every reading
            // overwrites the end level.
            if (batteryInitial == -1) {
                batteryInitial = batteryPercent;
            }
            batteryEnd = batteryPercent;
            boolean pluggedAcOrUsb;
            // Wireless plugging exists only from API 17, so it counts as plugged only there.
            if (plugged != BatteryManager.BATTERY_PLUGGED_AC && plugged != BatteryManager.BATTERY_PLUGGED_USB) {
                pluggedAcOrUsb = false;
            } else {
                pluggedAcOrUsb = true;
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if (!pluggedAcOrUsb && plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                    isPlugged = false;
                }
            } else {
                isPlugged = pluggedAcOrUsb;
            }
            // A single unplugged reading makes chargingContinuously false for the rest of the
            // call; only registerBatteryReceiver sets it back to true.
            if (!isPlugged) {
                chargingContinuously = false;
            }
            Logger.debug("Battery Level Remaining: " + batteryPercent + "% : plugged = " + plugged + " ; isPlugged = " + isPlugged);
        }
    };

    /**
     * Private, so instances come only from getInstance. It starts the executor once, for the
     * lifetime of the singleton.
     */
    private CallManager() {
        if(executor == null)
            executor = new LooperExecutor();
        executor.requestStart();
    }

    /**
     * Creates the singleton lazily with double-checked locking and copies the app name and version
     * from the app info provider once. If the provider yields nothing, both stay null, and
     * sendTelemetryConnectZebra later throws on them.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if(instance == null) {
                    instance = new CallManager();
                    if(ConnectionManager.getAppInfoProvider().get() != null) {
                        instance.appName = ConnectionManager.getAppInfoProvider().get().getAppName();
                        instance.appVersion = ConnectionManager.getAppInfoProvider().get().getAppVersion();
                    } else {
                        Logger.error("Failed to retrieve AppName and AppVersion");
                    }
                }
            }
        }
        return instance;
    }

    /**
     * Starts a fresh call: resets per-call state, creates the peer-connection factory, sends
     * ClientToMCUConnect on a new thread instead of the caller's, and starts battery telemetry.
     * Both mute flags start true, so a new call connects muted until the app changes them; after a
     * redial, onIceConnected restores the saved values.
     */
    public void placeCall(CALL_TYPE callType) {

        setCallState(ObrinexSDKConstants.CallState.CONNECTING);
        this.callType = callType;
        localSdp = null;
        pendingZebra = null;
        // Set to true here, so layout passes in this call use rxBandwidthMode and not the
        // payload's own mode keys.
        rxBitRateReceived = true;
        isCompositeVideo = false;
        if (null == uiThreadExecutor)
            uiThreadExecutor = new Handler(Looper.getMainLooper());
        camMuted = true;
        micMuted = true;
        // Both this method and setVideoContainers create a new table, and MEDIA_OFFER fills
        // whichever one was created last.
        mediaStreams = new Hashtable<String, ObrinexMediaStream>();
        iceCandidates = new LinkedList<>();

        PeerConnectionClient.PeerConnectionParameters peerConnectionParameters = createPeerConnectionParameters();
        appRtcClient = ObrinexAppRTCClient.getInstance(this);
        // The factory is created before the connect request is sent, so it exists before any room
        // or offer callback can create a peer connection.
        peerConnectionClient = PeerConnectionClient.getInstance(this);

        peerConnectionClient.createPeerConnectionFactory(ConnectionManager.getCurrentContext(), peerConnectionParameters, this);

        Thread connectThread = new Thread(new Runnable() {
            public void run() {
                sendClientToMCUConnect(true);
            }
        });
        connectThread.start();
        // Resets the battery readings and the telemetry clock for this call.
        registerBatteryReceiver();
    }

    /* Sets Video Rendering Containers */

    public void setVideoContainers(final ObrinexVideoView local, final ObrinexVideoView appShare,
                                   final List<ObrinexVideoView> participants) {
        // Must run after placeCall, which creates uiThreadExecutor, and before
        // onConnectedToRoomInternal, which needs eglBase and the local view. It also creates the
        // avatar map that setUserAvatar and setViewAvatar use.
        localView = new WeakReference<ObrinexVideoView>(local);
        appShareView = new WeakReference<ObrinexVideoView>(appShare);

        participantViews = new ArrayList<>();
        for (ObrinexVideoView view: participants) {
            participantViews.add(new WeakReference<ObrinexVideoView>(view));
        }

        eglBase = EglBase.create();
        userAvatars = new HashMap<>();
        activeSpeaker = null;
        appShareSfuIndex = null;

        // Replaces the table placeCall created, so any entries added before this point are
        // dropped.
        mediaStreams = new Hashtable<String, ObrinexMediaStream>();

        // Renderer setup touches views, so it runs on the main thread. Only the local renderer is
        // mirrored, and init receives false for the local view and true for the others.
        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                try{
                    if (localView.get() != null){
                        localView.get().init(eglBase, false);
                        applyRendererSettings(localView.get().getSurfaceViewRenderer(), true);
                    }

                    if (appShareView.get() != null) {
                        appShareView.get().init(eglBase, true);
                        applyRendererSettings(appShareView.get().getSurfaceViewRenderer(), false);
                    }


                    for (WeakReference<ObrinexVideoView> view: participantViews) {
                        ObrinexVideoView zVideoView = view.get();

                        if (zVideoView != null) {
                            zVideoView.init(eglBase, true);
                            applyRendererSettings(zVideoView.getSurfaceViewRenderer(), false);
                        }
                    }

                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        };

        uiThreadExecutor.post(runnable);
        // Creates and starts the audio manager for this call; processCallEnd closes it later
        // through disconnectAudioManager.
        initAudioManager();
    }

    /* Sets or clears the avatar shown for the provided user */
    public void setUserAvatar(int jinxId, Bitmap avatar) {
        // Updates the map that setViewAvatar reads, then refreshes any participant view already
        // showing this jinx id. A null avatar removes the entry and shows defaultAvatar with the
        // flag false. userAvatars exists only after setVideoContainers.
        if (avatar != null) {
            userAvatars.put(jinxId, avatar);
        } else {
            userAvatars.remove(jinxId);
        }

        for (WeakReference<ObrinexVideoView> view : participantViews) {
            ObrinexVideoView zVideoView = view.get();

            if (zVideoView != null) {
                Logger.debug("setUserAvatar : " + jinxId + " : " + zVideoView.getJinxId());
                if (zVideoView.getJinxId() == jinxId) {
                    if (avatar == null)
                        zVideoView.setAvatar(defaultAvatar, false);
                    else
                        zVideoView.setAvatar(avatar, true);
                }
            }
        }
    }

    /**
     * A null avatar keeps any earlier avatar but still marks it as set. If none was ever given,
     * setMuteCam then shows defaultAvatar on the local view.
     */
    public void setMyAvatar(Bitmap avatar) {
        if (avatar != null)
            myAvatar = avatar;
        myAvatarSet = true;
    }

    public void setDefaultAvatar(Bitmap bitmap) {
        defaultAvatar = bitmap;
    }

    public boolean isMicMuted() {
        return micMuted;
    }

    public boolean isCamMuted() {
        return camMuted;
    }

    /**
     * Stores the choice in both the live and the saved flag, toggles the first local video track
     * on the executor, then updates the local view and reports the new user properties and device
     * telemetry. The track change and the LOCAL_VIDEO_* event happen later on the executor, after
     * this method has returned.
     */
    public void setMuteCam(final boolean muted) {
        camMuted = muted;
        savedCamMuted = muted;
        if (!muted && isMicMuted()) {
            VADHandler.sendVADZebra(0);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    MediaStream mediaStream = peerConnectionClient.getWRTCMediaStream();

                    // Only the first video track is toggled. With no stream or no video track,
                    // nothing changes and no event is dispatched.
                    if (mediaStream != null && mediaStream.videoTracks != null && mediaStream.videoTracks.size() > 0) {
                        Logger.debug("setMuteCam : " + muted);
                        boolean result = mediaStream.videoTracks.get(0).setEnabled(!muted);
                        if (muted)
                            EventManager.dispatchEvent("LOCAL_VIDEO_MUTED", result, ConnectionManager.getCurrentContext());
                        else
                            EventManager.dispatchEvent("LOCAL_VIDEO_UNMUTED", result, ConnectionManager.getCurrentContext());
                        Logger.debug("setMuteCam : After : " + muted);
                    }
                } catch(Exception e) {
                    Logger.error(e);
                }

            }
        });

        ObrinexVideoView local = localView.get();

        if (local != null) {
            // The local avatar is replaced only after setMyAvatar has been called. showHideAvatar
            // then shows it while the camera is muted.
            if (myAvatarSet) {
                boolean isAvatarSet = myAvatar != null;
                local.setAvatar(isAvatarSet ? myAvatar : defaultAvatar, isAvatarSet);
            }

            local.showHideAvatar(muted);
        }

        ConnectionManager.getInstance().sendClientToSaturnUserPropsZebra();
        sendDeviceTelemetryZebra();
    }

    /**
     * Same flow as setMuteCam, for the first audio track, plus audio-level monitoring. Muting
     * stops the monitoring and sends VAD 0; unmuting sends VAD 1 first and then starts it.
     */
    public void setMuteMic(final boolean muted) {
        Logger.debug("Set the Audio track to mute = " + muted);
        if (!muted) {
            VADHandler.sendVADZebra(1);
        }
        micMuted = muted;
        savedMicMuted = muted;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MediaStream mediaStream = peerConnectionClient.getWRTCMediaStream();

                    if (mediaStream != null && mediaStream.audioTracks != null && mediaStream.audioTracks.size() > 0) {
                        boolean result = mediaStream.audioTracks.get(0).setEnabled(!muted);

                        if (muted)
                            EventManager.dispatchEvent("LOCAL_MIC_MUTED", result, ConnectionManager.getCurrentContext());
                        else
                            EventManager.dispatchEvent("LOCAL_MIC_UNMUTED", result, ConnectionManager.getCurrentContext());
                    }
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        });

        if (muted) {
            VADHandler.stopMonitoringAudioLevel();
            VADHandler.sendVADZebra(0);
        } else {
            VADHandler.startMonitoringAudioLevel();
        }

        ConnectionManager.getInstance().sendClientToSaturnUserPropsZebra();
        sendDeviceTelemetryZebra();
    }

    /**
     * The event callback passed to the audio manager forwards to onAudioManagerEvent.
     */
    private void initAudioManager() {
        audioManager = AppRTCAudioManager.create(ConnectionManager.getCurrentContext(), new Runnable() {
                    @Override
                    public void run() {
                        onAudioManagerEvent();
                    }
                }
        );
        Log.d("CallManager", "Initializing the audio manager...");
        audioManager.init();
    }

    private void onAudioManagerEvent() {
    }


    /**
     * Runs on every change to CONNECTED, not only the first. It posts the UI hook, sends VAD 0 and
     * turns on stats events every 1000 ms.
     */
    private void onCallConnected() {

        Logger.debug("CallManager", "Call connected: delay=" + "");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    onCallConnectedUi();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        };

        uiThreadExecutor.post(runnable);
        VADHandler.sendVADZebra(0);
        peerConnectionClient.enableStatsEvents(true, 1000);
    }

    /**
     * Tears down the current peer connection and places a new video call, keeping the redial flag
     * so onIceConnected treats the connect as a reconnect. A non-empty action names a new room
     * session. It is stored in config and ConnectionManager before placeCall, so the new
     * ClientToMCUConnect uses it. null or empty keeps the same room.
     */
    public void redialCall(String action) {
        redialing = true;
        if(action != null && action.length() > 0) {
            roomChanged = true;
        }
        pendingZebra = null;
        // Sets the state to TERMINATED, so Zebra events that arrive before placeCall sets
        // CONNECTING are ignored.
        sendEndCallZebra();
        VADHandler.stopMonitoringAudioLevel();
        ConnectionManager.p2pPlaced(false);
        // The camera is turned off on the old client before that client is closed and dropped.
        peerConnectionClient.muteCamActual(true);
        disconnectPeerConnection();
        callType = CALL_TYPE.VIDEO;
        appShareSfuIndex = null;

        if(action != null && action.length() > 0) {
            ConfigManager.getInstance().setCommonParam(SettingItemNames.settings_roomSession, action);
            ConnectionManager.getInstance().setRoomSession(action);
        }

        getInstance().placeCall(CallManager.CALL_TYPE.VIDEO);
    }

    /**
     * Closes and drops the client; later callbacks check the field for null and return. If close
     * throws, the exception is logged and the field keeps its value.
     */
    private void disconnectPeerConnection() {
        try {
            if (peerConnectionClient != null) {
                Logger.debug("disconnectPeerConnection");
                peerConnectionClient.close();
                peerConnectionClient = null;
                Logger.debug("disconnectPeerConnection : Disconnected.");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }


    /**
     * eglBase is nulled on the caller's thread. The old context is released on the main thread
     * only after the local and app-share renderers have been removed and released.
     */
    private void releaseSurfaceViews() {
        if (uiThreadExecutor != null) {
            final EglBase releasedEglBase = eglBase;
            eglBase = null;
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (localView.get() != null) {
                            localView.get().removeSurfaceViewRenderer();
                            localView.get().getSurfaceViewRenderer().release();
                            localView.clear();
                        }

                        if (appShareView.get() != null) {
                            appShareView.get().removeSurfaceViewRenderer();
                            appShareView.get().getSurfaceViewRenderer().release();
                            appShareView.clear();
                        }

                        if (releasedEglBase != null) {
                            releasedEglBase.release();
                        }
                    } catch (Exception e) {
                        Logger.error(e);
                    }
                }
            };
            uiThreadExecutor.post(runnable);
        }
    }

    /**
     * Dispatches one server event by name. Every event is dropped while the call is TERMINATING or
     * TERMINATED. Some cases work inline on the caller's thread, view work is posted to the main
     * thread, and send bit-rate work goes to the executor. Names that match no case do nothing.
     */
    public void handleZebraEvent(final String event, final Zebra zebra) {
        if (!((getInstance().getCallState() == ObrinexSDKConstants.CallState.TERMINATING)
                || (getInstance().getCallState() == ObrinexSDKConstants.CallState.TERMINATED))) {
            Logger.debug("ObrinexSDK", "In handleZebraEvent with event = " + event);
            switch (event) {
                case "MEDIA_OFFER":
                    try {
                        String sdp = zebra.getZEventKeyValue("sdp");
                        // When the SDP is wrapped in a CDATA section, the text between the last
                        // opening marker (9 characters long) and the last closing marker is kept.
                        // For example, '<![CDATA[v=0...]]>' yields 'v=0...'.
                        if ((sdp != null) && (sdp.contains("<![CDATA["))) {
                            sdp = sdp.substring(sdp.lastIndexOf("<![CDATA[")+9, sdp.lastIndexOf("]]>"));
                        }

                        // Rebuilds the table from this offer: the fixed local entry first, then
                        // one entry per item key, whose msid_ value gives the stream id. Each
                        // entry's index is its position in the item key list, and that is the SFU
                        // index processMultiAlternativeStream later looks up.
                        mediaStreams.clear();
                        addLocalStream(mediaStreams);
                        String itemsKeys[] = zebra.getItemKeys();
                        Logger.debug("Received itemKeys = " + zebra.getZEventKeyValue("item_keys"));

                        for (int itemsCount = 0 ; (itemsKeys != null) && (itemsCount < itemsKeys.length ); itemsCount++) {
                            String streamId = zebra.getZEventKeyValue("msid_"+itemsKeys[itemsCount]) ;

                            ObrinexMediaStream zMediaStream = mediaStreams.get(streamId);

                            // Item keys that name the same stream id share one entry, which keeps
                            // the later position. For example, keys a and b both pointing to s1
                            // give one entry s1 with index 1.
                            if (zMediaStream == null) {
                                zMediaStream = new ObrinexMediaStream();
                                mediaStreams.put(streamId, zMediaStream);
                            }

                            zMediaStream.setMediaStreamId(streamId);
                            zMediaStream.setIndex(itemsCount);
                        }
                        // A missing or empty SDP still rebuilds the stream table but passes
                        // nothing to the peer connection.
                        if (sdp != null && !"".equals(sdp)) {
                            peerConnectionClient.handleIncomingOffer(sdp);
                        }
                        break;
                    } catch (Exception e) {
                        Logger.error("Exception in handling media offer.. ", e);
                        Logger.error(e);
                    }
                    break;

                case "MULTI_ALTERNATIVE_STREAM":
                    Logger.debug("CallManager", "Will now remove MAPT Handler from main queue if still pending");
                    // Removing the layout runnable that has not run yet means a burst of layout
                    // events leads to only the newest being processed on the main thread.
                    uiThreadExecutor.removeCallbacks(pendingMaptHandler);
                    Logger.debug("CallManager", "After removing any pending MAPT Handlers from main queue");
                    pendingMaptHandler = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Stored only when the runnable actually runs, so SHADOW_CONNECT
                                // replays the last layout that was processed, not one that was
                                // replaced while still queued.
                                pendingZebra = zebra;
                                processMultiAlternativeStream(zebra);
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    };
                    Logger.debug("CallManager", "Will now post the MAPT Handler to the main queue");
                    uiThreadExecutor.post(pendingMaptHandler);
                    Logger.debug("CallManager", "After posting the MAPT Handler to the main queue");
                    break;

                case "SHADOW_CONNECT":
                    Runnable runnable1 = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Replays the last processed layout. Nothing happens if no layout
                                // has been processed since placeCall or redialCall.
                                if (zebra != null && pendingZebra != null) {
                                    processMultiAlternativeStream(pendingZebra);
                                }
                            } catch (Exception e) {
                                Logger.error(e);
                            }
                        }
                    };
                    uiThreadExecutor.post(runnable1);
                    break;

                case "RxBitRateIndication":

                    if (zebra != null) {
                        // Marks that the server reports bandwidth directly, so later layout passes
                        // use rxBandwidthMode instead of self_lowbr_mode. A missing bandwidthMode
                        // counts as BandNormal.
                        rxBitRateReceived = true;

                        String bandwidthState = zebra.getZEventKeyValue("bandwidthMode", "BandNormal");

                        // Either low mode turns on composite video and BandNormal turns it off; an
                        // unknown mode leaves it as it was.
                        if ("BandNormal".equals(bandwidthState)) {
                            isCompositeVideo = false;
                        } else if ("BandLowWithVideo".equals(bandwidthState) || "BandLowAudioOnly".equals(bandwidthState)) {
                            isCompositeVideo = true;
                        }

                        // The stored mode and its RECEIVE_* event change only on a downgrade. For
                        // example, BandNormal to BandLowAudioOnly dispatches RECEIVE_AUDIO_ONLY,
                        // while BandLowAudioOnly to BandLowWithVideo dispatches nothing.
                        if (bandwidthState != null && isBandwidthDowngrade(rxBandwidthMode, bandwidthState)) {
                            rxBandwidthMode = bandwidthState;
                            EventManager.dispatchEvent(toReceiveState(rxBandwidthMode), null, ConnectionManager.getCurrentContext());
                        }
                    }
                    break;

                case "SERVER_REDIRECT":

                    Logger.debug("Inside Server REDIRECT");

                    try {

                        Logger.debug("Inside Server REDIRECT");

                        // Reconnects the signaling room and sends PLACE_CALL, both with empty
                        // arguments. Only the encoding exception from building PLACE_CALL is
                        // caught here.
                        appRtcClient.connectToRoom("");

                        sendPlaceCallToSaturn("");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    break;

                case "RESET_OCCURRED":

                    Logger.debug("Received resetOccured.");
                    // Restarts the call with a plain placeCall, not redialCall, so the redial
                    // flags stay as they are and the saved mute state is not restored. It then
                    // reports CONNECTION_MADE.
                    getInstance().placeCall(CALL_TYPE.VIDEO);
                    EventManager.dispatchEvent("CONNECTION_MADE", "CONNECTION_MADE", ConnectionManager.getCurrentContext());
                    break;

                case "com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUConnect:response":
                    Logger.info("Intent in mClientToMCUConnectResponse recieved");
                    Logger.debug("clientTOMCUConnect:response : " + zebra);

                    // Negative error codes map to CallFailedReason by position: -3 picks
                    // values()[3]. A code outside the enum throws, which is caught, so the reason
                    // stays TEMPORARY_REMOTE_FAILURE.
                    if (zebra.getErrorCode() < 0) {
                        ObrinexSDKConstants.CallFailedReason failedReason = ObrinexSDKConstants.CallFailedReason.TEMPORARY_REMOTE_FAILURE;
                        try {
                            int failedCode = zebra.getErrorCode() * -1;
                            failedReason = ObrinexSDKConstants.CallFailedReason.values()[failedCode];
                        } catch (Exception e) {
                            Logger.error("Error in matching fail reason");
                        }
                        EventManager.dispatchEvent("CALL_FAILED", failedReason.name(), ConnectionManager.getCurrentContext());
                    } else {
                        String mcu = zebra.getZEventKeyValue("mcu");

                        if (mcu != null && !mcu.isEmpty()) {
                            if (!mcu.startsWith("http")) {
                                mcu = "https://" + mcu;
                            }

                            if (mcu.lastIndexOf(":") > 5) {
                                String port = mcu.substring(mcu.lastIndexOf(":") + 1);

                                mcu = mcu.substring(0, mcu.lastIndexOf(":"));

                                ConnectionManager.getInstance().setMcuPort(port);
                            }
                            ConnectionManager.getInstance().setMcuURL(mcu);
                        }

                        // A missing or empty turnConfig keeps the STUN/TURN address already
                        // stored.
                        String turnConfig = zebra.getZEventKeyValue("turnConfig");
                        if (turnConfig != null && !turnConfig.isEmpty()) {
                            ConnectionManager.getInstance().setStunTurnAddress(turnConfig);
                        }

                        Logger.debug("turnConfig = " + ConnectionManager.getInstance().getStunTurnAddress() + " : mcu = " + ConnectionManager.getInstance().getMcuURL());
                    }
                    break;

                case "REDIAL_MCU_CALL":
                    String newAction = null;

                    if (zebra != null) {

                        // A non-empty new_session makes the redial switch rooms; without a
                        // payload, the redial stays in the same room.
                        newAction = zebra.getZEventKeyValue("new_session");
                    }

                    redialCall(newAction);
                    break;


                case "mTxBitRateIndication":

                    // Runs on the executor, so reading and updating mTxBitRateMode is ordered with
                    // other executor work. A missing mode is ignored. For example, normal then
                    // camera_off dispatches SEND_VIDEO_ABORTED, and a later normal dispatches
                    // nothing.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            if (zebra != null) {

                                String mode = zebra.getZEventKeyValue("mode");

                                Logger.info("--------Intent in mTXBITRATEINDICATION recieved---------" + mode);

                                if (mode != null && isSendQualityDowngrade(mTxBitRateMode, mode)) {

                                    mTxBitRateMode = mode;

                                    EventManager.dispatchEvent(toSendState(mTxBitRateMode), null, ConnectionManager.getCurrentContext());
                                }
                            }
                        }
                    });
                    break;

                case "VIEWER_UPDATE":
                case "WHITEBOARD2_UPDATE":

                    // Whiteboard events touch views, so they are forwarded on the main thread.
                    uiThreadExecutor.post(new Runnable() {
                        @Override
                        public void run() {
                            WhiteBoardManager.getInstance().handleZebraEvent(event, zebra);
                        }
                    });
                    break;

                case "LIBRARY_UPLOAD_URL":
                case "LIBRARY_UPLOAD_STATUS":
                case "LIBRARY_UPDATE":
                case "com.melnofen.saturn.zag.zebra.Whiteboard#librarySend:response":
                case "com.melnofen.saturn.zag.zebra.Whiteboard#libraryGet:response":

                    // Library events are forwarded on the caller's thread, unlike the whiteboard
                    // ones.
                    LibraryManager.getInstance().handleZebraEvent(event, zebra);
                    break;

                case "ZMCUDisconnectToClient":

                    // A missing payload leaves error at -1, which ends the call. Codes 7 and 31
                    // redial instead, and every other code ends the call.
                    int error = -1;

                    if (zebra != null) {
                        error = zebra.getErrorCode();
                    }

                    Logger.debug("EVENT_ZMUC_DISCONNECT : " + error);

                    if (error == 7 || error == 31) {

                        redialCall(null);
                    } else {

                        // TERMINATED and CALL_TERMINATED are sent first. endCallWithReason then
                        // runs the shared teardown with a reason such as 'MCU_DISCONNECT:12'.
                        setCallState(ObrinexSDKConstants.CallState.TERMINATED);
                        EventManager.dispatchEvent("CALL_TERMINATED",
                                ObrinexSDKConstants.CallTerminatedReason.MCU_DISCONNECT.name(),
                                ConnectionManager.getCurrentContext());
                        endCallWithReason("MCU_DISCONNECT" + ":" + error);
                    }
                    break;
            }
        } else
        Logger.info("****Not handling Zebra because the call state is TERMINATING or TERMINATED");
    }

    /**
     * Maps a receive bandwidth mode to its event name; an unknown mode gives null. The
     * RxBitRateIndication caller passes only modes that isBandwidthDowngrade accepted, and it
     * accepts only the two low ones.
     */
    private String toReceiveState (String rxBitRateIndication) {
        String eventName = null;
        switch (rxBitRateIndication) {
            case "BandNormal":
                 eventName = "RECEIVE_NORMAL";
                 break;
            case "BandLowWithVideo":
                eventName = "RECEIVE_SINGLE_STREAM";
                break;
            case "BandLowAudioOnly":
                eventName = "RECEIVE_AUDIO_ONLY";
                break;
            default:
                break;
        }
        return eventName;
    }

    /**
     * Maps a send quality mode to its event name; an unknown mode gives null.
     */
    private String toSendState (String mTxBitRateIndication) {
        String eventName = null;
        switch (mTxBitRateIndication) {

            case "normal":
                eventName = "SEND_NORMAL";
                break;
            case "warn":
                eventName = "SEND_LOW_QUALITY";
                break;
            case "camera_off":
                eventName = "SEND_VIDEO_ABORTED";
                break;
            case "screen_off":
                eventName = "SEND_APPSHARE_ABORTED";
                break;
            default:
                break;
        }
        return eventName;
    }

    /**
     * Ranks modes BandNormal, then BandLowWithVideo, then BandLowAudioOnly, and returns true only
     * for a move to a lower-ranked one. Same mode, upgrades and unknown strings give false.
     * current must be non-null.
     */
    private boolean isBandwidthDowngrade(@NonNull String current, String newState) {
        boolean result = false;
        if (current.equals("BandNormal") && (newState.equals("BandLowWithVideo") || newState.equals("BandLowAudioOnly")))
            result = true;
        if (current.equals("BandLowWithVideo") && (newState.equals("BandLowAudioOnly")))
            result = true;
        return result;
    }

    /**
     * Ranks normal, then warn, then camera_off and screen_off together. Only a move to a lower
     * rank returns true, so camera_off to screen_off gives false. newState must be non-null.
     */
    private boolean isSendQualityDowngrade(String current, String newState) {
        boolean result = false;
        if ("normal".equals(current) && (newState.equals("warn") || newState.equals("camera_off") || newState.equals("screen_off")))
            result = true;
        if ("warn".equals(current) && (newState.equals("camera_off") || newState.equals("screen_off")))
            result = true;
        return result;
    }

    /**
     * Requests stats asynchronously. The observer reads the remote and local candidate types and
     * the transport from the first report with id 'Conn-video-1-0' and type googCandidatePair,
     * then sends TelemetryConnect. If no report matches, the values stay null and the report says
     * DIRECT. A null report array sends nothing. No request is made without a peer connection.
     */
    private void reportConnectionStats(final boolean isRedialling) {
        StatsObserver statsObserver = new StatsObserver() {
            @Override
            public void onComplete(StatsReport[] reports) {
                String googRemoteCandidateType = null;
                String googTransportType = null;
                String googLocalCandidateType = null;

                if (reports != null) {
                    for (StatsReport report : reports) {
                        Logger.debug("RTCStatsObserver: "+ report.type + " : " + report.id + " : " + report.toString());

                        if ( "Conn-video-1-0".equals(report.id) && "googCandidatePair".equals(report.type) ) {

                            StatsReport.Value[] values = report.values;

                            for (int j = 0; values != null && j < values.length; j++) {
                                StatsReport.Value value = values[j];

                                if ( "googRemoteCandidateType".equals(value.name)) {
                                    googRemoteCandidateType = value.value;
                                } else if ( "googTransportType".equals(value.name)) {
                                    googTransportType = value.value;
                                } else if ( "googLocalCandidateType".equals(value.name)) {
                                    googLocalCandidateType = value.value;
                                }
                            }
                            break;
                        }
                    }
                    sendTelemetryConnectZebra(googRemoteCandidateType, googLocalCandidateType, googTransportType, isRedialling);
                }
            }
        };

        // getStats returning false means the request was not made, so no TelemetryConnect follows;
        // it is only logged.
        if (peerConnectionClient != null && peerConnectionClient.getPeerConnection() != null &&
                !peerConnectionClient.getPeerConnection().getStats(statsObserver, null)) {
            Logger.error("getStats() returns false!");
        }
    }

    /**
     * Reports the app name and version and the current mic and camera on/off state. The camera and
     * microphone names are fixed strings and are not read from the device.
     */
    private void sendDeviceTelemetryZebra() {
        String browserAgent = "Android " + getInstance().appName + " " + getInstance().appVersion;
        boolean micStatusOn = !getInstance().isMicMuted();
        boolean camStatusOn = !getInstance().isCamMuted();
        String micStatus;
        String camStatus;

        micStatus = micStatusOn ? "on" : "off";
        camStatus = camStatusOn ? "on" : "off";

        Zebra devicetelemetryConnectZebra = new Zebra("com.melnofen.saturn.zag.zebra.VideoConference#TelemetryDeviceUpdate");
        devicetelemetryConnectZebra.setZEventKeyValue("camera", "FaceTime HD Camera");
        devicetelemetryConnectZebra.setZEventKeyValue("microphone", "Default");
        devicetelemetryConnectZebra.setZEventKeyValue("browserAgent", browserAgent);
        devicetelemetryConnectZebra.setZEventKeyValue("fpVersion", "");
        devicetelemetryConnectZebra.setZEventKeyValue("cameraStatus", camStatus);
        devicetelemetryConnectZebra.setZEventKeyValue("microphoneStatus", micStatus);

        Logger.debug("Sending Zebra TelemetryConnect : " + devicetelemetryConnectZebra.toXML());
        WSConnectionManager.sendZebraToWS(devicetelemetryConnectZebra);
    }

    private void sendTelemetryConnectZebra(String googRemoteCandidateType, String googLocalCandidateType,
            String googTransportType, boolean isRedialling) {
        String connectivity;

        // Runs from the stats callback, so null app info makes that callback throw instead of
        // sending the report.
        if (getInstance().appName == null || getInstance().appVersion == null) {
            throw new IllegalArgumentException("The context passed-in to ConnectionManager.setCurrentContext() method needs to implement the AppInfo interface and provide values for appName and appVersion. They cannot be null. Passed in context was = " + ConnectionManager.getCurrentContext());
        }

        Logger.debug("sendTelemetryConnectZebra : googRemoteCandidateType = " + googRemoteCandidateType +
                " : googLocalCandidateType = " + googLocalCandidateType + " : googTransportType = " +
                googTransportType + " : isRedialling = " + isRedialling);
        // Relay on either side means TURN, and the transport is appended when known. For example,
        // remote relay over udp gives 'TURN UDP', host over tcp gives 'DIRECT TCP', and an unknown
        // transport gives just 'DIRECT'.
        if ((googRemoteCandidateType != null && googRemoteCandidateType.toLowerCase().equals("relay")) ||
                (googLocalCandidateType != null && googLocalCandidateType.toLowerCase().equals("relay"))) {
            connectivity = "TURN";
        } else {
            connectivity = "DIRECT";
        }
        if (googTransportType != null && googTransportType.toLowerCase().equals("udp")) {
            connectivity += " UDP";
        } else if (googTransportType != null && googTransportType.toLowerCase().equals("tcp")) {
            connectivity += " TCP";
        }

        Zebra telemetryConnectZebra = new Zebra("com.melnofen.saturn.zag.zebra.VideoConference#TelemetryConnect");
        telemetryConnectZebra.setZEventKeyValue("connectivity", connectivity);
        telemetryConnectZebra.setZEventKeyValue("type", "camera");
        telemetryConnectZebra.setZEventKeyValue("initialUpload", "");
        telemetryConnectZebra.setZEventKeyValue("reconnect", isRedialling ? "true" : "false");

        Logger.debug("Sending Zebra TelemetryConnect : " + telemetryConnectZebra.toXML());
        WSConnectionManager.sendZebraToWS(telemetryConnectZebra);
    }

    /**
     * Sends at most once per call: telemetryStartTime, set by registerBatteryReceiver, is zeroed
     * here, so a later call before the next placeCall only logs. Duration is in whole seconds; for
     * example, 95,400 ms gives 95.
     */
    public void sendTelemetryDisconnectZebra(String reason) {

        if (telemetryStartTime > 0) {
            Zebra telemetryDisConnectZebra = new Zebra("com.melnofen.saturn.zag.zebra.VideoConference#TelemetryDisconnect");
            long duration = (System.currentTimeMillis() - telemetryStartTime)/1000;

            telemetryStartTime = 0;

            telemetryDisConnectZebra.setZEventKeyValue("BatteryInitial", "" + batteryInitial);
            telemetryDisConnectZebra.setZEventKeyValue("BatteryEnd", "" + batteryEnd);
            telemetryDisConnectZebra.setZEventKeyValue("ChargingContinuously", "" + chargingContinuously);
            telemetryDisConnectZebra.setZEventKeyValue("Duration", "" + duration);
            telemetryDisConnectZebra.setZEventKeyValue("reason", reason);

            Logger.debug("Sending Zebra TelemetryDisconnect : " + telemetryDisConnectZebra.toXML());
            WSConnectionManager.sendZebraToWS(telemetryDisConnectZebra);

            // Battery readings stop here. The values just sent stay in the fields until the next
            // registerBatteryReceiver resets them.
            unregisterBatteryReceiver();
        } else {
            Logger.debug("send TelemetryDisonnect Zebra : Already sent.");
        }
    }

    /**
     * Builds the connect request with a fixed capture size and fixed codec lists. The destination
     * depends on callType: for example, VIDEO in room 'r1' gives 'VIDEODIAL%23r1#1'. The reply
     * arrives as the ClientToMCUConnect:response event handled in handleZebraEvent.
     */
    private void sendClientToMCUConnect(boolean sendSIPInfo) {
        Zebra clientToMCUConnectZebra = new Zebra("com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUConnect");

        clientToMCUConnectZebra.setZEventKeyValue("callerVideoWidth", "320");
        clientToMCUConnectZebra.setZEventKeyValue("callerVideoHeight", "240");
        clientToMCUConnectZebra.setZEventKeyValue("callerAudioCodecs", "opus,silk,speex,isac,g711");
        clientToMCUConnectZebra.setZEventKeyValue("callerVideoCodecs", "VP8,H264");
        clientToMCUConnectZebra.setZEventKeyValue("callerMaxDownload", "");
        // Both branches below overwrite this key, so this value is never sent.
        clientToMCUConnectZebra.setZEventKeyValue("destination", "320");
        if (callType == CALL_TYPE.VIDEO) {
            clientToMCUConnectZebra.setZEventKeyValue("type", "VIDEO");
            clientToMCUConnectZebra.setZEventKeyValue("destination", "VIDEODIAL%23" + ConnectionManager.getInstance().getRoomSession() + "#1");
        } else {
            clientToMCUConnectZebra.setZEventKeyValue("type", "VOICE");
            clientToMCUConnectZebra.setZEventKeyValue("destination", "VOICEDIAL%23" + ConnectionManager.getInstance().getRoomSession() + "#1");
        }
        clientToMCUConnectZebra.setZEventKeyValue("callerP2PAddress", getP2PAddress());
        clientToMCUConnectZebra.setZEventKeyValue("client", "mobilertc");
        clientToMCUConnectZebra.setZEventKeyValue("isP2P", "true");
        clientToMCUConnectZebra.setZEventKeyValue("chat_session_id", "");
        String placeCallString = clientToMCUConnectZebra.toString();

        Logger.debug("placeCallString = " + placeCallString);
        WSConnectionManager.sendZebraToWS(placeCallString);
    }

    /**
     * For example, user id 42 gives 'wrtc:42'.
     */
    public static String getP2PAddress() {
        return "wrtc:" + ConnectionManager.getInstance().getUserId();
    }

    /**
     * Applies one layout payload to the views on the main thread. In order, it picks the receive
     * mode and composite flag, decides whether an app share is present and which SFU index carries
     * it, closes an app share that ended, maps each listed remote user to the next participant
     * view while firing mute, speaker and removal events, attaches a new app share, and finally
     * emits RECEIVE_* if the mode changed.
     */
    private void processMultiAlternativeStream(Zebra zebra) {

        Logger.info("processMultiAlterNativeStream ::::: " + zebra);
        Logger.debug("processMultiAlternativeStream START ------------------------------");

        String queueSize = zebra.getZEventKeyValue("queue_size");
        String extraChannelsLocal = zebra.getZEventKeyValue("extra_channels");
        String appShareSFUIndexLocal = zebra.getZEventKeyValue("sfu_screenshare");
        String rxBitRatemodeLocal;

        // Without a direct bandwidth report, the payload decides. self_lowbr_mode (default
        // BandNormal) gives the mode. When composite_paused is present it takes precedence:
        // 'false' turns composite video on and any other value turns it off.
        if (!rxBitRateReceived) {
            String compositePaused = zebra.getZEventKeyValue("composite_paused");
            rxBitRatemodeLocal = zebra.getZEventKeyValue("self_lowbr_mode");

            if (rxBitRatemodeLocal == null)
                rxBitRatemodeLocal = "BandNormal";

            if (compositePaused == null) {
                isCompositeVideo = !rxBitRatemodeLocal.equals("BandNormal");
            } else {
                isCompositeVideo = "false".equals(compositePaused);
            }
        } else {
            rxBitRatemodeLocal = rxBandwidthMode;
        }

        Logger.debug("mRxBitRateIndicationReceived = " + rxBitRateReceived + " : " + isCompositeVideo );

        boolean isAppShare = false;

        // Outside composite mode, an app share is signalled by extra_channels being exactly
        // 'screenshare'.
        if (!isCompositeVideo &&
                "screenshare".equals(extraChannelsLocal)) {
            isAppShare = true;
        }

        // In composite mode, the screenshare_N flags mark which queue position carries the app
        // share, and the last 'true' wins; for example, screenshare_2=true sets index '2'. A
        // non-numeric queue_size throws, and the posting runnable catches and logs it.
        if ( isCompositeVideo && queueSize != null && !"".equals(queueSize)) {
            int size = Integer.parseInt(queueSize);

            for (int i = 0; i < size; i++) {
                String isScreenShare = zebra.getZEventKeyValue("screenshare_" + i);

                if (isScreenShare != null && "true".equals(isScreenShare)) {
                    isAppShare = true;
                    appShareSFUIndexLocal = i + "";
                }
            }
        }

        // In single-stream mode, any screenshare_userId means the one video is the app share, at
        // SFU index 0. Audio-only mode then cancels any app share.
        if (rxBitRatemodeLocal != null && rxBitRatemodeLocal.equals("BandLowWithVideo")) {
            String screenShareUserId = zebra.getZEventKeyValue("screenshare_userId");

            if (!"".equals(screenShareUserId) && screenShareUserId != null) {
                isAppShare = true;
                appShareSFUIndexLocal = "0";
            }
        }

        if (rxBitRatemodeLocal != null && rxBitRatemodeLocal.equals("BandLowAudioOnly")){
            isAppShare = false;
            appShareSFUIndexLocal = null;
        }

        Logger.debug("extraChannels = " + extraChannelsLocal + " : appShareSFUIndex = " + appShareSfuIndex
                + " : isAppShare = " + isAppShare);

        // An app share that was showing but is absent from this layout is detached from its
        // renderer, and APP_SHARE_ENDED is sent, with a null payload if its stream entry is gone.
        if (!isAppShare && appShareSfuIndex != null) {
            Logger.debug("Going to close App Share");
            ObrinexMediaStream obrinexMediaStream = findStreamByIndex(appShareSfuIndex);

            if (obrinexMediaStream != null && obrinexMediaStream.getVideoRendererCallback() != null) {
                removeVideoRenderer(obrinexMediaStream);
            }
            if (obrinexMediaStream != null)
                obrinexMediaStream.setVideoRendererCallback(null);
            appShareSfuIndex = null;
            Logger.debug("App share has been stopped.");
            EventManager.dispatchEvent("APP_SHARE_ENDED", obrinexMediaStream != null ? obrinexMediaStream.getClientZebra() : null, ConnectionManager.getCurrentContext());
        }

        // Participants are updated only when queue_size is present. Copies of the previous user
        // and stream lists act as the 'not seen this time' sets, and each user mapped below is
        // removed from them.
        if (queueSize != null && !"".equals(queueSize)) {

            int size = Integer.parseInt(queueSize);
            List<String> inCallUsers = new ArrayList<String>(activeUserIds);
            List<String> inCallMediaStreamIdsLocal = new ArrayList<String>(inCallMediaStreamIds);

            activeUserIds = new ArrayList<String>();
            inCallMediaStreamIds = new ArrayList<String>();
            String speakerJinx = null;
            String speakerIndex = null;
            int count = 0;
            boolean viewsRemoved = false;

            for (int i = 0; i < size; i++) {
                String userId = zebra.getZEventKeyValue("userId_" + i);
                String camEnabled = zebra.getZEventKeyValue("camEnabled_" + i);

                // Low modes hide remote cameras: audio-only always, single-stream only while an
                // app share is shown. && binds tighter than ||, so the test reads (single-stream
                // and app share) or audio-only. It reads the field, not the local mode.
                if ("BandLowWithVideo".equals(rxBandwidthMode) && isAppShare || "BandLowAudioOnly".equals(rxBandwidthMode)) {
                    camEnabled = "off";
                }
                String index = zebra.getZEventKeyValue("sfu_" + i);
                String micEnabled = zebra.getZEventKeyValue("micEnabled_" + i);
                String sfuMedia = zebra.getZEventKeyValue("sfu_media_" + i);

                Logger.debug("userId = " + userId + " : micEnabled = " + micEnabled + " : camEnabled = " + camEnabled +
                        " : sfuIndex = " + index + " : extraChannels = " + extraChannelsLocal +
                        " : isCompositeVideo = " + isCompositeVideo);

                // Audio-only queue entries are skipped without taking a view.
                if (sfuMedia != null && "audio".equals(sfuMedia))
                    continue;

                // Composite and app-share layouts fill only one view, so once count is 1 every
                // later user is skipped.
                if ((isCompositeVideo || isAppShare) && (count > 0)) {
                    Logger.debug("CONTINUE FROM 1823");
                    continue;
                }

                // Composite video without a screenshare channel is looked up on SFU index 0,
                // whatever sfu_N says.
                if (isCompositeVideo && !"screenshare".equals(extraChannelsLocal)) {
                    index = "0";
                }

                Logger.debug("appShareSfuIndexLocal = " + appShareSFUIndexLocal + ": " + index);

                // The app-share stream is kept out of the participant views. In single-stream mode
                // with an app share, the sharer's avatar goes into the first free view instead,
                // and that user becomes the speaker if none has been picked yet.
                if (appShareSFUIndexLocal != null && appShareSFUIndexLocal.equals(index)) {
                    Logger.debug("App Share SFU so dont handle it here.." + index + " : " + userId +
                            " : lowBRMode = " + rxBitRatemodeLocal);

                    if (isAppShare && rxBitRatemodeLocal != null && rxBitRatemodeLocal.equals("BandLowWithVideo")) {

                        if (speakerJinx == null)
                            speakerJinx = userId;

                        ObrinexVideoView obrinexVideoView = count < participantViews.size() ? participantViews.get(count).get() : null;

                        if (obrinexVideoView != null) {

                            count++;
                            setViewAvatar(obrinexVideoView, parseJinxId(userId));
                            obrinexVideoView.setJinxId(parseJinxId(userId));
                            obrinexVideoView.showHideAvatar(true);
                            activeUserIds.add(userId);
                        }
                    }
                    Logger.debug("CONTINUE FROM 1845");
                    continue;
                } else if (index == null || userId == null) {
                    Logger.debug("CONTINUE FROM 1848");
                    continue;
                }

                // The lookup returns null when the offer did not list a stream with this SFU
                // index; the user is then not counted.
                ObrinexMediaStream obrinexMediaStream = findStreamByIndex(index);

                Logger.debug("userId = " + userId + " : " + camEnabled + " : sfuIndex = " + index +
                        " : i = " + i + " : obrinexStream = " + obrinexMediaStream);

                if (obrinexMediaStream != null) {

                    if (obrinexMediaStream.isLocal()) {
                        Logger.debug("Local user so no need to handle it:");
                    } else {
                        // Attach the remote video stream to the next free participant view.
                        VideoRenderer.Callbacks callback = obrinexMediaStream.getVideoRendererCallback();
                        int userJinxId = parseJinxId(userId);


                        Logger.debug("isVideo Added = callback = " + callback + "  : " +  participantViews.size() +
                                " : count = " + count);

                        // Users beyond the number of participant views get no view and are not
                        // recorded, so their streams count as left in the removal loop below.
                        if (count >= participantViews.size()) {
                            Logger.error("Count is more thn the video view count: ignoring");
                            continue;
                        }

                        ObrinexVideoView obrinexVideoView = participantViews.get(count).get();

                        if (obrinexVideoView != null) {

                            ObrinexSurfaceViewRenderer view = obrinexVideoView.getSurfaceViewRenderer();

                            Logger.debug("MAPTPROC : New User" + userId + " : old userId = " + obrinexMediaStream.getUserId() +
                                    " : " + obrinexMediaStream.getMediaStreamId() + " : count = " + count +
                                    " : sfuIndex = " + index + " : " + view + " : " + obrinexVideoView);

                            // There are three cases for the stream's renderer. With none yet, a
                            // renderer is created on this view, attached, and ATTACH_RV_STREAM is
                            // sent. If it is already on this view, only the avatar changes, and
                            // only if the user changed. If it is on another view, it is moved
                            // here.
                            if (callback == null) {
                                VideoRenderer videoRenderer = new VideoRenderer(view);
                                obrinexMediaStream.setVideoRenderer(videoRenderer);
                                obrinexMediaStream.setContainerView(new WeakReference<ObrinexSurfaceViewRenderer>(view));
                                obrinexMediaStream.setVideoRendererCallback(view);

                                Logger.debug("MAPTPROC : New User" + userId + " : " + videoRenderer + " : callback = " + view );
                                attachVideoRenderer(obrinexMediaStream);
                                setViewAvatar(obrinexVideoView, userJinxId);
                                obrinexVideoView.setContainerChanged();
                                attachRemoteStream(obrinexMediaStream);
                                // A new attachment forces the FOCUS_RV update below, even when the
                                // speaker is unchanged.
                                viewsRemoved = true;
                            } else {
                                Logger.debug("MAPTPROC : viewCallBack " + view + " : callback = " + callback);
                                if (callback == view) {
                                    Logger.debug("Both the callback are same so leave it: " + view + " :\n Callback =  " + callback);
                                    if (!userId.equals(obrinexMediaStream.getUserId())) {
                                        Logger.debug("Obrinex User is changed.. changing avatar : " + userJinxId);
                                        setViewAvatar(obrinexVideoView, userJinxId);
                                    }
                                } else {
                                    Logger.debug("MAPTPROC : switching streams");
                                    removeVideoRenderer(obrinexMediaStream);
                                    obrinexMediaStream.setContainerView(new WeakReference<ObrinexSurfaceViewRenderer>(view));
                                    obrinexMediaStream.setVideoRendererCallback(view);
                                    obrinexMediaStream.setVideoRenderer(new VideoRenderer(view));

                                    setViewAvatar(obrinexVideoView, userJinxId);
                                    obrinexVideoView.setContainerChanged();
                                    attachVideoRenderer(obrinexMediaStream);
                                }
                            }
                        }
                        // count advances even when the weak view was already collected, so that
                        // view slot stays empty in this layout.
                        count++;

                        activeUserIds.add(userId);
                        inCallUsers.remove(userId);
                        inCallMediaStreamIds.add(obrinexMediaStream.getMediaStreamId());
                        inCallMediaStreamIdsLocal.remove(obrinexMediaStream.getMediaStreamId());
                        // The previous flags are null for a stream seen for the first time, and
                        // null counts as a change. The first layout therefore sends RV_* and RA_*
                        // for each mapped user whose value is 'on' or 'off'.
                        Boolean oldCamEnabled = obrinexMediaStream.isCamEnabled();
                        Boolean oldMicEnabled = obrinexMediaStream.isMicEnabled();
                        // The first queue position marks the active speaker.
                        obrinexMediaStream.setActiveSpeaker(i == 0);
                        obrinexMediaStream.setCamEnabled("on".equals(camEnabled));
                        obrinexMediaStream.setMicEnabled("on".equals(micEnabled));
                        Logger.debug("CAM STATUS: OldCamEnabled = " + oldCamEnabled + " : camEnabled = " + camEnabled + " : " + oldCamEnabled + " : " + parseJinxId(userId) + " : " + userId);

                        if (obrinexVideoView != null) {
                            obrinexVideoView.setJinxId(userJinxId);
                            obrinexVideoView.showHideAvatar("off".equals(camEnabled));
                        }
                        obrinexMediaStream.setUserId(userId);

                        if ((oldCamEnabled == null || oldCamEnabled) && "off".equals(camEnabled)) {
                            EventManager.dispatchEvent("RV_MUTED", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
                        } else if ((oldCamEnabled == null || !oldCamEnabled) && "on".equals(camEnabled)) {
                            EventManager.dispatchEvent("RV_UNMUTED", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
                        }

                        if ((oldMicEnabled == null || oldMicEnabled) && "off".equals(micEnabled)) {
                            EventManager.dispatchEvent("RA_MUTED", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
                        } else if ((oldMicEnabled == null || !oldMicEnabled) && "on".equals(micEnabled)) {
                            EventManager.dispatchEvent("RA_UNMUTED", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
                        }

                        // The first remote user mapped in this pass becomes the speaker, and its
                        // SFU index is kept for the FOCUS_RV payload.
                        if (speakerJinx == null) {
                            speakerJinx = userId;
                            speakerIndex = index;
                        }
                    }
                }
            }

            Logger.debug("activeSpeaker ===> " + activeSpeaker + " : " + speakerJinx + " : " + activeUserIds);

            // FOCUS_RV fires when the speaker appears, disappears or changes, when any previous
            // user was not mapped this time, or when a new renderer was attached.
            if (((activeSpeaker == null) && (speakerJinx != null)) ||
                    ((activeSpeaker != null) && (speakerJinx == null)) ||
                    ((speakerJinx != null) && (!speakerJinx.equals(activeSpeaker))) ||
                    ((inCallUsers != null) && (inCallUsers.size() > 0)) ||
                    ((viewsRemoved))) {

                activeSpeaker = speakerJinx;
                updateActiveSpeaker(findStreamByIndex(speakerIndex), activeUserIds);
            }

            Logger.debug("inCallUsers  = " + inCallMediaStreamIds + " : inCallMediaStreamIdsLocal = " + inCallMediaStreamIdsLocal);

            // Streams shown before but not mapped now are announced with REMOVE_RV_STREAM and lose
            // their renderer, callback and container.
            for (int i = 0; (inCallMediaStreamIdsLocal != null) && (i < inCallMediaStreamIdsLocal.size()); i++) {
                String streamId = inCallMediaStreamIdsLocal.get(i);
                ObrinexMediaStream obrinexMediaStream = mediaStreams.get(streamId);

                Logger.debug("Left user vide renderer = left User = " + streamId + " : " + obrinexMediaStream);

                if (obrinexMediaStream != null) {
                    removeRemoteStream(obrinexMediaStream);
                    removeVideoRenderer(obrinexMediaStream);
                    obrinexMediaStream.setVideoRendererCallback(null);
                    obrinexMediaStream.setVideoRenderer(null);
                    obrinexMediaStream.setContainerView(null);
                }
            }
        }

        Logger.debug("isAppShare = " + isAppShare + " : appShareSFUIndex = " + appShareSfuIndex +
                " : appShareSfuIndexLocal = " + appShareSFUIndexLocal );

        // A new app share is attached only when none is showing and its entry already has a
        // MediaStream from onAddStream. The index is recorded even without an app-share view, and
        // the renderer goes on the first video track.
        if (isAppShare && appShareSfuIndex == null) {
            ObrinexMediaStream obrinexMediaStream = findStreamByIndex(appShareSFUIndexLocal);
            Logger.debug("App share receivied: " + appShareSFUIndexLocal + " : mediaStream = " + obrinexMediaStream);

            if (obrinexMediaStream != null && obrinexMediaStream.getMediaStream() != null) {
                appShareSfuIndex = appShareSFUIndexLocal;
                ObrinexVideoView obrinexVideoView = appShareView.get();

                if (obrinexVideoView != null) {
                    obrinexMediaStream.setVideoRendererCallback(obrinexVideoView.getSurfaceViewRenderer());
                    obrinexMediaStream.setContainerView(new WeakReference<ObrinexSurfaceViewRenderer>(obrinexVideoView.getSurfaceViewRenderer()));
                    VideoRenderer videoRenderer = new VideoRenderer(obrinexVideoView.getSurfaceViewRenderer());
                    removeVideoRenderer(obrinexMediaStream);
                    obrinexMediaStream.setVideoRenderer(videoRenderer);
                    obrinexMediaStream.getMediaStream().videoTracks.get(0).addRenderer(videoRenderer);
                }
                EventManager.dispatchEvent("APP_SHARE_STARTED", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
            } else {
                Logger.error("App Share: Either ObrinexMediaStream or Media Stream is null: mediaStream = " + mediaStreams);
            }
        }

        // Only while no direct report has arrived: a change from the stored mode sends the
        // matching RECEIVE_* event, and the stored mode then follows the payload, both up and
        // down.
        if (!rxBitRateReceived) {
            Logger.debug("lowBRMode : " + rxBitRatemodeLocal + " : "+ rxBandwidthMode);
            if (!rxBitRatemodeLocal.equals(rxBandwidthMode)) {
                switch (rxBitRatemodeLocal) {
                    case "BandNormal":
                        EventManager.dispatchEvent("RECEIVE_NORMAL", null, ConnectionManager.getCurrentContext());
                        break;

                    case "BandLowWithVideo":
                        EventManager.dispatchEvent("RECEIVE_SINGLE_STREAM", null, ConnectionManager.getCurrentContext());
                        break;

                    case "BandLowAudioOnly":
                        EventManager.dispatchEvent("RECEIVE_AUDIO_ONLY", null, ConnectionManager.getCurrentContext());
                        break;
                }
            }
            rxBandwidthMode = rxBitRatemodeLocal;
        }

        Logger.debug("Steams Map after = " + mediaStreams);

        Logger.debug("processMultiAlternativeStream END ------------------------------");
    }

    /* Extract jinx id from the vat Id provided */
    private int parseJinxId(String vatId) {
        // Takes the text before the first underscore and strips 'VB'. For example, 'VB123_xyz'
        // gives 123. No underscore, or one at position 0, gives -1. A non-numeric prefix makes
        // parseInt throw.
        int jinxId = -1;
        if (vatId != null && vatId.indexOf("_") > 0) {
            Logger.debug("userId = " + vatId);
            jinxId = Integer.parseInt(vatId.substring(0, vatId.indexOf("_")).replaceAll("VB",""));
        }

        return jinxId;
    }

    /**
     * Uses the user's avatar from the map when present, with the flag true, and otherwise
     * defaultAvatar with the flag false. The map exists only after setVideoContainers.
     */
    private void setViewAvatar(ObrinexVideoView obrinexVideoView, int userJinxId) {
        if (obrinexVideoView != null) {
            if (userAvatars.get(userJinxId) == null)
                obrinexVideoView.setAvatar(defaultAvatar, false);
            else
                obrinexVideoView.setAvatar(userAvatars.get(userJinxId), true);
        }
    }

    public void showUserAvatar(ObrinexVideoView obrinexVideoView, int userJinxId) {
        setViewAvatar(obrinexVideoView, userJinxId);
        // obrinexVideoView must not be null here, unlike in setViewAvatar.
        obrinexVideoView.showHideAvatar(true);
    }

    /**
     * Removes the stored renderer from the first video track. It needs both a renderer and a
     * MediaStream, and any exception, such as one from an empty track list, is logged.
     */
    private void removeVideoRenderer(ObrinexMediaStream obrinexMediaStream) {
        try {
            if (obrinexMediaStream.getVideoRenderer() != null && obrinexMediaStream.getMediaStream() != null) {
                Logger.debug("MAPTPROC : STREAMMAP: REMOVE:" + obrinexMediaStream.getVideoRenderer());
                obrinexMediaStream.getMediaStream().videoTracks.get(0).removeRenderer(obrinexMediaStream.getVideoRenderer());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Adds the stored renderer to the first video track, under the same conditions and error
     * handling as removeVideoRenderer.
     */
    private void attachVideoRenderer(ObrinexMediaStream obrinexMediaStream) {
        try {
            if (obrinexMediaStream.getVideoRenderer() != null && obrinexMediaStream.getMediaStream() != null) {
                Logger.debug("MAPTPROC : ATTACH : " + obrinexMediaStream.getVideoRenderer() + " : " +
                        obrinexMediaStream.getVideoRendererCallback() + " : " + obrinexMediaStream.getMediaStream().label());
                obrinexMediaStream.getMediaStream().videoTracks.get(0).addRenderer(obrinexMediaStream.getVideoRenderer());
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Local hang-up. It calls executor.clear() first, closes the whiteboard, clears session values
     * and the ICE observer, tells the server, reports CALL_TERMINATED with LOCAL_HANGUP and runs
     * the shared teardown. The stream table is emptied last.
     */
    public void endCall() {
        Logger.info("CallManager : Going to end call");
        executor.clear();
        if (WhiteBoardManager.isInitialized())
            WhiteBoardManager.getInstance().closeWhiteBoard();
        ConnectionManager.getInstance().clearSessionValues();
        if (appRtcClient != null)
            appRtcClient.removeICEObserver();
        sendEndCallZebra();
        EventManager.dispatchEvent("CALL_TERMINATED", ObrinexSDKConstants.CallTerminatedReason.LOCAL_HANGUP.name(), ConnectionManager.getCurrentContext());
        endCallWithReason("LOCAL_HANGUP");
        if(mediaStreams != null)
            mediaStreams.clear();
    }

    private void endCallWithReason(String reason) {
        processCallEnd(reason, true);
    }

    /**
     * Shared teardown. The state goes to TERMINATING first, so incoming Zebra events are ignored.
     * Disconnect telemetry comes before the battery receiver is unregistered, because it reports
     * the readings. Then stats and monitoring stop, helpers are cleaned up, audio is closed on the
     * main thread, and the peer connection and renderers are released.
     */
    private void processCallEnd(String reason, boolean sendEndCallZebra) {
        Logger.debug("processCallEnd : " + sendEndCallZebra);

        setCallState(ObrinexSDKConstants.CallState.TERMINATING);
        sendTelemetryDisconnectZebra(reason);

        if (peerConnectionClient != null)
            peerConnectionClient.enableStatsEvents(false, 0);

        VADHandler.stopMonitoringAudioLevel();
        ConnectionManager.p2pPlaced(false);
        LibraryManager.cleanUp();
        WhiteBoardManager.releaseJavaScriptInterface();
        disconnectAudioManager();
        unregisterBatteryReceiver();
        disconnectPeerConnection();
        releaseSurfaceViews();
    }

    /**
     * Resets the battery fields and starts the telemetry clock. ACTION_BATTERY_CHANGED is a sticky
     * broadcast, so the receiver gets the current level right away, and that reading becomes
     * batteryInitial.
     */
    private void registerBatteryReceiver() {
        batteryInitial = -1;
        batteryEnd = -1;
        chargingContinuously = true;
        telemetryStartTime = System.currentTimeMillis();
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ConnectionManager.getCurrentContext().registerReceiver(batteryReceiver, iFilter);
    }

    /**
     * Android throws when the receiver is not registered. The exception is logged, so this can be
     * called more than once.
     */
    private void unregisterBatteryReceiver() {
        try {
            ConnectionManager.getCurrentContext().unregisterReceiver(batteryReceiver);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Closes the audio manager on the main thread. Nothing happens if no Handler was ever created.
     */
    private void disconnectAudioManager() {

        if (uiThreadExecutor != null) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Logger.debug("disconnectAudioManager");
                    if (audioManager != null) {
                        Logger.debug("audioManager is not null");
                        audioManager.close();
                        audioManager = null;
                    }
                }
            };
            uiThreadExecutor.post(runnable);
        }
    }

    /**
     * Tells the server the client is leaving and sets the state to TERMINATED.
     */
    public void sendEndCallZebra() {
        Zebra endCallZebra = new Zebra("com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUDisconnect");
        WSConnectionManager.sendZebraToWS(endCallZebra);
        setCallState(ObrinexSDKConstants.CallState.TERMINATED);
    }

    private String getRoomChangeReason()  {
        return roomChanged ? "ROOM_CHANGE" : null;
    }

    /**
     * Dispatches CALL_STATE_CHANGED with CALL_STATE and, during a room change, REASON=ROOM_CHANGE.
     * null or an unchanged state does nothing. It is package-private.
     */
    void setCallState(ObrinexSDKConstants.CallState state) {

        Logger.debug("setCallState  BEFORE = " + callState + " : New = " + state);

        if (state != null) {
            if (state != callState) {
                Zebra zebra = new Zebra("");
                zebra.setZEventKeyValue("CALL_STATE", state.name());
                String reason = getRoomChangeReason();

                if (reason != null && reason.length() > 0) {
                    zebra.setZEventKeyValue("REASON", reason);
                }
                callState = state;
                Logger.debug("ObrinexSDK", "Sending EVENT_CALL_STATE_CHANGED with zebra = " + zebra.toString());
                EventManager.dispatchEvent("CALL_STATE_CHANGED", zebra, ConnectionManager.getCurrentContext());
            }
        }
    }

    /**
     * Sends FOCUS_RV with the speaker stream's client payload, or an empty one when the speaker
     * index is unknown, plus the jinx ids of all mapped users. For example, ['VB12_a','VB7_b']
     * gives [12, 7]. Null entries are skipped and leave 0 in the array's trailing slots.
     */
    private void updateActiveSpeaker(ObrinexMediaStream stream, ArrayList<String> userIds) {

        Logger.debug("updateActiveSpeaker : " + userIds + " : mediaStream = " + stream);

        Zebra zebra;

        if (stream != null) {
            zebra = stream.getClientZebra();
        } else {
            zebra = new Zebra("");
        }

        if (userIds != null && userIds.size() > 0) {
            int jinxUserIds[] = new int[userIds.size()];
            int count = 0;

            for (int i = 0; i<userIds.size(); i++) {
                String userId = userIds.get(i);
                if (userId != null) {
                    jinxUserIds[count] = parseJinxId(userId.toString());
                    count++;
                }
            }
            zebra.setZEventKeyValueObject("ZEBRA_KEY_JINX_USER_ID_ARRAY", jinxUserIds);
        }

        EventManager.dispatchEvent("FOCUS_RV", zebra, ConnectionManager.getCurrentContext());
    }

    public ObrinexSDKConstants.CallState getCallState () {
        return callState;
    }

    private void removeRemoteStream(ObrinexMediaStream obrinexMediaStream) {
        EventManager.dispatchEvent("REMOVE_RV_STREAM", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
    }

    private void attachRemoteStream(ObrinexMediaStream obrinexMediaStream) {
        EventManager.dispatchEvent("ATTACH_RV_STREAM", obrinexMediaStream.getClientZebra(), ConnectionManager.getCurrentContext());
        Logger.debug("MAPT EVENT : ATTACH_RV_STREAM");
    }

    /**
     * Linear search that compares each entry's index as a string, so index 2 matches '2'. A null
     * index or no match returns null. Entries without an index, such as one created only by
     * onAddStream, are never matched. Keys are copied to an array first.
     */
    private ObrinexMediaStream findStreamByIndex(String index) {

        Set<String> keys = mediaStreams.keySet();
        String[] keyArray = keys.toArray(new String[keys.size()]);
        ObrinexMediaStream obrinexMediaStream = null;

        for (String key : keyArray) {
            obrinexMediaStream = mediaStreams.get(key);
            if (obrinexMediaStream != null && obrinexMediaStream.getIndex() != null &&
                    obrinexMediaStream.getIndex().toString().equals(index))
                return obrinexMediaStream;
        }
        return null;
    }

    /**
     * Builds PLACE_CALL with a fresh call id, the SIP target, user and room details and the given
     * SDP. It URL-encodes the result as UTF-8 into a form-style string and sends it to the MCU,
     * and also records the creation time in user config.
     */
    private void sendPlaceCallToSaturn(String answerSdp) throws UnsupportedEncodingException {
        Logger.info("sendPlaceCallToSaturn : ");

        Zebra messageZebra = new Zebra("PLACE_CALL");

        //Setting creationTime
        String creationTime = System.currentTimeMillis() + "";
        ConfigManager.getInstance().setUserParam("creationTime", creationTime);
        String callId = ConnectionManager.generateCallId();
        messageZebra.setZEventKeyValue("call_id", callId);
        messageZebra.setZEventKeyValue("to", getSipUri());
        messageZebra.setZEventKeyValue("userId", ConnectionManager.getInstance().getMcuUserId());
        messageZebra.setZEventKeyValue("roomSession", ConnectionManager.getInstance().getRoomSession());
        messageZebra.setZEventKeyValue("from", getFromUserString());
        messageZebra.setZEventKeyValue("browser", BROWSER_NAME);
        messageZebra.setZEventKeyValue("browser_ver", BROWSER_VERSION);
        messageZebra.setZEventKeyValue("sdp", answerSdp);
        Logger.debug("sendPlaceCallToSaturn : Zebra = 11 " + messageZebra.toString());
        String contents = "&event=PLACE_CALL&call_id=" +
                callId + "&command=zebra&contents=" +
                URLEncoder.encode(messageZebra.toString(), "UTF-8");
        WSConnectionManager.sendZebraToMCU(contents);
    }

    /**
     * Merges the gathered candidates into the local SDP. Address placeholders become localIp, each
     * candidate becomes an 'a=' line ending in CRLF, and the combined block is inserted before the
     * first and before the last ice-ufrag line. localSdp must already be set by
     * onLocalDescription.
     */
    private void applyCandidatesToSdp() {
        localSdp = localSdp.replaceAll("0.0.0.0", localIp);

        String candidateSdp = null;

        if (iceCandidates != null ) {
            for (int i = 0; i < iceCandidates.size(); i++) {
                String candidate = iceCandidates.get(i).toString();

                // Text before 'candidate' is dropped when it starts after position 3; for example,
                // 'audio:0:candidate:1 1 udp ...' becomes 'candidate:1 1 udp ...'. The 'a=' prefix
                // and the CRLF are added only when missing.
                if (candidate.indexOf("candidate") > 3) {
                    candidate = candidate.substring(candidate.indexOf("candidate"));
                }
                Logger.debug("Inside If : " + candidate);
                if (candidate.indexOf("a=") != 0)
                    candidate = "a=" + candidate;

                if (candidate.indexOf("\r\n", (candidate.length() - "\r\n".length())) == -1) {
                    candidate = candidate + "\r\n";
                }

                if (candidateSdp != null) {
                    candidateSdp =  candidateSdp + candidate;
                } else {
                    candidateSdp =  candidate;
                }
            }
        } else {
            candidateSdp = null;
        }

        Logger.debug("Inside If :candSDP =  " + candidateSdp);

        // Splitting at the first and last ice-ufrag lines gives three parts, and the block goes in
        // front of each ufrag line. With an audio and a video section, each section therefore gets
        // every candidate.
        if (candidateSdp != null ) {
            int indexOfUFrag = localSdp.indexOf("a=ice-ufrag:");
            int lastIndexOfUFrag = localSdp.lastIndexOf("a=ice-ufrag:");
            String part1 = localSdp.substring(0, indexOfUFrag);
            String part2 = localSdp.substring(indexOfUFrag, lastIndexOfUFrag);
            String part3 = localSdp.substring(lastIndexOfUFrag);

            Logger.debug("Inside adding: " + indexOfUFrag + " : " + lastIndexOfUFrag);
            Logger.debug("Inside adding: ========> " + part1);
            Logger.debug("Inside adding: ========> " + part2);
            Logger.debug("Inside adding: ========> " + part3);

            localSdp = part1 + candidateSdp  +part2 + candidateSdp +  part3;

        }
    }

    /**
     * Sends the local answer once per client state. It returns when sdpoaState is already
     * AnswerSent or the call is ending. Otherwise it merges candidates into localSdp, lists each
     * stream with type RV_C_HIGH and its user id, sends the result, and marks the answer as sent.
     * peerConnectionClient must be non-null.
     */
    public void sendMediaAnswerZebra() {

        if (peerConnectionClient.sdpoaState == PeerConnectionClient.SDPOA_STATE.AnswerSent)
            return;
        if (getInstance().getCallState() == ObrinexSDKConstants.CallState.TERMINATING
                || getInstance().getCallState() == ObrinexSDKConstants.CallState.TERMINATED) {
            Logger.debug("CallManager", "Not sending MEDIA_ANSWER zebra because the call state is TERMINATING or TERMINATED");
            return;
        }
        Logger.debug("CallManager", "BEFORE =============================== \n" + localSdp);
        applyCandidatesToSdp();
        Logger.debug("CallManager", "AFTER =============================== \n" + localSdp);

        Logger.debug("Inside sendMediaAnswerZebra");
        Zebra zebra = new Zebra("MEDIA_ANSWER");

        //Setting creationTime
        String creationTime = System.currentTimeMillis() + "";
        ConfigManager.getInstance().setUserParam("creationTime", creationTime);
        Logger.debug("Inside sendMediaAnswerZebra 1");
        String callId = ConnectionManager.getCallId();
        zebra.setZEventKeyValue("call_id", callId);
        Logger.debug("Inside sendMediaAnswerZebra 2");

        zebra.setZEventKeyValue("sdp", localSdp);
        Logger.debug("Inside sendMediaAnswerZebra 3");

        Logger.debug("Size of the stream map = " + mediaStreams.size() + " : " + mediaStreams);

        Set<String> keys = mediaStreams.keySet();
        String[] keyArray = keys.toArray(new String[keys.size()]);

        String keysList = "";

        for (String key : keyArray) {
            ObrinexMediaStream obrinexMediaStream = mediaStreams.get(key);
            String mediaStreamId = obrinexMediaStream.getMediaStreamId();
            zebra.setZEventKeyValue("type_" + mediaStreamId, "RV_C_HIGH");
            zebra.setZEventKeyValue("vid_" + mediaStreamId, obrinexMediaStream.getUserId());
            // The key list is comma-joined in the table's key order; for example, streams ARDAMSv0
            // and s1 give 'ARDAMSv0,s1'.
            keysList += (!"".equals(keysList) ? "," : "") + mediaStreamId;
        }
        zebra.setZEventKeyValue("item_keys", keysList);
        Logger.debug("Inside sendMediaAnswerZebra 4");
        zebra.setZEventKeyValue("item_fields", "type,vid");
        Logger.debug("Inside sendMediaAnswerZebra 5");
        Logger.debug("Inside sendMediaAnswerZebra 6 : " + zebra);

        Logger.debug("Zebra messaGE = " + zebra.toString());
        String contents = "&event=MEDIA_ANSWER&call_id=" + callId + "&command=zebra&contents=" + URLEncoder.encode(zebra.toString());
        Logger.debug("message = " + contents);
        WSConnectionManager.sendZebraToMCU(contents);
        peerConnectionClient.sdpoaState = PeerConnectionClient.SDPOA_STATE.AnswerSent;
    }

    /**
     * Fixed peer-connection settings with VP8 video and OPUS audio. The arguments are positional,
     * so their order must match the PeerConnectionParameters constructor.
     */
    private PeerConnectionClient.PeerConnectionParameters createPeerConnectionParameters() {
        return new PeerConnectionClient.PeerConnectionParameters(
                true,false, 0, 0, 0, 0, "VP8", true,
                0, "OPUS", false, true);
    }

    /**
     * Adds the local entry under the fixed id ARDAMSv0 with the local flag, so layout processing
     * skips it. An existing entry under that id is replaced.
     */
    public void addLocalStream(Hashtable<String, ObrinexMediaStream> mediaStreamHT) {
        try {
            ObrinexMediaStream obrinexMediaStream = new ObrinexMediaStream();
            obrinexMediaStream.setMediaStreamId("ARDAMSv0");
            obrinexMediaStream.setLocal(true);
            mediaStreamHT.put("ARDAMSv0", obrinexMediaStream);
        }catch (Exception e) {
            Logger.error("==================================== Excepton in addLocal Video" , e);
            Logger.error(e);
        }
    }


    /**
     * Applies the shared scaling type and the mirror setting, then requests a layout so the view
     * picks them up.
     */
    private void applyRendererSettings(ObrinexSurfaceViewRenderer videoView, boolean mirrored) {
        videoView.setScalingType(scalingType);
        videoView.setMirror(mirrored);
        videoView.requestLayout();
    }

    /**
     * Combines the video resolution and the server URL, in the form 'sip:<resolution>@<server>'.
     */
    private String getSipUri() {
        return "sip:" + ConnectionManager.getInstance().getVideoResolution() + "@" +ConnectionManager.getInstance().getServerURL();
    }

    /**
     * For example, user 42, room r1 and server 'abc:80' give 'SHADOW_SFU_VB42_SAT_r1@abc'.
     * parseJinxId turns the same VB-prefixed form back into 42.
     */
    public String getFromUserString() {
        return "SHADOW" + "_" + "SFU" + "_" + "VB" +
                ConnectionManager.getInstance().getUserId() + "_" + "SAT" +
                "_" + ConnectionManager.getInstance().getRoomSession() + "" + "@" + getServerIP();
    }

    /**
     * Drops everything from the first colon on, so 'abc:8080' gives 'abc'. A URL without a colon
     * is returned unchanged.
     */
    public static String getServerIP() {
        String serverURL = ConnectionManager.getInstance().getServerURL();
        String ip = serverURL;
        if (serverURL.indexOf(":") > 0) {
            ip = serverURL.substring(0, serverURL.indexOf(":"));
        }
        return ip;
    }

    private void onCallConnectedUi() {
    }

    /**
     * A null params is replaced with empty ICE servers, initiator false and no offer or
     * candidates. The room setup then runs on the executor.
     */
    @Override
    public void onConnectedToRoom(AppRTCClient.SignalingParameters params) {
        final AppRTCClient.SignalingParameters signalingParams = params == null
                ? new AppRTCClient.SignalingParameters(new ArrayList<PeerConnection.IceServer>(), false, null, null)
                : params;

        executor.execute(new Runnable() {
            @Override
            public void run() {
                onConnectedToRoomInternal(signalingParams);
            }
        });

    }

    private void handleError(String err) {
    }

    /**
     * Creates the peer connection on the local view's renderer with the shared EGL context. As
     * initiator it creates an offer; otherwise it applies the room offer, answers it and adds the
     * room's candidates. Without a local view nothing is created, and eglBase must exist, which
     * means setVideoContainers must have run.
     */
    private void onConnectedToRoomInternal(@NonNull final AppRTCClient.SignalingParameters params) {

        Logger.debug("DEVObrinexSDK", "Inside onConnectedToRoomInternal");
        Logger.debug("Inside onConnectedToRoomInternal: Offer SDP: " + params.offerSdp + " : iceCandidates = "
                + params.iceCandidates + " : isInitiator: " + params.initiator + " : iceServers = " + params.iceServers);

        signalingParameters = params;
        ObrinexVideoView local = localView.get();


        if (local != null) {
            peerConnectionClient.createPeerConnection(
                    eglBase.getEglBaseContext(), local.getSurfaceViewRenderer(), signalingParameters);

            if (signalingParameters != null && signalingParameters.initiator) {
                peerConnectionClient.createOffer();
            } else {
                if (params.offerSdp != null) {
                    peerConnectionClient.setRemoteDescription(params.offerSdp);
                    peerConnectionClient.createAnswer();
                }
                if (params.iceCandidates != null) {
                    // Add remote ICE candidates from room.
                    for (IceCandidate iceCandidate : params.iceCandidates) {
                        peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                    }
                }
            }
        }
    }

    /**
     * Applied on the executor, after any work already queued there. If the peer connection has
     * already been dropped, the description is ignored.
     */
    @Override
    public void onRemoteDescription(final SessionDescription sdp) {

        Logger.debug("CallManager", "Inside onRemoteDescription");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Logger.debug("CallManager", "Inside onRemoteDescription 1");
                if (peerConnectionClient == null) {
                    Log.e("CallManager", "Received remote SDP for non-initilized peer connection.");
                    return;
                }
                Logger.debug("CallManager", "Inside onRemoteDescription 2");
                peerConnectionClient.setRemoteDescription(sdp);
                Logger.debug("CallManager", "Inside onRemoteDescription 3 : " );
            }
        });
    }

    /**
     * Queued on the executor like remote descriptions. A candidate that arrives after the peer
     * connection is dropped is ignored.
     */
    @Override
    public void onRemoteIceCandidate(final IceCandidate candidate) {
        Logger.debug("CallManager", "Inside onRemoteIceCandidate");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (peerConnectionClient == null) {
                    Logger.debug("CallManager", "Received ICE candidate for non-initilized peer connection.");
                    return;
                }
                peerConnectionClient.addRemoteIceCandidate(candidate);
            }
        });
    }

    /**
     * A closed signaling channel only releases the renderers, and does so on the executor.
     */
    @Override
    public void onChannelClose() {

        Logger.debug("CallManager", "Inside onChannelClose");

        executor.execute(new Runnable() {
            @Override
            public void run() {
                releaseSurfaceViews();
            }
        });
    }

    @Override
    public void onChannelError(String error) {
        handleError(error);
    }


    /**
     * Attaches the WebRTC stream to the entry whose key equals its label, as created by
     * MEDIA_OFFER from the msid values. Otherwise it creates a new entry without an index, which
     * findStreamByIndex cannot find until an offer lists it. It writes the table on the caller's
     * thread.
     */
    @Override
    public void onAddStream(final MediaStream mediaStream) {
        ObrinexMediaStream obrinexMediaStream = mediaStreams.get(mediaStream.label());
        if (obrinexMediaStream == null) {
            obrinexMediaStream = new ObrinexMediaStream();
            mediaStreams.put(mediaStream.label(), obrinexMediaStream);
        }
        obrinexMediaStream.setMediaStreamId(mediaStream.label());
        obrinexMediaStream.setMediaStream(mediaStream);
    }

    /**
     * The description is stored only while a signaling client exists. It is read later by
     * applyCandidatesToSdp.
     */
    @Override
    public void onLocalDescription(final SessionDescription sdp) {
        Logger.debug("CallManager", "Inside onLocalDescription");

        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (appRtcClient != null) {
                    localSdp = sdp.description;
                }
            }
        });
    }

    @Override
    public void onIceCandidate(final IceCandidate candidate) {
        Logger.debug("CallManager", "Inside onIceCandidate");

        // Handled on the executor, after the local description that onLocalDescription stores there.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Sets the address that applyCandidatesToSdp puts in place of 0.0.0.0. The
                // candidate is also forwarded through the signaling client.
                localIp = "127.0.0.1";
                iceCandidates.add(candidate);
                if (appRtcClient != null) {
                    appRtcClient.sendLocalIceCandidate(candidate);
                }

                // The fourth candidate and each later one try to send the answer; the AnswerSent
                // check in sendMediaAnswerZebra limits it to one send.
                if (iceCandidates.size() >= MIN_REQUIRED_CANDIDATES) {
                    sendMediaAnswerZebra();
                }
            }
        });
    }

    /**
     * Each handler runs before iceConnectionState is updated, so it sees the previous state. NEW,
     * CHECKING, COMPLETED and CLOSED only update the field.
     */
    @Override
    public void onIceConnectionStateChanged(PeerConnection.IceConnectionState newState) {
        Logger.debug("CallManager", "Inside onIceConnectionStateChanged - " + newState);

        if (newState == PeerConnection.IceConnectionState.CONNECTED) {
            onIceConnected();
        } else if (newState == PeerConnection.IceConnectionState.FAILED) {
            onIceFailed();
        } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
            onIceDisconnected();
        }
        iceConnectionState = newState;
    }

    /**
     * The full connect handling runs only on the move from CHECKING to CONNECTED; a reconnect from
     * DISCONNECTED only reruns onCallConnected. On that first connect it sets CONNECTED, restores
     * the saved mute flags after a redial, reapplies the flags to the tracks, sends device
     * telemetry and CALL_ESTABLISED only for a new call, starts connect telemetry, and clears the
     * redial flags.
     */
    public void onIceConnected() {

        if (iceConnectionState == PeerConnection.IceConnectionState.CHECKING) {
            setCallState(ObrinexSDKConstants.CallState.CONNECTED);
            VADHandler.startMonitoringAudioLevel();
            if(redialing) {
                micMuted = savedMicMuted;
                camMuted = savedCamMuted;
            }
            if(!redialing)
                sendDeviceTelemetryZebra();
            setMuteMic(micMuted);
            setMuteCam(camMuted);
            if(!redialing)
                EventManager.dispatchEvent("CALL_ESTABLISED", null, ConnectionManager.getCurrentContext());
            reportConnectionStats(redialing);
            redialing = false;
            roomChanged = false;
        }
        onCallConnected();
    }

    /**
     * Checks again after 5000 ms. If ICE is still DISCONNECTED and the device has a network,
     * disconnect telemetry is sent and the call redials; otherwise it only logs. new Handler()
     * uses the calling thread's Looper, so this callback must arrive on a thread that has one.
     */
    public void onIceDisconnected() {
        Logger.debug("CallManager", "Inside onIceDisconnected");

        if (callState != ObrinexSDKConstants.CallState.TERMINATED) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.debug("iceConnection after 5 sec : peerConnectionState = " + String.valueOf(iceConnectionState) + " : mCallState = " + String.valueOf(callState));

                    if (iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED && isNetworkConnected()) {

                        Logger.debug("callStatte after 5 sec = " + callState.name());
                        sendTelemetryDisconnectZebra("WRTC_DISCONNECT");
                        redialCall(null);

                    } else {
                        Logger.debug("onIceConnection Changed after 5 sec: " + callState.name() + " : " + String.valueOf(iceConnectionState));
                    }
                }
            }, 5000);
        } else {
            Logger.debug("onIceConnection Changed to DISCONNECTED but call is already terminated: " + callState.name());
        }
    }

    /**
     * A network that is connected or still connecting counts as connected.
     */
    private boolean isNetworkConnected() {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager)
                ConnectionManager.getCurrentContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
            connected = true;
        Logger.debug("isNetworkConnected : " + connected);
        return connected;
    }

    /**
     * Reports CALL_FAILED with TRANSPORT_FAILED_TO_ESTABLISH and runs the teardown with reason
     * 'WRTC_DISCONNECT:FAILED'. It then sets FAILED, which replaces the TERMINATING state set
     * during teardown.
     */
    public void onIceFailed() {
        Logger.debug("CallManager", "Inside onIceFailed");

        EventManager.dispatchEvent("CALL_FAILED", ObrinexSDKConstants.CallFailedReason.TRANSPORT_FAILED_TO_ESTABLISH.name(), ConnectionManager.getCurrentContext());
        processCallEnd("WRTC_DISCONNECT:" + PeerConnection.IceConnectionState.FAILED, false);
        setCallState(ObrinexSDKConstants.CallState.FAILED);
    }

    @Override
    public void onPeerConnectionClosed() {
        Logger.debug("CallManager", "Inside onPeerConnectionClosed");
    }

    @Override
    public void onPeerConnectionStatsReady(final StatsReport[] reports) {
    }

    @Override
    public void onPeerConnectionError(String description) {
        handleError(description);
    }

    /**
     * Runs the room setup directly on the caller's thread, whereas onConnectedToRoom posts it to
     * the executor.
     */
    @Override
    public void onIceServers(@NonNull AppRTCClient.SignalingParameters params) {
        Logger.debug("Inside onIceServers: ");
        onConnectedToRoomInternal(params);
    }
}
