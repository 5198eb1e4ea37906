/*
 * Runs one HTTP request on whichever thread calls run() and reports progress to an optional
 * Handler as a DID_START message followed by DID_SUCCEED or DID_ERROR. A caller picks one of the
 * verb methods, which records the request type, URL, body and flags in fields and pushes this
 * object to HTTPConnectionManager. When run() executes, it builds the matching request and checks
 * the status for the text types. It then hands the response to processEntity, which sends the body
 * as an array of lines, or to processBitmap, which sends a decoded Bitmap. The client is created
 * in the constructor and closed at the end of run(), so each instance serves a single request.
 */
package com.obrinex.sdk.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.http.AndroidHttpClient;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public class HttpConnection implements Runnable {
	/**
	 * Values for Message.what sent to the handler; the error message carries the exception or an
	 * empty string as obj.
	 */
	public static final int DID_START = 0;
	public static final int DID_ERROR = 1;
	public static final int DID_SUCCEED = 2;

	private AndroidHttpClient client;
	private Handler handler;
	private int requestType;
	private String url;
	private String body;
	private boolean compress = false;
	private boolean skipSend = false;

	public HttpConnection(Handler aHandler, Context aContext) {
		handler = aHandler;
		// The string passed here is the User-Agent sent with every request from this client.
		client = AndroidHttpClient.newInstance("Android Client");
		HttpParams httpParameters = new BasicHttpParams();
		httpParameters.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
		// Turns off Expect: 100-continue so request bodies go out at once instead of waiting for
		// an interim server reply.
		client.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		// Socket read timeout of 25000 ms, so a stalled response fails after 25 seconds and
		// reaches the DID_ERROR path.
		HttpConnectionParams.setSoTimeout(client.getParams(), 25000);
		HttpConnectionParams.setTcpNoDelay(client.getParams(), true);
	}

	/**
	 * Type codes used by run(): 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 GET decoded as a bitmap; fields
	 * must be set before push because run() reads them.
	 */
	public void create(int type, String urlString, String bodyData, boolean compressFlag, boolean skipSendFlag) {
		requestType = type;
		url = urlString;
		body = bodyData;
		compress = compressFlag;
		skipSend = skipSendFlag;
		HTTPConnectionManager.getInstance().push(this);
	}

	public void get(String httpurl, boolean compressFlag, boolean skipSendFlag) {
		create(0, httpurl, null, compressFlag, skipSendFlag);
	}

	public void post(String httpurl, String postvalue, boolean compressFlag, boolean skipSendFlag) {
		create(1, httpurl, postvalue, compressFlag, skipSendFlag);
	}

	public void put(String httpurl, String postvalue, boolean compressFlag, boolean skipSendFlag) {
		create(2, httpurl, postvalue, compressFlag, skipSendFlag);
	}

	public void delete(String httpurl, boolean compressFlag, boolean skipSendFlag) {
		create(3, httpurl, null, compressFlag, skipSendFlag);
	}

	public void bitmap(String httpurl, boolean compressFlag, boolean skipSendFlag) {
		create(4, httpurl, null, compressFlag, skipSendFlag);
	}

	@Override
	public void run() {
		// DID_START is sent before any network work; every handler call in this class is skipped
		// when no handler was given.
		if (handler != null)
			handler.sendMessage(Message.obtain(handler, DID_START));
		try {
			HttpResponse res = null;
			switch (requestType) {
			case 0:
				Logger.debug("HttpConnection: Going to send URL = " + url);
				res = client.execute(new HttpGet(url));
				Logger.debug("HttpConnection: get sent URL = " + url);
				break;

			case 1:
				Logger.info("Post url: " + url);
				HttpPost httppost = new HttpPost(url);

				// Declares a form-encoded UTF-8 body, matching the UTF-8 StringEntity built below.
				httppost.setHeader("content-type", "application/x-www-form-urlencoded;charset=UTF-8");
				httppost.setHeader("Accept-Charset", "UTF-8");
				httppost.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
				Logger.info("Post 1");
				StringEntity sentity = null;
				if (compress) {
					// Only asks the server for a gzip-encoded response.
					httppost.setHeader("accept-encoding", "gzip");
					try {
						Logger.info("Post 2");
						NetworkInterface.compress(body);
					} catch (IOException e) {
						Logger.info("Post 3");
						e.printStackTrace();
					}
					try {
						Logger.info("Post 4");
						sentity = new StringEntity(body, HTTP.UTF_8);
					} catch (UnsupportedCharsetException e) {
						Logger.info("Post 5");
						e.printStackTrace();
					}
				} else {
					try {
						Logger.info("Post 6");
						sentity = new StringEntity(body, HTTP.UTF_8);
					} catch (UnsupportedCharsetException e) {
						Logger.info("Post 7");
						Logger.error("HttpUtils : UnsupportedEncodingException : " + e);
					}
				}
				httppost.setEntity(sentity);
				// With skipSend the POST is built but not executed; res stays null, so the status
				// check and processEntity are skipped and no success message is sent.
				if (!skipSend) {
					Logger.info("Post 9");
					res = client.execute(httppost);
				} else {
					Logger.info("Post 10");
					res = null;
				}
				Logger.info("Post 11");
				break;
			case 2: // put
				HttpPut httpput = new HttpPut(url);
				httpput.setEntity(new StringEntity(body, HTTP.UTF_8));
				res = client.execute(httpput);
				break;
			case 3: // delete
				res = client.execute(new HttpDelete(url));
				break;
			case 4: // bitmap
				// Bitmap requests skip the status check below and go straight to decoding.
				res = client.execute(new HttpGet(url));
				processBitmap(res.getEntity());
				break;
			}
			// The check excludes type 4, which was already handled, and a null res from a skipped
			// POST; for example status 404 throws here and becomes a DID_ERROR message carrying
			// that IOException.
			if (requestType < 4 && res != null) {
				int status = res.getStatusLine().getStatusCode();
				if (status < 200 || status >= 300) {
					throw new IOException("HTTP status " + status);
				}
				processEntity(res.getEntity());
			}
		} catch (Exception e) {
			Logger.debug("HTTPConnectionException\n");
			e.printStackTrace();
			if (handler != null) {
				handler.sendMessage(Message.obtain(handler, DID_ERROR, e));
			}
		}
		// Reached after both success and caught failures, so the manager is told of completion
		// either way before the client is closed.
		HTTPConnectionManager.getInstance().didComplete(this);
		client.close();
	}

	private void processEntity(HttpEntity res) throws IOException {
		Logger.info("Entered process entity ");
		// InputStreamReader here uses the platform default charset, not the response's declared
		// one.
		BufferedReader br = new BufferedReader(new InputStreamReader(res.getContent()));
		String line = "";
		String result = "";
		// Each line gets a trailing newline, which the substring below removes once; for example a
		// body of "a" then "b" becomes "a\nb\n", then "a\nb", then the array ["a","b"].
		while ((line = br.readLine()) != null) {
			result = result + line + "\n";
		}
		Logger.debug("post result: " + result);
		if (!result.equals("")) {
			result = result.substring(0, result.length() - 1);
			String lines[] = result.toString().split("\n");
			Logger.debug("Sending Message DID_SUCCEED");
			if (handler != null) {
				Message msg = Message.obtain(handler, DID_SUCCEED, lines);
				handler.sendMessage(msg);
				Logger.debug("Sent Message DID_SUCCEED");
			}
		} else {
			// An empty body counts as an error, and the message carries an empty string as obj.
			if (handler != null)
				handler.sendMessage(Message.obtain(handler, DID_ERROR, ""));
		}
	}

	private void processBitmap(HttpEntity entity) throws IOException {
		// BufferedHttpEntity reads the whole body into memory before decoding;
		// BitmapFactory.decodeStream returns null for data it cannot decode, and that null is
		// still sent as DID_SUCCEED.
		BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		InputStream instream = bufHttpEntity.getContent();
		Bitmap bm = BitmapFactory.decodeStream(instream);
		if (handler != null)
			handler.sendMessage(Message.obtain(handler, DID_SUCCEED, bm));
	}
}
