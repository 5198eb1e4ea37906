// Stand-in of WebRTC's org.webrtc.VideoSource: a camera capturer's source, over webrtc-java's CustomVideoSource
// (frames come only from a capturer, and this host has no camera).
package org.webrtc;

public class VideoSource {
    final dev.onvoid.webrtc.media.video.CustomVideoSource source = new dev.onvoid.webrtc.media.video.CustomVideoSource();
    private final VideoCapturerAndroid capturer;
    private boolean stopped;

    VideoSource(VideoCapturerAndroid capturer) {
        this.capturer = capturer;
    }

    public void stop() {
        stopped = true;
    }

    public void restart() {
        stopped = false;
    }

    public void dispose() {
        source.dispose();
    }
}
