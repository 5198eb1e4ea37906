// Stand-in of WebRTC's org.webrtc.AudioSource: the microphone's source, over webrtc-java's AudioTrackSource (its
// audio device module is the headless one on this host).
package org.webrtc;

public class AudioSource {
    final dev.onvoid.webrtc.media.audio.AudioTrackSource source;

    AudioSource(dev.onvoid.webrtc.media.audio.AudioTrackSource source) {
        this.source = source;
    }

    public void dispose() {
    }
}
