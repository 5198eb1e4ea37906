/*
 * Runs one WebRTC call through a single shared instance: createPeerConnectionFactory comes first,
 * then createPeerConnection, then an offer or an answer, and close tears everything down so the
 * factory can be made again. Remote candidates that arrive before both descriptions are set are
 * held in a list, and the SDP observer adds them once both are set. Both inner observers write
 * into this instance's fields (the local description, the initiator flag, sdpoaState) and report
 * through whichever events object was passed last. A timer can poll statistics on its own thread.
 */
package com.obrinex.sdk.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obrinex.sdk.core.Logger;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraEnumerationAndroid;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturerAndroid;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The one peer connection of a call: it makes the factory, the local stream (front camera and
 * microphone, the camera shown in the local renderer), the offer or answer, and reports back
 * through PeerConnectionEvents. sdpoaState tracks the offer/answer exchange; CallManager marks the
 * answer sent.
 */
public class PeerConnectionClient {

    /**
     * Goes from None to OfferReceived when a remote offer is set or handled, and to AnswerCreated
     * when this side, as answerer, creates its first local description. AnswerSent is never set in
     * this class, and createPeerConnectionFactory and close put the state back to None.
     */
    public enum SDPOA_STATE {
        None, OfferReceived, AnswerCreated, AnswerSent
    }

    /** The call's media settings; 0 means the library's default. */
    public static class PeerConnectionParameters {
        /**
         * Decides whether a camera track is added and whether offers and answers ask to receive
         * video; it is also handed to initializeAndroidGlobals.
         */
        public final boolean videoCallEnabled;
        public final boolean loopback;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoStartBitrate;
        public final String videoCodec;
        /**
         * Read only by initializeAndroidGlobals, so it counts only when a factory is actually
         * made, that is, on the first call after start or after close.
         */
        public final boolean videoCodecHwAcceleration;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean cpuOveruseDetection;

        public PeerConnectionParameters(boolean videoCallEnabled, boolean loopback, int videoWidth, int videoHeight,
                                        int videoFps, int videoStartBitrate, String videoCodec,
                                        boolean videoCodecHwAcceleration, int audioStartBitrate, String audioCodec,
                                        boolean noAudioProcessing, boolean cpuOveruseDetection) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoStartBitrate = videoStartBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.cpuOveruseDetection = cpuOveruseDetection;
        }
    }

    /** What the peer connection reports. */
    public interface PeerConnectionEvents {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceConnectionStateChanged(PeerConnection.IceConnectionState newState);

        void onPeerConnectionClosed();

        void onPeerConnectionStatsReady(StatsReport[] reports);

        void onPeerConnectionError(String description);

        void onAddStream(MediaStream mediaStream);
    }

    /**
     * Labels for the local stream and its video and audio tracks, as they appear in the local
     * description.
     */
    private static final String MEDIA_STREAM_ID = "ARDAMS";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Each getInstance call swaps in the events it is given, so reports go to the most recent
     * caller.
     */
    private static PeerConnectionClient instance = null;

    public SDPOA_STATE sdpoaState = SDPOA_STATE.None;

    private final PCObserver pcObserver = new PCObserver();
    private final SDPObserver sdpObserver = new SDPObserver();
    private PeerConnectionEvents events;
    private PeerConnectionParameters parameters;
    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private MediaStream mediaStream;
    private VideoCapturerAndroid videoCapturer;
    private VideoSource videoSource;
    private AudioSource audioSource;
    /**
     * Holds the first description this side created. Later ones are ignored until close clears it,
     * and onSetSuccess compares the description that was set against its text.
     */
    private SessionDescription localSdp;
    /**
     * Set to true by createOffer and to false by createAnswer. It decides whether a set local
     * description is reported and whether sdpoaState becomes AnswerCreated.
     */
    private boolean isInitiator;
    /**
     * A non-null list means remote candidates are being held. createPeerConnection makes it fresh,
     * and drainCandidates and close set it to null, after which candidates go straight to the
     * connection.
     */
    private List<IceCandidate> queuedRemoteCandidates;
    private Timer statsTimer;

    private PeerConnectionClient() {
    }

    public static synchronized PeerConnectionClient getInstance(PeerConnectionEvents events) {
        if (instance == null) {
            instance = new PeerConnectionClient();
        }
        instance.events = events;
        return instance;
    }

    /**
     * Stores the parameters and events and resets sdpoaState on every call, but makes the factory
     * only when none exists, so a second call before close keeps the old factory and its settings.
     * A failed initialisation leaves factory null, so createPeerConnection reports an error
     * instead of going on.
     */
    public void createPeerConnectionFactory(Context context, PeerConnectionParameters parameters, PeerConnectionEvents events) {
        this.parameters = parameters;
        this.events = events;
        sdpoaState = SDPOA_STATE.None;
        if (factory != null) {
            return;
        }
        try {
            if (!PeerConnectionFactory.initializeAndroidGlobals(context, true, parameters.videoCallEnabled,
                    parameters.videoCodecHwAcceleration)) {
                reportError("Failed to initializeAndroidGlobals");
                return;
            }
            factory = new PeerConnectionFactory();
        } catch (Throwable e) {
            // No WebRTC native library on this device or host.
            reportError("Failed to create peer connection factory: " + e.getMessage());
        }
    }

    /**
     * Needs the factory. With no signaling parameters, the connection is made as answerer with no
     * ICE servers. Audio is always added; a camera track is added only when video is on (or no
     * parameters were given) and a capturer could be made, preferring the front camera and
     * otherwise taking device 0.
     */
    public void createPeerConnection(EglBase.Context renderEglContext, VideoRenderer.Callbacks localRender,
                                     AppRTCClient.SignalingParameters signalingParameters) {
        if (factory == null) {
            reportError("Peer connection factory is not created");
            return;
        }
        isInitiator = signalingParameters != null && signalingParameters.initiator;
        queuedRemoteCandidates = new ArrayList<>();
        List<PeerConnection.IceServer> iceServers = signalingParameters == null || signalingParameters.iceServers == null
                ? new ArrayList<PeerConnection.IceServer>() : signalingParameters.iceServers;

        MediaConstraints pcConstraints = new MediaConstraints();
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("DtlsSrtpKeyAgreement", "true"));
        peerConnection = factory.createPeerConnection(iceServers, pcConstraints, pcObserver);

        mediaStream = factory.createLocalMediaStream(MEDIA_STREAM_ID);
        if (parameters == null || parameters.videoCallEnabled) {
            String cameraName = CameraEnumerationAndroid.getNameOfFrontFacingDevice();
            if (cameraName == null) {
                cameraName = CameraEnumerationAndroid.getDeviceName(0);
            }
            videoCapturer = VideoCapturerAndroid.create(cameraName, null, renderEglContext);
            if (videoCapturer != null) {
                videoSource = factory.createVideoSource(videoCapturer, new MediaConstraints());
                VideoTrack videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
                if (localRender != null) {
                    videoTrack.addRenderer(new VideoRenderer(localRender));
                }
                mediaStream.addTrack(videoTrack);
            }
        }
        audioSource = factory.createAudioSource(new MediaConstraints());
        AudioTrack audioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        mediaStream.addTrack(audioTrack);
        peerConnection.addStream(mediaStream);
    }

    public void createOffer() {
        if (peerConnection != null) {
            isInitiator = true;
            // The offer comes back in SDPObserver.onCreateSuccess, which sets it as the local
            // description.
            peerConnection.createOffer(sdpObserver, sdpConstraints());
        }
    }

    public void createAnswer() {
        if (peerConnection != null) {
            isInitiator = false;
            peerConnection.createAnswer(sdpObserver, sdpConstraints());
        }
    }

    /**
     * Only an offer changes sdpoaState; an answer is set without it. The outcome arrives in
     * SDPObserver.onSetSuccess or onSetFailure.
     */
    public void setRemoteDescription(SessionDescription sdp) {
        if (peerConnection != null) {
            if (sdp.type == SessionDescription.Type.OFFER) {
                sdpoaState = SDPOA_STATE.OfferReceived;
            }
            peerConnection.setRemoteDescription(sdpObserver, sdp);
        }
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        if (peerConnection == null) {
            return;
        }
        if (queuedRemoteCandidates != null) {
            // Held until both descriptions are set.
            queuedRemoteCandidates.add(candidate);
        } else {
            peerConnection.addIceCandidate(candidate);
        }
    }

    /**
     * The far end's offer: answered on the current peer connection, or handed to the signaling
     * client, whose observer makes the peer connection and answers it.
     */
    public void handleIncomingOffer(String sdp) {
        sdpoaState = SDPOA_STATE.OfferReceived;
        if (peerConnection != null) {
            setRemoteDescription(new SessionDescription(SessionDescription.Type.OFFER, sdp));
            // The answer comes back through onCreateSuccess, which marks AnswerCreated because
            // createAnswer has just cleared isInitiator.
            createAnswer();
        } else if (ObrinexAppRTCClient.getInstance() != null) {
            ObrinexAppRTCClient.getInstance().connectToRoom(sdp);
        }
    }

    /**
     * Any running timer is cancelled first, so at most one polls at a time, and a false flag or a
     * period of zero or less just stops polling. For example, enableStatsEvents(true, 1000) asks
     * for statistics at once and then about every second on the timer's thread, until close calls
     * enableStatsEvents(false, 0).
     */
    public void enableStatsEvents(boolean enable, int periodMs) {
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (enable && periodMs > 0) {
            statsTimer = new Timer("PeerConnectionStats");
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getStats();
                }
            }, 0, periodMs);
        }
    }

    private void getStats() {
        // The field is read once into a local because this runs on the timer thread while close
        // may set it to null.
        PeerConnection pc = peerConnection;
        if (pc == null) {
            return;
        }
        pc.getStats(new StatsObserver() {
            @Override
            public void onComplete(StatsReport[] reports) {
                if (events != null) {
                    events.onPeerConnectionStatsReady(reports);
                }
            }
        }, null);
    }

    public PeerConnection getPeerConnection() {
        return peerConnection;
    }

    public MediaStream getWRTCMediaStream() {
        return mediaStream;
    }

    /** Stops or restarts the camera itself, not just the track. */
    public void muteCamActual(boolean mute) {
        // Does nothing in an audio-only call or when no capturer could be made, since then there
        // is no camera source.
        if (videoSource == null) {
            return;
        }
        if (mute) {
            videoSource.stop();
        } else {
            videoSource.restart();
        }
    }

    /**
     * Stops polling first so the timer does not query a connection being disposed, then disposes
     * the connection before the sources and the factory they came from. Clearing the factory, the
     * local description and the queue lets the next call start again from
     * createPeerConnectionFactory. The events hear onPeerConnectionClosed last, even when nothing
     * was open.
     */
    public void close() {
        enableStatsEvents(false, 0);
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        mediaStream = null;
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        videoCapturer = null;
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        localSdp = null;
        queuedRemoteCandidates = null;
        sdpoaState = SDPOA_STATE.None;
        if (events != null) {
            events.onPeerConnectionClosed();
        }
    }

    /**
     * Audio is always asked for, and video follows the video flag, taken as true when no
     * parameters were given. For example, an audio-only call gives OfferToReceiveAudio=true and
     * OfferToReceiveVideo=false.
     */
    private MediaConstraints sdpConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(parameters == null || parameters.videoCallEnabled)));
        return constraints;
    }

    /**
     * Adds the held candidates in arrival order, then sets the list to null so later candidates
     * skip the queue. It does nothing once the list is drained or after close.
     */
    private void drainCandidates() {
        if (queuedRemoteCandidates != null && peerConnection != null) {
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            queuedRemoteCandidates = null;
        }
    }

    private void reportError(String description) {
        Logger.error("PeerConnectionClient: " + description);
        if (events != null) {
            events.onPeerConnectionError(description);
        }
    }

    private class PCObserver implements PeerConnection.Observer {
        @Override public void onSignalingChange(PeerConnection.SignalingState newState) {
        }

        @Override public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            // Called on WebRTC's signaling thread: the call's state change goes on on the main thread, whose views
            // and Looper it uses.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override public void run() {
                    if (events != null) {
                        events.onIceConnectionStateChanged(newState);
                    }
                }
            });
        }

        @Override public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
        }

        /**
         * Local candidates are passed on as they are gathered, directly on the calling thread,
         * without the hop to the main thread that ICE state changes take.
         */
        @Override public void onIceCandidate(IceCandidate candidate) {
            if (events != null) {
                events.onIceCandidate(candidate);
            }
        }

        @Override public void onAddStream(MediaStream stream) {
            if (events != null) {
                events.onAddStream(stream);
            }
        }

        @Override public void onRemoveStream(MediaStream stream) {
        }

        @Override public void onDataChannel(DataChannel dataChannel) {
        }

        @Override public void onRenegotiationNeeded() {
        }
    }

    private class SDPObserver implements SdpObserver {
        /**
         * Only the first created description is kept, and a second one before close is ignored.
         * Setting it locally through the same observer leads back into onSetSuccess.
         */
        @Override public void onCreateSuccess(SessionDescription sdp) {
            if (localSdp != null) {
                return;
            }
            localSdp = sdp;
            if (!isInitiator) {
                sdpoaState = SDPOA_STATE.AnswerCreated;
            }
            if (peerConnection != null) {
                peerConnection.setLocalDescription(sdpObserver, sdp);
            }
        }

        /**
         * Called after both the remote and the local set. For the answerer: the remote offer is
         * set while localSdp is still null, so it returns; once the answer is set locally, both
         * descriptions exist, so the answer is reported and the held candidates are drained. For
         * the initiator: setting the offer reports it because there is no remote description yet,
         * and setting the answer later only drains.
         */
        @Override public void onSetSuccess() {
            if (peerConnection == null || localSdp == null) {
                return;
            }
            // The local description is set: tell the events once, and add the held candidates
            // once the remote one is set too.
            if (peerConnection.getLocalDescription() != null && events != null
                    && peerConnection.getLocalDescription().description.equals(localSdp.description)
                    && (!isInitiator || peerConnection.getRemoteDescription() == null)) {
                events.onLocalDescription(localSdp);
            }
            if (peerConnection.getRemoteDescription() != null) {
                drainCandidates();
            }
        }

        @Override public void onCreateFailure(String error) {
            reportError("createSDP error: " + error);
        }

        /**
         * After a failed set, the held candidates stay queued.
         */
        @Override public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    }
}
