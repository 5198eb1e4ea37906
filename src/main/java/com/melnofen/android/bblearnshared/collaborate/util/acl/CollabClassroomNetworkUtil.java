/*
 * Sends one HTTPS request and turns the reply into a status code plus body text. sendHttpRequest
 * sets timeouts, method, headers and an optional body, then copies the response headers into a map
 * the caller passes in. It reads the body from the normal stream, or from the error stream when
 * that read fails. jsonStringToMap flattens one JSON object level into strings, so nested objects
 * can be parsed again in a second call.
 */
package com.melnofen.android.bblearnshared.collaborate.util.acl;

import android.util.Log;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class CollabClassroomNetworkUtil {

    //request constants for auth and content request header
    public static final String REQUEST_HEADER_CONTENT_TYPE = "Content-Type";
    public static final String REQUEST_HEADER_CONTENT_LENGTH = "Content-Length";

    public static final String REQUEST_HEADER_LOGIN_TOKEN = "X-BBCOLLAB-LOGIN-TOKEN";
    public static final String REQUEST_HEADER_JINX_ID = "X-BBCOLLAB-JINX-ID";

    /**
     * Returns null only when the URL can't be opened or the body can't be written. Any status,
     * including 4xx and 5xx, comes back as a Response. The url must be https, because the opened
     * connection is cast to HttpsURLConnection.
     */
    public static Response sendHttpRequest(String url, String requestType, Map<String,String> headers, byte[] requestBody, Map<String, List<String>> responseHeaders) {

        HttpsURLConnection con = null;

        try {
            con = (HttpsURLConnection) HttpInstrumentation.openConnection(new URL(url).openConnection());
            con.setConnectTimeout(5000); // 5 seconds to connect
            con.setReadTimeout(10000); // 10 seconds to perform a read

            con.setRequestMethod(requestType);

            // Output is turned on only for PUT and POST; callers using GET pass a null body.
            boolean canWriteOutput = requestType.equals("PUT") || requestType.equals("POST");
            con.setDoOutput(canWriteOutput);

            if (headers != null) {
                for (Map.Entry<String,String> header : headers.entrySet()) {
                    con.addRequestProperty(header.getKey(), header.getValue());
                }
            }

            // Getting the output stream opens the connection before connect() is called, so
            // headers must be added first, as they are above.
            if (requestBody != null) {
                OutputStream os = null;
                try {
                    os = con.getOutputStream();

                    os.write(requestBody);
                } catch (IOException e) {
                    Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Can't write request body: ", e);
                    return null;
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException e) { }
                    }
                }
            }

            con.connect();

            // Get the reponse headers
            if (responseHeaders != null) {
                // Each entry is copied into the caller's map. The status line can appear under a
                // null key, so callers look up headers by name, as the launcher does with
                // "Set-Cookie".
                Map<String, List<String>> map = con.getHeaderFields();

                if(map != null) {
                    for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                        responseHeaders.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            String response;
            // getInputStream throws for error statuses. The error body is read instead, and the
            // real status code still goes into the returned Response, so callers can branch on
            // codes such as 409.
            try {
                response = readResponseBody(con.getInputStream());
            } catch (IOException e) {
                response = readResponseBody(con.getErrorStream());
                String errConnect = CollabClassroomNetworkUtil.class.getCanonicalName();
                StringBuilder builder = new StringBuilder()
                        .append("Connection failed with:: ")
                        .append(con.getResponseCode())
                        .append(": ")
                        .append(response);
                Log.e(errConnect, builder.toString(), e);
            }


            return new Response(con.getResponseCode(), response);

        } catch (IOException e) {
            Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Unable to open connection to url : " + url, e);
            return null;
        } finally {
            // Runs on every path, including the early null returns, after the Response has been
            // built.
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Lines are joined with no separators, so "a\nb" becomes "ab". A null stream gives "". A read
     * error keeps whatever text was read before it.
     */
    private static String readResponseBody(InputStream stream) {
        StringBuilder sb = new StringBuilder();

        if (stream != null) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(stream));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }

            } catch (IOException e) {
                Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Error getting string response", e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) { }
                }
            }

        }
        return sb.toString();
    }

    public static Map<String, String> jsonStringToMap(String jsonString) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> i = json.keys();

            while (i.hasNext()) {
                String key = i.next();
                // getString turns numbers and nested objects into text. That is how the launcher
                // gets the "saturn" object as a string and parses it again.
                map.put(key, json.getString(key));
            }
        } catch (Exception e) {
            // Any parse failure is logged and the map is returned with the keys read so far, or
            // empty, never null.
            Log.e(CollabClassroomNetworkUtil.class.getCanonicalName(), "Json string parsing failed: " + jsonString, e);
        }
        return map;
    }

    public static class Response {
        public String json;
        public int code;

        public Response(int code, String jsonString) {
            this.code = code;
            this.json = jsonString;
        }
    }

}
