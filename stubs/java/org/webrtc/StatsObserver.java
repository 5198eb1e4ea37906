// Stand-in of WebRTC's org.webrtc.StatsObserver: told the reports of PeerConnection.getStats.
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}
