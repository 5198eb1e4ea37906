/*
 * Wraps one OkHttp web socket per instance, with a single OkHttp client shared by all instances,
 * and turns OkHttp's callbacks into Listener calls. connect opens the socket with any extra
 * headers, send needs an open socket, and disconnect closes the socket and clears it at once so
 * connect can open a new one. The webSocket field is shared between the caller and OkHttp's own
 * callback threads, hence volatile.
 */
package com.obrinex.sdk.websocket;

import android.util.Pair;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;

import java.net.URI;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * The session's web socket (OkHttp underneath). The listener hears the connect, each text or
 * binary message, and the end: a close, with the reason the server named when it names a
 * ConnectionLostReason (KICKED, ...), or an error.
 */
public class WebSocketClient {

    public interface Listener {
        void onConnect();

        void onMessage(String message);

        void onMessage(byte[] data);

        void onDisconnect(ObrinexSDKConstants.ConnectionLostReason reason, String message);

        void onError(ObrinexSDKConstants.ConnectionLostReason reason, String message);
    }

    /**
     * The close code used both for closes started here and for answering a close from the server.
     */
    private static final int NORMAL_CLOSURE = 1000;
    private static OkHttpClient httpClient;

    private final URI uri;
    private final Listener listener;
    private final List<Pair<String, String>> extraHeaders;
    private volatile WebSocket webSocket;

    public WebSocketClient(URI uri, Listener listener, List<Pair<String, String>> extraHeaders) {
        this.uri = uri;
        this.listener = listener;
        this.extraHeaders = extraHeaders;
    }

    /**
     * Made on first use and reused, so every instance shares one OkHttp connection pool and
     * dispatcher.
     */
    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    public void connect() {
        // Does nothing while a socket is held, even one still opening. A new connection is
        // possible only after disconnect, a close or a failure has cleared the field.
        if (webSocket != null) {
            return;
        }
        Request.Builder request = new Request.Builder().url(uri.toString());
        if (extraHeaders != null) {
            for (Pair<String, String> header : extraHeaders) {
                request.addHeader(header.first, header.second);
            }
        }
        webSocket = getHttpClient().newWebSocket(request.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket socket, Response response) {
                listener.onConnect();
            }

            @Override
            public void onMessage(WebSocket socket, String text) {
                listener.onMessage(text);
            }

            @Override
            public void onMessage(WebSocket socket, ByteString bytes) {
                listener.onMessage(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket socket, int code, String reason) {
                // Answers the server's close handshake; onClosed follows once it completes.
                socket.close(NORMAL_CLOSURE, null);
            }

            @Override
            public void onClosed(WebSocket socket, int code, String reason) {
                // Clears the field only if it still holds this socket, so a socket already dropped
                // by disconnect cannot clear a newer one opened since. The listener still hears
                // that old socket's end.
                if (webSocket == socket) {
                    webSocket = null;
                }
                listener.onDisconnect(toReason(reason, ObrinexSDKConstants.ConnectionLostReason.CONNECTION_CLOSED), reason);
            }

            @Override
            public void onFailure(WebSocket socket, Throwable t, Response response) {
                if (webSocket == socket) {
                    webSocket = null;
                }
                // A failure that has no message is passed on as the text "null".
                listener.onError(ObrinexSDKConstants.ConnectionLostReason.CONNECTION_ERROR, String.valueOf(t.getMessage()));
            }
        });
    }

    public void disconnect() {
        if (webSocket != null) {
            webSocket.close(NORMAL_CLOSURE, null);
            webSocket = null;
        }
    }

    /** @throws IllegalStateException when not connected */
    public void send(String message) {
        if (webSocket == null) {
            throw new IllegalStateException("Not connected");
        }
        webSocket.send(message);
    }

    /**
     * Matches the close reason exactly, case included, against the enum's names. For example,
     * "KICKED" gives KICKED, while "kicked", an empty reason or null give the fallback.
     */
    private static ObrinexSDKConstants.ConnectionLostReason toReason(String reason,
                                                                     ObrinexSDKConstants.ConnectionLostReason fallback) {
        if (reason != null) {
            for (ObrinexSDKConstants.ConnectionLostReason value : ObrinexSDKConstants.ConnectionLostReason.values()) {
                if (value.name().equals(reason)) {
                    return value;
                }
            }
        }
        return fallback;
    }
}
