// Stand-in of WebRTC's org.webrtc.SessionDescription (the Android library's native part runs on no host here):
// an offer or answer, as the app's code reads it; PeerConnection hands it to webrtc-java.
package org.webrtc;

public class SessionDescription {

    public enum Type {
        OFFER, PRANSWER, ANSWER;
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }

    dev.onvoid.webrtc.RTCSessionDescription toRtc() {
        return new dev.onvoid.webrtc.RTCSessionDescription(type == Type.OFFER ? dev.onvoid.webrtc.RTCSdpType.OFFER
                : type == Type.PRANSWER ? dev.onvoid.webrtc.RTCSdpType.PR_ANSWER : dev.onvoid.webrtc.RTCSdpType.ANSWER,
                description);
    }

    static SessionDescription of(dev.onvoid.webrtc.RTCSessionDescription sdp) {
        if (sdp == null) {
            return null;
        }
        return new SessionDescription(sdp.sdpType == dev.onvoid.webrtc.RTCSdpType.OFFER ? Type.OFFER
                : sdp.sdpType == dev.onvoid.webrtc.RTCSdpType.PR_ANSWER ? Type.PRANSWER : Type.ANSWER, sdp.sdp);
    }
}
