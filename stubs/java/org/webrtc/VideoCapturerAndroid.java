// Stand-in of WebRTC's org.webrtc.VideoCapturerAndroid (device part): the camera capturer. This host has no camera,
// so create gives null, as it does on a device without the named camera.
package org.webrtc;

public class VideoCapturerAndroid {

    public interface CameraEventsHandler {
    }

    public static VideoCapturerAndroid create(String name, CameraEventsHandler eventsHandler, EglBase.Context sharedEglContext) {
        return null;
    }
}
