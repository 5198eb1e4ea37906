/*
 * Keeps one WebSocket connection to the URI it is given and carries JSON-wrapped messages over it.
 * connetWebSocket replaces any existing client, and the client's listener drives the shared
 * connectionState field: a successful connect starts a keep-alive thread, and a drop or error
 * raises CONNECTION_LOST or CONNECTION_FAILED depending on whether the socket had been connected.
 * The static send helpers wrap a payload with the current user id and room session from
 * ConnectionManager and pass it to the singleton's client. Incoming text is cut at a line reading
 * ZEBRA and routed to ObrinexStateHandler.
 */
package com.obrinex.sdk.core;

import android.util.Pair;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.websocket.WebSocketClient;

import java.net.URI;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WSConnectionManager {

	public enum CONNECTION_STATE {
		NOT_CONNECTED, CONNECTING, CONNECTED, FAILED, DISCONNECTED
	}

	/**
	 * Published through double-checked locking; volatile makes the fully built instance visible to
	 * other threads.
	 */
	private static volatile WSConnectionManager instance = null;
	/**
	 * Header list passed with every client created by connetWebSocket.
	 */
	private static List<Pair<String, String>> headers = Collections.singletonList(new Pair<String, String>("Cookie", "session=blackboard"));

	private WebSocketClient webSocketClient = null;
	/**
	 * Volatile because the listener callbacks and the keep-alive thread read and write it from
	 * threads other than the caller's.
	 */
	private volatile CONNECTION_STATE connectionState = CONNECTION_STATE.NOT_CONNECTED;

	private WSConnectionManager() {

	}

	public static WSConnectionManager getInstance() {
		if (instance == null) {
			synchronized (WSConnectionManager.class) {
				if (instance == null)
					instance = new WSConnectionManager();
			}
		}
		return instance;
	}

	private WebSocketClient getWebSocketClient() {
		return webSocketClient;
	}

	/**
	 * The argument is parsed as the WebSocket URI; URI.create throws IllegalArgumentException on
	 * malformed text after any old client has already been torn down.
	 */
	public void connetWebSocket(final String socketSession) {

		Logger.info("WSConnectionManager: connetWebSocket : url = " + socketSession + " : " + webSocketClient);
		if (webSocketClient != null) {
			// NOT_CONNECTED is set before tearing down the old client, so any callback it raises
			// matches neither CONNECTED nor CONNECTING and dispatches no event for the replaced
			// socket.
			connectionState = CONNECTION_STATE.NOT_CONNECTED;
			webSocketClient.disconnect();
			webSocketClient = null;
		}
		// Must be CONNECTING before connect(), so a failure during the handshake is reported as
		// CONNECTION_FAILED rather than CONNECTION_LOST.
		connectionState = CONNECTION_STATE.CONNECTING;
		webSocketClient = new WebSocketClient(URI.create(socketSession), new WebSocketClient.Listener() {
			@Override
			public void onConnect() {
				Logger.info("WSConnectionManager: onConnect");
				connectionState = CONNECTION_STATE.CONNECTED;
				// The keep-alive loop runs only while the state stays CONNECTED, so it has to
				// start after the state change above.
				startTTLTime();
			}

			@Override
			public void onMessage(String message) {
				Logger.info("WSConnectionManager: onMessage : \n" + message);

				handleWebSocketMessage(message);
			}

			@Override
			public void onMessage(byte[] data) {
				// Binary frames are only logged; nothing is dispatched for them.
				Logger.info("WSConnectionManager: onMessage : " + Arrays.toString(data));
			}

			@Override
			public void onDisconnect(ObrinexSDKConstants.ConnectionLostReason reason, String message) {
				Logger.info("WSConnectionManager: onDisconnect : " + reason + " : reason = " + message);
				// The event follows the state before the drop: CONNECTED gives CONNECTION_LOST,
				// CONNECTING gives CONNECTION_FAILED, and NOT_CONNECTED from a deliberate teardown
				// gives nothing; telemetry goes out in the first two cases only.
				if (connectionState == CONNECTION_STATE.CONNECTED) {
					EventManager.dispatchEvent("CONNECTION_LOST", reason.name(), ConnectionManager.getCurrentContext());
					CallManager.getInstance().sendTelemetryDisconnectZebra("WS_DISCONNECT");
				} else if (connectionState == CONNECTION_STATE.CONNECTING) {
					EventManager.dispatchEvent("CONNECTION_FAILED", reason.name(), ConnectionManager.getCurrentContext());
					CallManager.getInstance().sendTelemetryDisconnectZebra("WS_DISCONNECT");
				}
				connectionState = CONNECTION_STATE.DISCONNECTED;
			}

			@Override
			public void onError(ObrinexSDKConstants.ConnectionLostReason reason, String message) {
				Logger.info("WSConnectionManager: onError : " + reason + " : connectionState = " + connectionState + " : " + this);
				if (connectionState == CONNECTION_STATE.CONNECTED) {
					EventManager.dispatchEvent("CONNECTION_LOST", reason.name(), ConnectionManager.getCurrentContext());
					CallManager.getInstance().sendTelemetryDisconnectZebra("WS_DISCONNECT");
				} else if (connectionState == CONNECTION_STATE.CONNECTING) {
					EventManager.dispatchEvent("CONNECTION_FAILED", reason.name(), ConnectionManager.getCurrentContext());
					CallManager.getInstance().sendTelemetryDisconnectZebra("WS_DISCONNECT");
				}
				// Unlike onDisconnect, an error leaves the state FAILED rather than DISCONNECTED.
				connectionState = CONNECTION_STATE.FAILED;
			}
		},headers);
		webSocketClient.connect();
	}

	public void disconnectWebSocket() {
		// Only a live or pending socket is closed; setting NOT_CONNECTED first keeps the listener
		// from reporting the closure and stops the keep-alive loop at its next check.
		if (webSocketClient != null && (connectionState == CONNECTION_STATE.CONNECTED || connectionState == CONNECTION_STATE.CONNECTING)) {
			try {
				connectionState = CONNECTION_STATE.NOT_CONNECTED;

				webSocketClient.disconnect();
				webSocketClient = null;
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}

	public void startTTLTime() {
		new Thread(new Runnable() {
			public void run() {
				// The state is rechecked once per pass, after a 15-second sleep, so the loop can
				// outlive the connection by up to one interval; exceptions are logged and the loop
				// goes on.
				while (connectionState == CONNECTION_STATE.CONNECTED) {
					try {
						JSONObject obj = new JSONObject();
						try {
							obj.put("type", "TTL");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						webSocketClient.send(obj.toString());
						Thread.sleep(15 * 1000);
					} catch (Exception e) {
						Logger.error("Error in sending TTL: its fine.", e);
					}
				}
			};
		}).start();
	}

	/**
	 * Failures are logged and swallowed, so callers get no sign that a message was dropped.
	 */
	private void sendMessage(String message) {
		try {
			if (getWebSocketClient() != null) {
				getWebSocketClient().send(message);
			} else {
				Logger.debug("sendMessage : Websocket client is null: " + getWebSocketClient() + " : " + connectionState);
			}
		} catch (IllegalStateException wsne) {
			Logger.error("Socket not connected.." + wsne.getMessage());
		} catch (Exception e) {
			Logger.error("Socket not connected." + e.getMessage());
		}

	}

	public static void sendZebraToWS(Zebra zeb) {
		sendZebraToWS(zeb.toString());
	}

	public static void sendZebraToWS(String contents) {

		sendZebraToWS("zsMessage", "zebra", contents);

	}

	/**
	 * Builds an object with type, command, contents, userId and roomSession; for example
	 * sendZebraToWS(zeb) sends type zsMessage, command zebra and the zebra's XML as contents.
	 */
	public static void sendZebraToWS(String type, String command, String contents) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("type", type);
			obj.put("command", command);
			obj.put("contents", contents);
			obj.put("userId", ConnectionManager.getInstance().getUserId());
			obj.put("roomSession", ConnectionManager.getInstance().getRoomSession());
			getInstance().sendMessage(obj.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sendVADZebraToSaturn(String contents) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("type", "sendMessageToMCU");
			obj.put("command", "zebra");
			obj.put("contents", contents);
			// Here the user id is sent as a JSON number; a non-numeric id throws
			// NumberFormatException, which the JSONException handler below does not catch.
			obj.put("userId", Integer.parseInt(ConnectionManager.getInstance().getUserId()));
			obj.put("roomSession", ConnectionManager.getInstance().getRoomSession());
			getInstance().sendMessage(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void sendZebraToMCU(String params) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("type", "sendMessageToMCU");
			// Unlike sendParamsToMCU, the payload goes under params as a plain string, with no
			// command field.
			obj.put("params", params);
			obj.put("userId", ConnectionManager.getInstance().getUserId());
			obj.put("roomSession", ConnectionManager.getInstance().getRoomSession());
			getInstance().sendMessage(obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void sendParamsToMCU(JSONObject mcuParams) {

		JSONObject obj = new JSONObject();
		try {
			obj.put("type", "sendMessageToMCU");
			// The object is nested as-is under mcuParams rather than turned into a string first.
			obj.put("mcuParams", mcuParams);
			obj.put("userId", ConnectionManager.getInstance().getUserId());
			obj.put("roomSession", ConnectionManager.getInstance().getRoomSession());
			getInstance().sendMessage(obj.toString());
		} catch (JSONException e) {
			Logger.error(e);
		}

	}

	private static void handleWebSocketMessage(String messages) {
		// Messages arriving while the call is ending are dropped before any parsing.
		if (CallManager.getInstance().getCallState() == ObrinexSDKConstants.CallState.TERMINATING || CallManager.getInstance().getCallState() == ObrinexSDKConstants.CallState.TERMINATED) {
			Logger.debug("Not handling WS Message because the call state is TERMINATING or TERMINATED");
			return;
		}

		if (messages != null) {
			messages = messages.trim();
			if ("".equals(messages)) {
				return;
			}
			String[] responseLines = messages.split("\n");
			Logger.debug("responseLines = " + responseLines.length);
			// getBodyAfterZebraMarker returns an empty string, not null, when nothing follows the
			// marker.
			String contents = getBodyAfterZebraMarker(responseLines);

			if (contents != null && contents.contains("HTTP_MESSAGE")) {
				ObrinexStateHandler.getInstance().handleHttpMessages(contents);
			} else {
				// Everything else is queued with the first line as its key and the text below the
				// marker as its body.
				ObrinexStateHandler.getInstance().queueHttpZebra(responseLines[0], contents);
			}

		}
	}

	/**
	 * Joins the lines after the marker with newlines. For HDR, ZEBRA, <a/>, <b/> the marker is 1
	 * and the result is "<a/>\n<b/>"; a marker on the last line gives ""; with no marker the index
	 * is -1, so every line is joined, including the first.
	 */
	private static String getBodyAfterZebraMarker(String[] responseLines) {
		int zebraMarkerLine = findZebraMarkerIndex(responseLines);
		String zebra = "";
		StringBuilder sb = new StringBuilder("");
		if (responseLines.length > zebraMarkerLine) {

			// loop through responseLines after zebraMarkerLine and build a
			// string
			for (int i = (zebraMarkerLine + 1); i < responseLines.length; i++) {
				// A separator goes before every copied line except the first, so no trailing
				// newline is added.
				if (i != zebraMarkerLine + 1)
					sb.append("\n");
				sb.append(responseLines[i]);
			}

			zebra = sb.toString();
		}
		return zebra;
	}

	/**
	 * Returns the first line whose trimmed text is exactly ZEBRA, matched case-sensitively, or -1
	 * when none matches.
	 */
	private static int findZebraMarkerIndex(String[] responseLines) {
		// loop through responseLines and check for zebra
		for (int i = 0; i < responseLines.length; i++) {
			String prevResponseLine = responseLines[i];

			if ((prevResponseLine != null) && (prevResponseLine.trim().equals("ZEBRA"))) {
				return i;
			}
		}
		return -1;
	}

}
