package com.dalrarel.classroom.adapters;

import java.io.IOException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * The HttpURLConnection calls HTTPClientImpl makes, behind an interface, so a test can hand it a
 * connection that does not touch the network.
 */
public interface HttpURLConnectionAdapter {

    void setRequestMethod(String method) throws ProtocolException;

    void setAllowUserInteraction(boolean allow);

    void setInstanceFollowRedirects(boolean follow);

    void addRequestProperty(String key, String value);

    void setDoOutput(boolean doOutput);

    void setFixedLengthStreamingMode(int contentLength);

    OutputStreamAdapter getOutputStream() throws IOException;

    void connect() throws IOException;

    int getResponseCode() throws IOException;

    String getResponseMessage() throws IOException;

    URL getURL();

    InputStreamAdapter getErrorStream();

    String getContentType();

    int getContentLength();

    InputStreamAdapter getInputStream() throws IOException;

    void disconnect();
}
