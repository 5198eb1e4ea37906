// Stand-in of WebRTC's org.webrtc.MediaStreamTrack: an audio or video track, over webrtc-java's track.
package org.webrtc;

public class MediaStreamTrack {
    final dev.onvoid.webrtc.media.MediaStreamTrack track;

    MediaStreamTrack(dev.onvoid.webrtc.media.MediaStreamTrack track) {
        this.track = track;
    }

    public String id() {
        return track.getId();
    }

    public String kind() {
        return track.getKind();
    }

    public boolean setEnabled(boolean enable) {
        track.setEnabled(enable);
        return track.isEnabled() == enable;
    }

    public void dispose() {
        track.dispose();
    }
}
