// Stand-in of the live classroom's media server (stubs/collab-server), for tests: a webrtc-java peer for one join.
package standin.collab;

import dev.onvoid.webrtc.CreateSessionDescriptionObserver;
import dev.onvoid.webrtc.PeerConnectionFactory;
import dev.onvoid.webrtc.PeerConnectionObserver;
import dev.onvoid.webrtc.RTCConfiguration;
import dev.onvoid.webrtc.RTCRtcpMuxPolicy;
import dev.onvoid.webrtc.RTCIceCandidate;
import dev.onvoid.webrtc.RTCIceConnectionState;
import dev.onvoid.webrtc.RTCIceGatheringState;
import dev.onvoid.webrtc.RTCOfferOptions;
import dev.onvoid.webrtc.RTCPeerConnection;
import dev.onvoid.webrtc.RTCSdpType;
import dev.onvoid.webrtc.RTCSessionDescription;
import dev.onvoid.webrtc.SetSessionDescriptionObserver;
import dev.onvoid.webrtc.media.audio.AudioOptions;
import dev.onvoid.webrtc.media.audio.HeadlessAudioDeviceModule;
import dev.onvoid.webrtc.media.video.CustomVideoSource;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in of the live classroom's media server (MCU) side of the event stream (stubs/collab-server), for tests: a
 * webrtc-java peer for one join. When the stream opens it tells the client the session was reset (RESET_OCCURRED:
 * the client places its call). To the client's ClientToMCUConnect it answers ClientToMCUConnect:response (this
 * server as the MCU) and sends a MEDIA_OFFER made by its peer: the room's stream (audio and video, named by its
 * item key, msid_0), with the peer's gathered candidates, without the BUNDLE group and RTCP muxing (so the client
 * gathers a transport per media section, and RTCP candidates beside RTP's: the four candidates the client waits for
 * before it answers, on one network too; its own local description stays as made). It takes the client's MEDIA_ANSWER (the candidates
 * written into it) and its ICE_CANDIDATE zebras, so both peers reach ICE CONNECTED. ClientToMCUDisconnect, or the
 * stream's close, closes the peer. Messages go out as the client reads them: "mcu", "ZEBRA", then the zebra.
 */
public final class McuPeer {

    private final CollabSessionServer.Join join;
    private final String mcuHost;
    private final OutputStream out;
    private final String roomSession;
    private PeerConnectionFactory factory;
    private HeadlessAudioDeviceModule audioDevices;
    private CustomVideoSource videoSource;
    private RTCPeerConnection peer;
    private final java.util.concurrent.atomic.AtomicInteger sequence = new java.util.concurrent.atomic.AtomicInteger();
    /** the MCU peer's ICE state; null while no call runs */
    public volatile RTCIceConnectionState iceState;
    /** the media stream the offer names (msid_0), while a call runs */
    public volatile String streamId;

    McuPeer(CollabSessionServer.Join join, String roomSession, String mcuHost, OutputStream out) throws IOException {
        this.join = join;
        this.roomSession = roomSession;
        this.mcuHost = mcuHost;
        this.out = out;
        send("RESET_OCCURRED", new LinkedHashMap<>());
    }

    /** A text message the client sent on the event stream (JSON: a zebra, or a message to the MCU). */
    synchronized void onMessage(String text) throws Exception {
        JSONObject message = new JSONObject(text);
        Map<String, String> zebra;
        if ("zsMessage".equals(message.optString("type")) && "zebra".equals(message.optString("command"))) {
            zebra = parse(message.getString("contents"));
        } else if ("sendMessageToMCU".equals(message.optString("type")) && message.has("params")) {
            Map<String, String> params = new LinkedHashMap<>();
            for (String pair : message.getString("params").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
            if (!params.containsKey("contents")) return;
            zebra = parse(params.get("contents"));
        } else {
            return;
        }
        String event = zebra.get("@event");
        if ("com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUConnect".equals(event)) {
            connect();
        } else if ("MEDIA_ANSWER".equals(event) && peer != null) {
            peer.setRemoteDescription(new RTCSessionDescription(RTCSdpType.ANSWER, zebra.get("sdp")), new Failure("answer"));
        } else if ("ICE_CANDIDATE".equals(event) && peer != null && peer.getRemoteDescription() != null) {
            peer.addIceCandidate(new RTCIceCandidate(zebra.get("sdpMid"), Integer.parseInt(zebra.get("sdpMLineIndex")),
                    zebra.get("candidate")));
        } else if ("com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUDisconnect".equals(event)) {
            close();
        }
    }

    /** Answers the connect and makes the offer; it goes out once the peer has gathered its candidates. */
    private void connect() throws IOException {
        close();
        Map<String, String> response = new LinkedHashMap<>();
        response.put("mcu", mcuHost);
        send("com.melnofen.saturn.zag.zebra.VideoConference#ClientToMCUConnect:response", response);

        audioDevices = new HeadlessAudioDeviceModule();
        factory = new PeerConnectionFactory(audioDevices);
        String stream = "mcu_" + roomSession + "_0";
        RTCConfiguration config = new RTCConfiguration();
        config.rtcpMuxPolicy = RTCRtcpMuxPolicy.NEGOTIATE;
        RTCPeerConnection pc = factory.createPeerConnection(config, new PeerConnectionObserver() {
            @Override public void onIceCandidate(RTCIceCandidate candidate) {
            }

            @Override public void onIceConnectionChange(RTCIceConnectionState state) {
                iceState = state;
            }

            @Override public void onIceGatheringChange(RTCIceGatheringState state) {
                RTCPeerConnection self = peer;
                if (state == RTCIceGatheringState.COMPLETE && self != null) {
                    offer(self, stream);
                }
            }
        });
        peer = pc;
        streamId = stream;
        iceState = RTCIceConnectionState.NEW;
        pc.addTrack(factory.createAudioTrack(stream + "_a", factory.createAudioSource(new AudioOptions())), List.of(stream));
        videoSource = new CustomVideoSource();
        pc.addTrack(factory.createVideoTrack(stream + "_v", videoSource), List.of(stream));
        pc.createOffer(new RTCOfferOptions(), new CreateSessionDescriptionObserver() {
            @Override public void onSuccess(RTCSessionDescription offer) {
                pc.setLocalDescription(offer, new Failure("offer"));
            }

            @Override public void onFailure(String error) {
                System.err.println("McuPeer: no offer: " + error);
            }
        });
    }

    /** Sends the peer's local description, its candidates in it, without the BUNDLE group and RTCP muxing. */
    private void offer(RTCPeerConnection pc, String stream) {
        String sdp = pc.getLocalDescription().sdp.replaceAll("a=group:BUNDLE[^\r\n]*\r\n", "")
                .replaceAll("a=rtcp-mux\r\n", "");
        Map<String, String> offer = new LinkedHashMap<>();
        offer.put("sdp", sdp);
        offer.put("item_keys", "0");
        offer.put("item_fields", "msid");
        offer.put("msid_0", stream);
        try {
            send("MEDIA_OFFER", offer);
        } catch (IOException e) {
            System.err.println("McuPeer: offer not sent: " + e);
        }
    }

    /** Closes the peer of the call, if one runs. */
    synchronized void close() {
        if (peer != null) {
            peer.close();
            peer = null;
            videoSource.dispose();
            factory.dispose();
            audioDevices.dispose();
            iceState = null;
            streamId = null;
        }
    }

    /** One zebra to the client, as the event stream carries it: "mcu", "ZEBRA", the zebra's XML. */
    private void send(String event, Map<String, String> values) throws IOException {
        StringBuilder xml = new StringBuilder("<zebra fmt=\"2.0\" userId=\"").append(join.address)
                .append("\" seq=\"").append(sequence.incrementAndGet()).append("\" roomSession=\"").append(escape(roomSession))
                .append("\" event=\"").append(escape(event)).append("\"><zconfig></zconfig><zevent>");
        for (Map.Entry<String, String> value : values.entrySet()) {
            xml.append('<').append(value.getKey()).append('>').append(escape(value.getValue()))
                    .append("</").append(value.getKey()).append('>');
        }
        xml.append("</zevent></zebra>");
        byte[] payload = ("mcu\nZEBRA\n" + xml).getBytes(StandardCharsets.UTF_8);
        CollabSessionServer.frame(out, 1, payload);
    }

    /** A zebra's event (key "@event") and its zevent values. */
    private static Map<String, String> parse(String xml) throws Exception {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.trim().getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Map<String, String> values = new LinkedHashMap<>();
        values.put("@event", root.getAttribute("event"));
        Node zevent = root.getElementsByTagName("zevent").item(0);
        for (Node n = zevent == null ? null : zevent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE) values.put(n.getNodeName(), n.getTextContent());
        }
        return values;
    }

    /** XML text, line ends kept (a parser would fold CR LF). */
    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("\r", "&#13;");
    }

    private static final class Failure implements SetSessionDescriptionObserver {
        private final String what;

        Failure(String what) {
            this.what = what;
        }

        @Override public void onSuccess() {
        }

        @Override public void onFailure(String error) {
            System.err.println("McuPeer: " + what + " not set: " + error);
        }
    }
}
