// Stand-in of WebRTC's org.webrtc.DataChannel: only a type the peer connection observer names (the app opens none).
package org.webrtc;

public class DataChannel {
}
