/*
 * Makes one blocking HTTPS request per call and returns its status code and body text, with
 * helpers that read a stream into a string and flatten a JSON object into a string map.
 * sendHttpRequest applies headers and an optional body, copies response headers into the caller's
 * map and reads the normal or the error stream, so error bodies are still returned. Debug builds
 * install the socket factory from createTrustAllSocketFactory.
 */
package com.melnofen.android.collaborate.util.acl;

import android.util.Log;

import com.melnofen.android.base.BbBaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONObject;

/**
 * HTTP call utility responsible for reading raw data from the network
 * Note: These methods are blocking and should always be called on background thread
 */
public class CollabClassroomNetworkUtil {
	/**
	 * json holds the body text whether or not it is JSON, and may be empty.
	 */
	public static class Response {
		public int code;
		public String json;

		public Response(int code, String json) {
			this.code = code;
			this.json = json;
		}
	}

	public static final String REQUEST_HEADER_JINX_ID = "X-BBCOLLAB-JINX-ID";
	public static final String REQUEST_HEADER_LOGIN_TOKEN = "X-BBCOLLAB-LOGIN-TOKEN";
	public static final String REQUEST_HEADER_CONTENT_LENGTH = "Content-Length";
	public static final String REQUEST_HEADER_CONTENT_TYPE = "Content-Type";

	/**
	 * Note: This method is blocking and should always be called on background thread
	 * @return the response, or null if the request could not be sent
	 */
	public static Response sendHttpRequest(String urlString, String method,
	                                       Map<String, String> headers, byte[] body, Map<String, List<String>> responseHeaders) {

		SSLSocketFactory sslContext;
		HttpsURLConnection ressURL = null;
		try {
			// Returns null when the URL is malformed or opening, writing or connecting fails; an
			// HTTP error status still yields a Response.
			URL url = new URL(urlString);
			ressURL = (HttpsURLConnection) url.openConnection();
			// Allows 5 s to connect and 10 s for each read that waits for data.
			ressURL.setConnectTimeout(5000);
			ressURL.setReadTimeout(10000);
			ressURL.setRequestMethod(method);
			ressURL.setDoOutput(method.equals("PUT") || method.equals("POST"));
			if (BbBaseApplication.getInstance().isDebug()) {
				sslContext = createTrustAllSocketFactory();
				ressURL.setSSLSocketFactory(sslContext);
			}
			if (headers != null) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					ressURL.addRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			// getOutputStream opens the connection itself, so the body is written before
			// connect(), which then has nothing left to do.
			if (body != null) {
				OutputStream os = null;
				try {
					os = ressURL.getOutputStream();
					os.write(body);
				} catch (IOException e) {
					Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Can't write request body: ", e);
					return null;
				} finally {
					if (os != null) {
						try {
							os.close();
						} catch (IOException e) {
							//ignore
						}
					}
				}
			}

			ressURL.connect();
			// Headers are copied only when the caller passes a map; the status line appears under
			// a null key.
			if (responseHeaders != null) {
				Map<String, List<String>> responseHeaderList = ressURL.getHeaderFields();
				if (responseHeaderList != null) {
					for (Map.Entry<String, List<String>> entry : responseHeaderList.entrySet()) {
						responseHeaders.put(entry.getKey(), entry.getValue());
					}
				}
			}

			String responseJSON;
			try {
				// getInputStream throws for error statuses, so the error stream is read instead
				// and, for example, a 409 comes back with its status and the server's body.
				responseJSON = readStream(ressURL.getInputStream());
			} catch (IOException e) {
				responseJSON = readStream(ressURL.getErrorStream());
				Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(),
						"Connection failed with:: " + ressURL.getResponseCode() + ": " + responseJSON, e);
			}
			return new Response(ressURL.getResponseCode(), responseJSON);
		} catch (IOException e) {
			Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(),
					"Unable to open connection to url : " + urlString, e);
		} finally {
			if (ressURL != null) {
				ressURL.disconnect();
			}
		}
		return null;
	}

	/**
	 * Builds a TLS context from the default trust managers, initialized with a null KeyStore; on
	 * any exception it falls back to the default factory.
	 */
	private static SSLSocketFactory createTrustAllSocketFactory() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, tmf.getTrustManagers(), new SecureRandom());
			return sc.getSocketFactory();
		} catch (Exception ignored) {
			return HttpsURLConnection.getDefaultSSLSocketFactory();
		}
	}

	/**
	 * Joins lines without their line breaks; a null stream gives an empty string, and a read error
	 * keeps the text read so far.
	 */
	private static String readStream(InputStream in_s) {
		StringBuilder total = new StringBuilder();
		if (in_s != null) {
			BufferedReader r = null;
			try {
				// Decodes with the platform default charset.
				r = new BufferedReader(new InputStreamReader(in_s));
				String line;
				while ((line = r.readLine()) != null) {
					total.append(line);
				}
			} catch (IOException e) {
				Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Error getting string response", e);
			} finally {
				if (r != null) {
					try {
						r.close();
					} catch (IOException e) {
						//ignore
					}
				}
			}
		}
		return total.toString();
	}

	/**
	 * Values go through getString, so a nested object comes back as its JSON text, which the
	 * launcher parses again; a parse error, including null input, yields an empty or partial map.
	 */
	public static Map<String, String> jsonStringToMap(String info) {
		Map<String, String> map = new HashMap<>();
		try {
			JSONObject obj = new JSONObject(info);
			Iterator<String> keysItr = obj.keys();
			while (keysItr.hasNext()) {
				String key = keysItr.next();
				map.put(key, obj.getString(key));
			}
		} catch (Exception e) {
			Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Json string parsing failed: " + info, e);
		}
		return map;
	}
}
