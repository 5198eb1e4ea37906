/*
 * Production side of HttpURLConnectionAdapter: each method passes straight to the one
 * HttpURLConnection held for the object's life, and each stream getter wraps the stream it gets in
 * a stream adapter, so callers only ever see adapter types. Call order follows HttpURLConnection
 * itself: the method, request properties, doOutput and fixed-length mode go in before connect or a
 * stream getter opens the connection, and the response getters come after.
 */
package com.dalrarel.classroom.adapters.impl;

import com.dalrarel.classroom.adapters.HttpURLConnectionAdapter;
import com.dalrarel.classroom.adapters.InputStreamAdapter;
import com.dalrarel.classroom.adapters.OutputStreamAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

/**
 * Passes every call to the wrapped HttpURLConnection; the streams it hands out are wrapped too.
 */
public class HttpURLConnectionAdapterImpl implements HttpURLConnectionAdapter {

    /**
     * Every call goes to this connection; the constructor does not check it, so a null only fails,
     * with NullPointerException, on the first call.
     */
    private final HttpURLConnection connection;

    public HttpURLConnectionAdapterImpl(HttpURLConnection connection) {
        this.connection = connection;
    }

    @Override public void setRequestMethod(String method) throws ProtocolException {
        connection.setRequestMethod(method);
    }

    @Override public void setAllowUserInteraction(boolean allow) {
        connection.setAllowUserInteraction(allow);
    }

    @Override public void setInstanceFollowRedirects(boolean follow) {
        connection.setInstanceFollowRedirects(follow);
    }

    @Override public void addRequestProperty(String key, String value) {
        connection.addRequestProperty(key, value);
    }

    @Override public void setDoOutput(boolean doOutput) {
        connection.setDoOutput(doOutput);
    }

    @Override public void setFixedLengthStreamingMode(int contentLength) {
        // HttpURLConnection then expects exactly contentLength bytes on the output stream, and
        // getOutputStream needs setDoOutput(true) first.
        connection.setFixedLengthStreamingMode(contentLength);
    }

    @Override public OutputStreamAdapter getOutputStream() throws IOException {
        // A new wrapper is made on each call, around whatever stream the connection returns.
        return new OutputStreamAdapterImpl(connection.getOutputStream());
    }

    @Override public void connect() throws IOException {
        connection.connect();
    }

    @Override public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override public String getResponseMessage() throws IOException {
        return connection.getResponseMessage();
    }

    @Override public URL getURL() {
        return connection.getURL();
    }

    /** Null when the server sent no error body, as HttpURLConnection.getErrorStream. */
    @Override public InputStreamAdapter getErrorStream() {
        InputStream errorStream = connection.getErrorStream();
        return errorStream == null ? null : new InputStreamAdapterImpl(errorStream);
    }

    @Override public String getContentType() {
        return connection.getContentType();
    }

    @Override public int getContentLength() {
        // HttpURLConnection returns -1 here when the length is not known.
        return connection.getContentLength();
    }

    @Override public InputStreamAdapter getInputStream() throws IOException {
        // For an error status HttpURLConnection throws IOException here, and the body is read from
        // getErrorStream instead.
        return new InputStreamAdapterImpl(connection.getInputStream());
    }

    @Override public void disconnect() {
        connection.disconnect();
    }
}
