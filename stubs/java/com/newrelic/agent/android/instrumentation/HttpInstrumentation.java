// Stand-in for New Relic's HttpInstrumentation, which no served android-agent version (5.28.1 and later) still has: only what the app calls.
package com.newrelic.agent.android.instrumentation;

import java.net.HttpURLConnection;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

/** Wraps HTTP(S) connections in the agent's monitoring extensions; other connections pass as they are. */
public final class HttpInstrumentation {
    private HttpInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        if (connection instanceof HttpsURLConnection) {
            return new HttpsURLConnectionExtension((HttpsURLConnection) connection);
        }
        if (connection instanceof HttpURLConnection) {
            return new HttpURLConnectionExtension((HttpURLConnection) connection);
        }
        return connection;
    }
}
