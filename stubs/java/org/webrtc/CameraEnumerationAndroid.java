// Stand-in of WebRTC's org.webrtc.CameraEnumerationAndroid (device part): the device's cameras. This host has none,
// so no name is found.
package org.webrtc;

public class CameraEnumerationAndroid {

    public static String getDeviceName(int index) {
        return null;
    }

    public static String getNameOfFrontFacingDevice() {
        return null;
    }
}
