// Stand-in of WebRTC's org.webrtc.PeerConnection (the Android library's native part runs on no host here): it hands
// the work on to webrtc-java's RTCPeerConnection (offer/answer, descriptions, ICE candidates and states, the local
// stream's tracks, stats) and reports back through Observer on webrtc-java's threads. A remote stream is made from
// the tracks webrtc-java adds under one stream id (the remote description's a=msid of their media section), and
// reported once, at its first track.
package org.webrtc;

import dev.onvoid.webrtc.CreateSessionDescriptionObserver;
import dev.onvoid.webrtc.PeerConnectionObserver;
import dev.onvoid.webrtc.RTCAnswerOptions;
import dev.onvoid.webrtc.RTCConfiguration;
import dev.onvoid.webrtc.RTCIceCandidate;
import dev.onvoid.webrtc.RTCIceConnectionState;
import dev.onvoid.webrtc.RTCIceGatheringState;
import dev.onvoid.webrtc.RTCOfferOptions;
import dev.onvoid.webrtc.RTCPeerConnection;
import dev.onvoid.webrtc.RTCRtpTransceiver;
import dev.onvoid.webrtc.RTCSessionDescription;
import dev.onvoid.webrtc.RTCSignalingState;
import dev.onvoid.webrtc.RTCStats;
import dev.onvoid.webrtc.SetSessionDescriptionObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PeerConnection {

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return uri + "[" + username + ":" + password + "]";
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    private RTCPeerConnection pc;
    private final Map<String, MediaStream> remoteStreams = new ConcurrentHashMap<>();

    PeerConnection(dev.onvoid.webrtc.PeerConnectionFactory factory, RTCConfiguration config, Observer observer) {
        // Remote streams are only ever added here: onRemoveStream and onDataChannel are never
        // called, whereas the Android library also reports removed remote streams and data
        // channels the far end opens.
        pc = factory.createPeerConnection(config, new PeerConnectionObserver() {
            @Override public void onSignalingChange(RTCSignalingState state) {
                observer.onSignalingChange(state == RTCSignalingState.HAVE_LOCAL_PR_ANSWER ? SignalingState.HAVE_LOCAL_PRANSWER
                        : state == RTCSignalingState.HAVE_REMOTE_PR_ANSWER ? SignalingState.HAVE_REMOTE_PRANSWER
                        : SignalingState.valueOf(state.name()));
            }

            @Override public void onIceConnectionChange(RTCIceConnectionState state) {
                observer.onIceConnectionChange(IceConnectionState.valueOf(state.name()));
            }

            @Override public void onIceConnectionReceivingChange(boolean receiving) {
                observer.onIceConnectionReceivingChange(receiving);
            }

            @Override public void onIceGatheringChange(RTCIceGatheringState state) {
                observer.onIceGatheringChange(IceGatheringState.valueOf(state.name()));
            }

            @Override public void onIceCandidate(RTCIceCandidate candidate) {
                observer.onIceCandidate(new IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp));
            }

            // Tracks that arrive after the first join the stream object already handed to
            // onAddStream, so at that call the stream can hold fewer tracks than its description
            // names.
            @Override public void onTrack(RTCRtpTransceiver transceiver) {
                dev.onvoid.webrtc.media.MediaStreamTrack track = transceiver.getReceiver().getTrack();
                String id = streamOf(pc.getRemoteDescription().sdp, transceiver.getMid());
                MediaStream remote = remoteStreams.get(id);
                boolean added = remote == null;
                if (added) {
                    remote = new MediaStream(id);
                    remoteStreams.put(id, remote);
                }
                if (track instanceof dev.onvoid.webrtc.media.audio.AudioTrack) {
                    remote.addTrack(new AudioTrack((dev.onvoid.webrtc.media.audio.AudioTrack) track));
                } else if (track instanceof dev.onvoid.webrtc.media.video.VideoTrack) {
                    remote.addTrack(new VideoTrack((dev.onvoid.webrtc.media.video.VideoTrack) track));
                }
                if (added) {
                    observer.onAddStream(remote);
                }
            }

            @Override public void onRenegotiationNeeded() {
                observer.onRenegotiationNeeded();
            }
        });
    }

    /** The stream's tracks go out under its label. */
    public boolean addStream(MediaStream stream) {
        List<String> ids = Collections.singletonList(stream.label());
        for (AudioTrack track : stream.audioTracks) {
            pc.addTrack(track.track, ids);
        }
        for (VideoTrack track : stream.videoTracks) {
            pc.addTrack(track.track, ids);
        }
        // True here whatever webrtc-java does with the tracks, while the Android library returns
        // whether the stream was added.
        return true;
    }

    /**
     * The constraints are ignored here, so offers use webrtc-java's default options, while the
     * Android library applies them (such as OfferToReceiveVideo).
     */
    public void createOffer(SdpObserver observer, MediaConstraints constraints) {
        pc.createOffer(new RTCOfferOptions(), created(observer));
    }

    /**
     * The constraints are ignored here too, unlike in the Android library.
     */
    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        pc.createAnswer(new RTCAnswerOptions(), created(observer));
    }

    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        pc.setLocalDescription(sdp.toRtc(), set(observer));
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        pc.setRemoteDescription(sdp.toRtc(), set(observer));
    }

    public SessionDescription getLocalDescription() {
        return SessionDescription.of(pc.getLocalDescription());
    }

    public SessionDescription getRemoteDescription() {
        return SessionDescription.of(pc.getRemoteDescription());
    }

    /**
     * True here whatever becomes of the candidate, while the Android library returns whether it
     * was added.
     */
    public boolean addIceCandidate(IceCandidate candidate) {
        pc.addIceCandidate(new RTCIceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.sdp));
        return true;
    }

    /** The connection's stats (the track is not narrowed to), one report per entry. */
    public boolean getStats(StatsObserver observer, MediaStreamTrack track) {
        pc.getStats(report -> {
            List<StatsReport> reports = new ArrayList<>();
            for (RTCStats stats : report.getStats().values()) {
                List<StatsReport.Value> values = new ArrayList<>();
                for (Map.Entry<String, Object> value : stats.getAttributes().entrySet()) {
                    values.add(new StatsReport.Value(value.getKey(), String.valueOf(value.getValue())));
                }
                reports.add(new StatsReport(stats.getId(), stats.getType().name(), stats.getTimestamp() / 1000.0,
                        values.toArray(new StatsReport.Value[0])));
            }
            observer.onComplete(reports.toArray(new StatsReport[0]));
        });
        return true;
    }

    public void close() {
        pc.close();
    }

    public void dispose() {
        pc.close();
        remoteStreams.clear();
    }

    /** The stream id (a=msid) of the media section with this mid in the description, else "default". */
    private static String streamOf(String sdp, String mid) {
        for (String section : sdp.split("\r?\nm=")) {
            if (section.contains("a=mid:" + mid + "\r") || section.contains("a=mid:" + mid + "\n")) {
                for (String line : section.split("\r?\n")) {
                    if (line.startsWith("a=msid:")) {
                        return line.substring("a=msid:".length()).split(" ")[0];
                    }
                }
            }
        }
        return "default";
    }

    private static CreateSessionDescriptionObserver created(SdpObserver observer) {
        return new CreateSessionDescriptionObserver() {
            @Override public void onSuccess(RTCSessionDescription description) {
                observer.onCreateSuccess(SessionDescription.of(description));
            }

            @Override public void onFailure(String error) {
                observer.onCreateFailure(error);
            }
        };
    }

    private static SetSessionDescriptionObserver set(SdpObserver observer) {
        return new SetSessionDescriptionObserver() {
            @Override public void onSuccess() {
                observer.onSetSuccess();
            }

            @Override public void onFailure(String error) {
                observer.onSetFailure(error);
            }
        };
    }
}
