/*
 * Holds one process-wide Apache HttpClient in a volatile static field, built when the class loads,
 * and wraps the requests made through it. doRequest and makeGetCall add headers, clear the
 * redirect record and execute on the current client; getLastRedirect then reads the URI kept by
 * the shared redirect handler. resetAllConnections builds a replacement client on a background
 * thread, carries the cookie store over and shuts the old client down. Keep-alive time comes from
 * the server's Keep-Alive header, or otherwise from a per-host or fixed default.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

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

import org.apache.http.HeaderElement;
import org.apache.http.HeaderElementIterator;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.ProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpGet;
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
   * Replaced as a whole by ResetAllConnectionsTask. It is volatile so that threads calling
   * doRequest see the new client once it is stored.
   */
  public static volatile DefaultHttpClient mHttpClient;
  public static final String USER_AGENT = "Mozilla/5.0 (Linux; U; Android 0.5; en-us) "
      + "AppleWebKit/522+ (KHTML, like Gecko) Safari/419.3";

  /**
   * Milliseconds, used for both the connect timeout and the socket read timeout.
   */
  public final static int REQUEST_TIMEOUT = 40000;

  public static SSLSocketFactory createSSLSocketFactory() {
    KeyStore trusted = null;
    try {
      trusted = KeyStore.getInstance(KeyStore.getDefaultType());
    } catch (KeyStoreException e) {
      e.printStackTrace();
    }

    try {
      // Loading with a null stream gives an empty key store.
      trusted.load(null, null);
    } catch (IOException e) {
      e.printStackTrace();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (CertificateException e) {
      e.printStackTrace();
    }

    SSLSocketFactory sf = null;
    try {
      sf = new SSLSocketFactoryEx(trusted);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (KeyManagementException e) {
      e.printStackTrace();
    } catch (KeyStoreException e) {
      e.printStackTrace();
    } catch (UnrecoverableKeyException e) {
      e.printStackTrace();
    }

    sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
    return sf;
  }

  public static class SSLSocketFactoryEx extends SSLSocketFactory {

    public SSLContext sslContext = SSLContext.getInstance("TLS");

    public SSLSocketFactoryEx(KeyStore truststore)
        throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
      super(truststore);

      // Null trust managers select the platform's default certificate validation
      sslContext.init(null, null, null);
    }

    /**
     * Both socket methods take their sockets from sslContext's factory, so the TLS setup comes
     * from that context and not from the key store passed to the superclass.
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean
        autoClose) throws IOException {
      return sslContext.getSocketFactory().createSocket(
          socket, host, port, autoClose);
    }

    @Override
    public Socket createSocket() throws IOException {
      return sslContext.getSocketFactory().createSocket();
    }
  }

  public static HttpResponse doRequest(HttpHost host, HttpRequest request) throws IOException {
    // The headers are added to the caller's request object, so sending the same request twice adds
    // them twice.
    request.addHeader(new BasicHeader("Connection", "keep-alive"));
    request.addHeader(new BasicHeader("User-Agent", USER_AGENT));

    DefaultHttpClient client = mHttpClient;
    RedirectAwareRedirectHandler redirectHandler =
        (RedirectAwareRedirectHandler) client.getRedirectHandler();
    // Cleared before each call so that getLastRedirect does not report a redirect left over from
    // an earlier request.
    redirectHandler.clearLastRedirect();

    // Without a host the request is cast to HttpGet, so it must be one. makeGetCall always passes
    // an HttpGet.
    if (host != null) {
      return client.execute(host, request);
    } else {
      return client.execute((HttpGet) request);
    }
  }

  public static String getLastRedirect() {
    RedirectAwareRedirectHandler redirectHandler =
        (RedirectAwareRedirectHandler) mHttpClient.getRedirectHandler();
    URI lastRedirect = redirectHandler.getRedirectUri();
    // Null when no redirect has been recorded since the last clear.
    return (lastRedirect == null) ? null : lastRedirect.toString();
  }

  public static InputStream getStreamFromResponse(HttpResponse response) throws IOException {
    return response.getEntity().getContent();
  }

  public static boolean isConnectionAvailable(Context context) {
    boolean result = false;
    ConnectivityManager cm = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
    // False when there is no active network or the active network is not connected.
    if (networkInfo != null && networkInfo.isConnected()) {
      result = true;
    }
    return result;
  }

  static public class AssembleUrl {
    public String mUriStr;
    public String mTarget;
    public Context mContext;
    public HttpHost mHost;
    public int mTargetHost;
    public Integer mVersion;

    public AssembleUrl(Context context, String target,
                int targetHost, Integer version) {
      mContext = context;
      mTarget = target;
      mTargetHost = targetHost;
      mVersion = version;
    }

    public HttpHost getHost() {
      return mHost;
    }

    public String getUriStr() {
      return mUriStr;
    }
  }


  public static HttpResponse makeGetCall(String url, HttpHost host) throws URISyntaxException, IOException {
    // The string must parse as a URI, or URISyntaxException is thrown before anything is sent.
    return doRequest(host, new HttpGet(new URI(url)));
  }

  public static void resetAllConnections() {
    Logr.info("Resetting all connections");
    // Returns at once; the client swap happens on an AsyncTask background thread.
    new ResetAllConnectionsTask().execute();
  }

  public static void setKeepAliveStrategy(DefaultHttpClient httpClient) {
    setKeepAliveStrategy(httpClient, new MyConnectionKeepAliveStrategy());
  }

  public static DefaultHttpClient staticCreateHttpClient() {
    HttpParams httpParams = new BasicHttpParams();

    HttpConnectionParams.setConnectionTimeout(httpParams, REQUEST_TIMEOUT);
    HttpConnectionParams.setSoTimeout(httpParams, REQUEST_TIMEOUT);
    // Allows at most 10 pooled connections in total, across all hosts.
    ConnManagerParams.setMaxTotalConnections(httpParams, 10);
    HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

    SSLSocketFactory sf = createSSLSocketFactory();

    SchemeRegistry schemeRegistry = new SchemeRegistry();
    schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
    schemeRegistry.register(new Scheme("https", sf, 443));

    // The thread-safe manager lets the single shared client serve requests from several threads.
    ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
    DefaultHttpClient result = new DefaultHttpClient(cm, httpParams);

    setKeepAliveStrategy(result);

    result.setRedirectHandler(new RedirectAwareRedirectHandler());

    // Expect: 100-continue is switched off, so request bodies are sent without waiting for an
    // interim response.
    HttpProtocolParams.setUseExpectContinue(result.getParams(), false);

    result.setHttpRequestRetryHandler(new HttpRequestRetryHandler() {
      // Asks for a retry on any IOException while the execution count is below 5, without looking
      // at the exception or the request.
      public boolean retryRequest(IOException e, int i, HttpContext httpContext) {
        return i < 5;
      }
    });
    return result;
  }

  public static void setKeepAliveStrategy(DefaultHttpClient httpClient,
      String keepAliveHostname, int keepAliveSeconds) {
    setKeepAliveStrategy(httpClient,
        new MyConnectionKeepAliveStrategy(keepAliveHostname, keepAliveSeconds));
  }

  public static void setKeepAliveStrategy(DefaultHttpClient httpClient,
      MyConnectionKeepAliveStrategy strategy) {
    httpClient.setKeepAliveStrategy(strategy);
  }

  public static class MyConnectionKeepAliveStrategy implements
      ConnectionKeepAliveStrategy
  {
    public String mCustomKeepAliveHostname="";
    public int    mCustomKeepAliveSeconds=0;

    public long getKeepAliveDuration(HttpResponse response, HttpContext context)
    {
      // Walks the comma-separated elements of the Keep-Alive headers, and the first timeout
      // element with a numeric value wins. For example, Keep-Alive: timeout=5, max=100 gives 5000
      // ms.
      HeaderElementIterator it = new BasicHeaderElementIterator(
          response.headerIterator(HTTP.CONN_KEEP_ALIVE));

      while (it.hasNext()) {
        HeaderElement he = it.nextElement();
        String param = he.getName();
        String value = he.getValue();
        if (value != null && param.equalsIgnoreCase("timeout")) {
          try {
            long keepAliveSeconds = Long.parseLong(value);
            long keepAliveTime = keepAliveSeconds * 1000;
            Logr.debug("Got keepAliveSeconds <" + keepAliveTime + ">");
            return keepAliveTime;
          } catch(NumberFormatException e) {
            // A non-numeric timeout is logged, and the loop goes on to check later elements.
            Logr.warn("Got garbage for Keep-Alive header");
          }
        }
      }
      HttpHost host = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
      // With no usable header, a target host whose name equals the configured one, ignoring case,
      // gets the custom seconds times 1000. Any other host gets 30000 ms.
      if ( mCustomKeepAliveHostname.equalsIgnoreCase(host.getHostName()) ) {
        return mCustomKeepAliveSeconds * 1000;
      }
      else
        return 30 * 1000;
    }

    /**
     * Private like the other constructor, so only code inside DataCallUtil can create instances.
     */
    private MyConnectionKeepAliveStrategy() {
      super();
    }

    private MyConnectionKeepAliveStrategy(String customKeepAliveHostname, int customKeepAliveSeconds){
      super();
      mCustomKeepAliveHostname = customKeepAliveHostname;
      mCustomKeepAliveSeconds = customKeepAliveSeconds;
    }
  }

  public static class RedirectAwareRedirectHandler extends DefaultRedirectHandler {

    public URI mRedirectUri;

    public void clearLastRedirect() {
      mRedirectUri = null;
    }

    @Override
    public URI getLocationURI(HttpResponse response, HttpContext httpContext) throws ProtocolException {
      // Records every Location the default handler resolves, so after a chain of redirects it
      // holds the last one.
      mRedirectUri = super.getLocationURI(response, httpContext);
      return mRedirectUri;
    }

    public URI getRedirectUri() {
      return mRedirectUri;
    }
  }

  public static class ResetAllConnectionsTask extends AsyncTask<Void, Object, Object> {

    @Override
    public Object doInBackground(Void... voids) {
      DefaultHttpClient oldClient = mHttpClient;
      // The cookie store is moved to the new client so that the cookies gathered so far stay in
      // use.
      CookieStore cs = oldClient.getCookieStore();
      DefaultHttpClient newClient = staticCreateHttpClient();
      newClient.setCookieStore(cs);
      // The field is swapped before the old manager is closed, so requests that read the field
      // after this point use the new client.
      mHttpClient = newClient;
      oldClient.getConnectionManager().closeExpiredConnections();
      // Connections idle for more than 1 ms are closed before shutdown releases everything the old
      // manager holds.
      oldClient.getConnectionManager().closeIdleConnections(1, TimeUnit.MILLISECONDS);
      oldClient.getConnectionManager().shutdown();
      return null;
    }
  }

  static {
    // Runs once when the class is first used, so mHttpClient is set before any static method reads
    // it.
    mHttpClient = staticCreateHttpClient();
  }
}
