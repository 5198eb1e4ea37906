// Stand-in of WebRTC's org.webrtc.PeerConnectionFactory (the Android library's native part runs on no host here):
// it hands the work on to webrtc-java's PeerConnectionFactory (its headless audio device module on this host):
// peer connections, the local stream and its sources and tracks.
package org.webrtc;


import dev.onvoid.webrtc.RTCConfiguration;
import dev.onvoid.webrtc.RTCIceServer;
import dev.onvoid.webrtc.RTCRtcpMuxPolicy;
import dev.onvoid.webrtc.media.audio.AudioOptions;
import dev.onvoid.webrtc.media.audio.HeadlessAudioDeviceModule;

import java.util.ArrayList;
import java.util.List;

public class PeerConnectionFactory {
    private final HeadlessAudioDeviceModule audioDevices = new HeadlessAudioDeviceModule();
    private final dev.onvoid.webrtc.PeerConnectionFactory factory = new dev.onvoid.webrtc.PeerConnectionFactory(audioDevices);

    /** Loads webrtc-java's native library (once a JVM); false if it cannot load on this machine. */
    public static boolean initializeAndroidGlobals(Object context, boolean initializeAudio, boolean initializeVideo,
                                                   boolean videoCodecHwAcceleration) {
        try {
            Class.forName("dev.onvoid.webrtc.PeerConnectionFactory", true, PeerConnectionFactory.class.getClassLoader());
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public PeerConnection createPeerConnection(List<PeerConnection.IceServer> iceServers, MediaConstraints constraints,
                                               PeerConnection.Observer observer) {
        RTCConfiguration config = new RTCConfiguration();
        // the Android library's default: RTCP shares the RTP port only when the far end offers it
        config.rtcpMuxPolicy = RTCRtcpMuxPolicy.NEGOTIATE;
        config.iceServers = new ArrayList<>();
        for (PeerConnection.IceServer server : iceServers) {
            RTCIceServer ice = new RTCIceServer();
            ice.urls.add(server.uri);
            ice.username = server.username;
            ice.password = server.password;
            config.iceServers.add(ice);
        }
        return new PeerConnection(factory, config, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public VideoSource createVideoSource(VideoCapturerAndroid capturer, MediaConstraints constraints) {
        return new VideoSource(capturer);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(factory.createVideoTrack(id, source.source));
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(factory.createAudioSource(new AudioOptions()));
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(factory.createAudioTrack(id, source.source));
    }

    public void dispose() {
        factory.dispose();
        audioDevices.dispose();
    }
}
