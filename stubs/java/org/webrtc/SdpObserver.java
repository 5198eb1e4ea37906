// Stand-in of WebRTC's org.webrtc.SdpObserver: told when an offer/answer is made or a description is set.
package org.webrtc;

public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
