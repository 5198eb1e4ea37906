/*
 * Provides one process-wide Apache HttpClient and helpers around it. createHttpClient builds a
 * client with 40-second connect and read timeouts, a pool of at most 10 connections, its own HTTPS
 * socket factory, a keep-alive strategy, a redirect recorder and a retry handler, and the result
 * is held in the volatile static mHttpClient. doRequest and makeGetCall send requests through that
 * client after clearing the recorded redirect, and getLastRedirect then reads back the redirect
 * followed on the calling thread. resetAllConnections swaps in a fresh client on a background
 * task, hands it the old cookie store, and shuts down the old client's connections.
 */
package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHeaderElementIterator;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public class DataCallUtil {
    /**
     * Sent as the User-Agent header by doRequest on each request.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 0.5; en-us) AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3";
    /**
     * Milliseconds; createHttpClient uses it for both the connect timeout and the socket read
     * timeout, so a stalled call can wait up to 40 seconds in each phase.
     */
    public static final int REQUEST_TIMEOUT = 40000;

    /**
     * Determines the connectivity state of the device.
     * @return true if connected and false if not connected.
     */
    public static boolean isConnectionAvailable(Context context) {
        boolean connected = false;

        ConnectivityManager connMgr =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, and the method then
        // returns false; otherwise it reports whether that network is connected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null) {
            connected = networkInfo.isConnected();
        }
        return connected;
    }

    public static HttpResponse makeGetCall(String url, HttpHost host) throws URISyntaxException, IOException {
        // The URI constructor throws URISyntaxException on a malformed url; when host is null the
        // url must be absolute, because the client then takes the target from the request itself.
        final HttpGet httpGet = new HttpGet(new URI(url));

        final HttpResponse response = doRequest(host, httpGet);
        return response;
    }

    public static HttpResponse doRequest(HttpHost host, HttpRequest request) throws IOException {
        // addHeader appends rather than replaces, so passing the same request object twice sends
        // these headers twice.
        request.addHeader(new BasicHeader("Connection", "keep-alive"));
        request.addHeader(new BasicHeader("User-Agent", USER_AGENT));

        // The volatile field is read once, so the redirect clear and the execute below use the
        // same client even if ResetAllConnectionsTask swaps mHttpClient meanwhile; the cast relies
        // on the handler installed by createHttpClient.
        DefaultHttpClient client = mHttpClient;
        ((LastRedirectHandler) client.getRedirectHandler()).clearLastRedirect();

        // Without a host the request is cast to HttpGet, so callers passing any other request type
        // must supply a host.
        if (host != null) {
            return client.execute(host, request);
        }

        return client.execute((HttpGet) request);
    }

    public static String getLastRedirect() {
        // The handler keeps redirects per thread, so this only sees a redirect followed by a
        // request on the calling thread since that thread's last doRequest; null means none was
        // followed, and a client reset in between also yields null.
        URI fial = ((LastRedirectHandler) mHttpClient.getRedirectHandler()).getLastRedirect2();
        if (fial == null) {
            return null;
        }
        return fial.toString();
    }

    public static InputStream getStreamFromResponse(HttpResponse response) throws IOException {
        // Precondition: the response has an entity. The pooled connection stays leased until the
        // returned stream is fully read or closed, and the pool holds only 10.
        final HttpEntity entity = response.getEntity();
        InputStream in = entity.getContent();
        return in;
    }

    /**
     * The constructor sets only context, target, host id and version, so getHost and getUriStr
     * return null unless mHost and mUriStr are assigned directly.
     */
    public static class AssembleUrl {

        public String mTarget;
        public int mTargetHost;
        public Integer mVersion;
        public Context mContext;
        public HttpHost mHost;
        public String mUriStr;

        public AssembleUrl(Context context, String uri, int host, Integer api) {
            mContext = context;
            mTarget = uri;
            mTargetHost = host;
            mVersion = api;
        }

        public HttpHost getHost() {
            return mHost;
        }

        public String getUriStr() {
            return mUriStr;
        }
    }

    public static class TrustAllSocketFactory extends SSLSocketFactory {
        public SSLContext sslContext;

        public TrustAllSocketFactory(KeyStore truststore)
                throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException,
                UnrecoverableKeyException {
            // The empty trust store goes to the superclass, but socket creation below uses the
            // separate TLS context built here; init with three nulls installs the platform default
            // key managers, trust managers and random source.
            super(truststore);

            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
                throws IOException {
            // Layers TLS over an already-connected socket, then checks the server certificate
            // against host with the factory's hostname verifier, which throws an IOException on a
            // mismatch before the socket is returned.
            SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory()
                    .createSocket(socket, host, port, autoClose);
            getHostnameVerifier().verify(host, sslSocket);
            return sslSocket;
        }

        @Override
        public Socket createSocket() throws IOException {
            // Returns an unconnected socket from the same TLS context for the connection manager
            // to connect later.
            return sslContext.getSocketFactory().createSocket();
        }
    }

    public static SSLSocketFactory createSslSocketFactory() {
        KeyStore trustStore = null;
        try {
            trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        try {
            // load(null, null) initialises an empty key store. Failures in this method are
            // printed, not rethrown.
            trustStore.load(null, null);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        SSLSocketFactory sf = null;
        try {
            sf = new TrustAllSocketFactory(trustStore);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        }
        // This verifier is the one that createSocket(Socket, String, int, boolean) applies to each
        // layered connection.
        sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        return sf;
    }

    /**
     * Built during class initialisation; volatile so that a client swapped in by
     * ResetAllConnectionsTask on a background thread is seen by threads calling doRequest.
     */
    public static volatile DefaultHttpClient mHttpClient = createHttpClient();

    public static DefaultHttpClient createHttpClient() {
        final HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, REQUEST_TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, REQUEST_TIMEOUT);
        // Caps the pool shared by all calling threads at 10 connections.
        ConnManagerParams.setMaxTotalConnections(params, 10);

        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        final SSLSocketFactory sf = createSslSocketFactory();

        // Register standard protocols.
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", sf, 443));

        // The thread-safe manager lets the single static client serve requests from several
        // threads at once.
        final ClientConnectionManager manager = new ThreadSafeClientConnManager(params,
                                                                                schemeRegistry);

        final DefaultHttpClient client = new DefaultHttpClient(manager, params);
        setKeepAliveStrategy(client);
        // doRequest and getLastRedirect cast the redirect handler to LastRedirectHandler, so this
        // handler must stay installed.
        client.setRedirectHandler(new LastRedirectHandler());
        // Turns off Expect: 100-continue, so request bodies are sent without waiting for an
        // interim response.
        HttpProtocolParams.setUseExpectContinue(client.getParams(), false);
        client.setHttpRequestRetryHandler(new HttpRequestRetryHandler() {
            @Override
            public boolean retryRequest(IOException e, int i, HttpContext httpContext) {
                boolean retry = false;
                if (i < 5) {
                    retry = true;
                }

                return retry;
            }
        });

        return client;
    }

    public static DefaultHttpClient newHttpClient() {
        // Builds an independent client with the same settings; it is not stored in mHttpClient.
        return createHttpClient();
    }

    public static void resetAllConnections() {
        Logr.info("Resetting all connections");
        // AsyncTask requires execute on the main thread, while the swap itself runs off it.
        new ResetAllConnectionsTask().execute();
    }

    public static class ResetAllConnectionsTask extends AsyncTask<Void, Object, Object> {
        @Override
        public Object doInBackground(Void... params) {
            // save cookies
            DefaultHttpClient oldClient = mHttpClient;
            // The old client's cookie store is given to the new client, so cookies gathered before
            // the reset stay available.
            CookieStore cookies = oldClient.getCookieStore();

            DefaultHttpClient newClient = newHttpClient();
            // restore cookies
            newClient.setCookieStore(cookies);
            // The new client is published before the old manager is shut down, so requests started
            // after this assignment use the new pool.
            mHttpClient = newClient;

            // reset the connection
            oldClient.getConnectionManager().closeExpiredConnections();
            // A 1 ms idle threshold closes practically every idle connection before the manager is
            // shut down.
            oldClient.getConnectionManager().closeIdleConnections(1, TimeUnit.MILLISECONDS);
            oldClient.getConnectionManager().shutdown();

            return null;
        }

    }

    public static void setKeepAliveStrategy(DefaultHttpClient client) {
        // The default strategy has an empty host name and a zero timeout, so it falls back to 30
        // seconds unless the server sends a Keep-Alive timeout.
        setKeepAliveStrategy(client, new KeepAliveStrategy());
    }

    public static void setKeepAliveStrategy(DefaultHttpClient client, String hostName,
            int keepAliveSeconds) {
        setKeepAliveStrategy(client, new KeepAliveStrategy(hostName, keepAliveSeconds));
    }

    public static void setKeepAliveStrategy(DefaultHttpClient client,
            KeepAliveStrategy keepAliveStrategy) {
        client.setKeepAliveStrategy(keepAliveStrategy);
    }

    public static class LastRedirectHandler extends DefaultRedirectHandler {

        /**
         * mLastRedirect is shared by all threads and overwritten by whichever request redirected
         * last; mThreadLastRedirect keeps each thread's own value, and getLastRedirect2 returns
         * that one.
         */
        public URI mLastRedirect;

        private final ThreadLocal<URI> mThreadLastRedirect = new ThreadLocal<URI>();

        public void clearLastRedirect() {
            mLastRedirect = null;
            mThreadLastRedirect.remove();
        }

        public URI getLastRedirect2() {
            return mThreadLastRedirect.get();
        }

        @Override
        public URI getLocationURI(HttpResponse response, HttpContext context) throws org.apache.http.ProtocolException {
            // Called for each redirect hop, so after a chain A to B to C the stored URI is C.
            URI location = super.getLocationURI(response, context);
            mLastRedirect = location;
            mThreadLastRedirect.set(location);

            return location;
        }
    }

    public static class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
        /**
         * Seconds, applied only when the target host matches hostName.
         */
        public int timeoutSeconds;
        public String hostName = "";

        public KeepAliveStrategy() {
        }

        public KeepAliveStrategy(String hostName2, int keepAliveSeconds) {
            hostName = hostName2;
            timeoutSeconds = keepAliveSeconds;
        }

        @Override
        public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
            // Honor 'keep-alive' header
            HeaderElementIterator it = new BasicHeaderElementIterator(response.headerIterator(
                    HTTP.CONN_KEEP_ALIVE));
            while (it.hasNext()) {
                HeaderElement el = it.nextElement();
                String param = el.getName();
                String value = el.getValue();
                if (value != null && param.equalsIgnoreCase("timeout")) {
                    try {
                        // Header values are seconds and the result is milliseconds: timeout=5
                        // returns 5000. A non-numeric value is logged and the loop moves on to the
                        // next element.
                        long keepAliveSeconds = Long.parseLong(value) * 1000;
                        Logr.debug("Got keepAliveSeconds <" + keepAliveSeconds + ">");

                        return keepAliveSeconds;
                    } catch (NumberFormatException e) {
                        Logr.warn("Got garbage for Keep-Alive header");
                    }
                }
            }

            // Without a usable header, a target host equal to hostName, ignoring case, gets
            // timeoutSeconds in milliseconds (15 gives 15000); any other host gets 30000 ms.
            HttpHost host = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
            if (hostName.equalsIgnoreCase(host.getHostName())) {
                return timeoutSeconds * 1000;
            }
            return 30000;
        }
    }
}
