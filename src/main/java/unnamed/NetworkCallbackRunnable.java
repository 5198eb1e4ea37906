/*
 * Holds the outcome of one request (URL, status code, error, body and headers). When run, it hands
 * them all to the callback's log method, on whatever thread runs it.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import java.io.IOException;
import java.util.Map;

public final class NetworkCallbackRunnable implements Runnable {
    public final LogSink callback;
    public final int statusCode;
    public final Throwable error;
    public final byte[] responseBody;
    public final Map headers;
    public final String url;

    public NetworkCallbackRunnable(String url, LogSink callback, int statusCode, IOException error, byte[] responseBody, Map headers) {
        // A null callback is rejected here with NullPointerException rather than later in run. The
        // other fields may be null.
        Preconditions.checkNotNull(callback);
        this.callback = callback;
        this.statusCode = statusCode;
        this.error = error;
        this.responseBody = responseBody;
        this.url = url;
        this.headers = headers;
    }

    @Override
    public final void run() {
        this.callback.log(this.url, this.statusCode, this.error, this.responseBody, this.headers);
    }
}
