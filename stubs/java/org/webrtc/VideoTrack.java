// Stand-in of WebRTC's org.webrtc.VideoTrack, over webrtc-java's VideoTrack: a renderer added here is handed each
// frame the track brings (its size and rotation; no pixels are drawn on this host).
package org.webrtc;

import java.util.IdentityHashMap;
import java.util.Map;

public class VideoTrack extends MediaStreamTrack {
    private final Map<VideoRenderer, dev.onvoid.webrtc.media.video.VideoTrackSink> sinks = new IdentityHashMap<>();

    VideoTrack(dev.onvoid.webrtc.media.video.VideoTrack track) {
        super(track);
    }

    public synchronized void addRenderer(VideoRenderer renderer) {
        dev.onvoid.webrtc.media.video.VideoTrackSink sink = frame -> renderer.callbacks.renderFrame(
                new VideoRenderer.I420Frame(frame.buffer.getWidth(), frame.buffer.getHeight(), frame.rotation));
        sinks.put(renderer, sink);
        ((dev.onvoid.webrtc.media.video.VideoTrack) track).addSink(sink);
    }

    public synchronized void removeRenderer(VideoRenderer renderer) {
        dev.onvoid.webrtc.media.video.VideoTrackSink sink = sinks.remove(renderer);
        if (sink != null) {
            ((dev.onvoid.webrtc.media.video.VideoTrack) track).removeSink(sink);
        }
    }
}
