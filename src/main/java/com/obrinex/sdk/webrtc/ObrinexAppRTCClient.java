package com.obrinex.sdk.webrtc;

import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.core.Logger;
import com.obrinex.sdk.core.WSConnectionManager;
import com.obrinex.sdk.core.Zebra;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Signaling over the session's Zebra channel. The ICE servers come from the turn configuration
 * that ClientToMCUConnect's response left in ConnectionManager (a JSON object with "username",
 * "password" and "uris"); local candidates go to the MCU as ICE_CANDIDATE zebras.
 */
public class ObrinexAppRTCClient implements AppRTCClient {

    private static ObrinexAppRTCClient instance = null;

    private SignalingEvents events;
    private IceServersObserver iceServersObserver;

    private ObrinexAppRTCClient() {
    }

    /**
     * The one client; the events given last receive the signaling, and are also told the ICE
     * servers when they observe them.
     */
    public static synchronized ObrinexAppRTCClient getInstance(SignalingEvents events) {
        if (instance == null) {
            instance = new ObrinexAppRTCClient();
        }
        instance.events = events;
        instance.iceServersObserver = events instanceof IceServersObserver ? (IceServersObserver) events : null;
        return instance;
    }

    public static synchronized ObrinexAppRTCClient getInstance() {
        return instance;
    }

    /**
     * Hands the ICE servers and the far end's offer (none when offerSdp is empty) to the observer,
     * or to the signaling events once the observer is removed.
     */
    @Override
    public void connectToRoom(String offerSdp) {
        SessionDescription offer = (offerSdp == null || offerSdp.isEmpty())
                ? null : new SessionDescription(SessionDescription.Type.OFFER, offerSdp);
        SignalingParameters params = new SignalingParameters(getIceServers(), false, offer, null);
        if (iceServersObserver != null) {
            iceServersObserver.onIceServers(params);
        } else if (events != null) {
            events.onConnectedToRoom(params);
        }
    }

    @Override
    public void sendLocalIceCandidate(IceCandidate candidate) {
        String callId = ConnectionManager.getCallId();
        Zebra zebra = new Zebra("ICE_CANDIDATE");
        zebra.setZEventKeyValue("call_id", callId);
        zebra.setZEventKeyValue("sdpMid", candidate.sdpMid);
        zebra.setZEventKeyValue("sdpMLineIndex", String.valueOf(candidate.sdpMLineIndex));
        zebra.setZEventKeyValue("candidate", candidate.sdp);
        String contents = "&event=ICE_CANDIDATE&call_id=" + callId + "&command=zebra&contents="
                + URLEncoder.encode(zebra.toString());
        WSConnectionManager.sendZebraToMCU(contents);
    }

    @Override
    public void removeICEObserver() {
        iceServersObserver = null;
    }

    private static List<PeerConnection.IceServer> getIceServers() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        String turnConfig = ConnectionManager.getInstance().getStunTurnAddress();
        if (turnConfig == null || turnConfig.isEmpty()) {
            return iceServers;
        }
        try {
            JSONObject config = new JSONObject(turnConfig);
            String username = config.optString("username", "");
            String password = config.optString("password", "");
            JSONArray uris = config.optJSONArray("uris");
            for (int i = 0; uris != null && i < uris.length(); i++) {
                iceServers.add(new PeerConnection.IceServer(uris.getString(i), username, password));
            }
        } catch (Exception e) {
            Logger.error("Unreadable turn configuration: " + turnConfig);
        }
        return iceServers;
    }
}
