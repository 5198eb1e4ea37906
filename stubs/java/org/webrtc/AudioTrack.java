// Stand-in of WebRTC's org.webrtc.AudioTrack, over webrtc-java's AudioTrack.
package org.webrtc;

public class AudioTrack extends MediaStreamTrack {
    AudioTrack(dev.onvoid.webrtc.media.audio.AudioTrack track) {
        super(track);
    }
}
