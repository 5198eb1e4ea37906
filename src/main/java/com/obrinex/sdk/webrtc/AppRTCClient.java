package com.obrinex.sdk.webrtc;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.List;

/**
 * The signaling side of a call: it brings the parameters a peer connection is made with (ICE
 * servers, the far end's offer and candidates) and carries the local candidates out.
 */
public interface AppRTCClient {

    void connectToRoom(String offerSdp);

    void sendLocalIceCandidate(IceCandidate candidate);

    void removeICEObserver();

    /** What a peer connection is made with. */
    class SignalingParameters {
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator,
                                   SessionDescription offerSdp, List<IceCandidate> iceCandidates) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
        }
    }

    /** Told the ICE servers, and the offer, once they are known. */
    interface IceServersObserver {
        void onIceServers(SignalingParameters params);
    }

    /** Signaling events, delivered on the signaling client's thread. */
    interface SignalingEvents {
        void onConnectedToRoom(SignalingParameters params);

        void onRemoteDescription(SessionDescription sdp);

        void onRemoteIceCandidate(IceCandidate candidate);

        void onChannelClose();

        void onChannelError(String description);
    }
}
