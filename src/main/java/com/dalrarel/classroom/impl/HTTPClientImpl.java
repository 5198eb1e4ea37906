package com.dalrarel.classroom.impl;

import android.util.Log;

import com.dalrarel.classroom.HTTPClient;
import com.dalrarel.classroom.adapters.HttpURLConnectionAdapter;
import com.dalrarel.classroom.adapters.InputStreamAdapter;
import com.dalrarel.classroom.adapters.OutputStreamAdapter;
import com.dalrarel.classroom.adapters.impl.HttpURLConnectionAdapterImpl;
import com.dalrarel.classroom.adapters.impl.InputStreamAdapterImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Class to handle communication to HTTP server.
 * A built-in android HttpURLConnection client to handle request body and response.
 */
public class HTTPClientImpl implements HTTPClient {
    
    private String logTag = "HTTPClientImpl";

    /**
     * Chunk size for copying request and response bodies. It also sets how often cancel is checked
     * and progress is reported. For example, a 2500-byte body goes out as chunks of 1024, 1024 and
     * 452 bytes, and the reported totals are 1024, 2048 and 2500.
     */
    public static final int COPY_READ_BUFFER_SIZE = 1024;
    
    /**
     * Every connection, URL and byte-to-string decoding goes through this helper, so the
     * constructor argument decides all of them.
     */
    private TestHelper helper;

    /**
     * TestHelper interface and its implementation to help tests.
     */
    public interface TestHelper {
        public HttpURLConnectionAdapter openHttpConnection(URL url) throws IOException;
        public URL getNewURL(String urlStr) throws MalformedURLException;
        public String stringFormEncoding(byte[] data, String encoding) throws UnsupportedEncodingException;
    }
    
    public static class TestHelperImpl implements TestHelper {
        private String logTag = "TestHelperImpl";

        /**
         * Returns null when the URL does not yield an HttpURLConnection, for example a file: URL.
         * createConnection passes that null on, and doRequest then returns null.
         */
        public HttpURLConnectionAdapter openHttpConnection(URL url) throws IOException {
            HttpURLConnectionAdapter adapter = null;
            URLConnection urlConnection = url.openConnection();
            if (urlConnection instanceof HttpURLConnection) {
                adapter = new HttpURLConnectionAdapterImpl((HttpURLConnection) urlConnection );
            }
            return adapter;
        }
        
        /**
         * MalformedURLException is an IOException, so the single catch in createConnection covers
         * both a bad URL and a failed open.
         */
        public URL getNewURL(String urlStr) throws MalformedURLException {
            return new URL(urlStr);
        }
        
        public String stringFormEncoding(byte[] data, String encoding) throws UnsupportedEncodingException {
            return new String(data, encoding);
        }
    }
    
    /**
     * Constructor for this client.
     * Use the default HTTPClientImpl.TestHelperImpl as test helper.
     */
    public HTTPClientImpl() {
        helper = (TestHelper) new TestHelperImpl();
    }

    /**
     * Constructor with given test helper.
     * @param helper The test helper for this client.
     */
    public HTTPClientImpl(TestHelper helper) {
        this.helper = helper;
    }

    /**
     * Response class for handling the information responded from HTTP server.
     */
    static class ResponseImpl implements Response {
        
        private int responseCode;            // responseGlobal code from HTTP server (e.g. 200, 401, 404 etc.)
        private String responseMessage;      // HTTP server's responseGlobal message
        private String requestUrl;           // URL requested to HTTP server
        private String contentType;          // responseGlobal content type.  text?  binary?
        private byte[] content;              // responseGlobal content.  if text, is UTF8 encoded
        private FinishState finishState;     // received responseGlobal data completed, canceled or failed.

        ResponseImpl() {
            // -1 means no status line was read. The code stays -1, and the state stays FAILED,
            // when readResponse stops before getResponseCode returns.
            this.responseCode = -1;
            this.responseMessage = null;
            this.requestUrl = null;
            this.contentType = null;
            this.content = null;
            this.finishState = FinishState.FAILED;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public String getResponseMsg() {
            return responseMessage;
        }

        public String getRequestUrl() {
            return requestUrl;
        }

        public String getContentType() {
            return contentType;
        }

        public byte[] getContent() {
            return content;
        }

        public FinishState getFinishState() {
            return finishState;
        }
    }

    /**
     * ProgressReporter implementation in native C++ layer to report progress.
     * Here, it is native method to get interface in native layer.
     */
    public static class ProgressReporterImpl implements ProgressReporter {
        /**
         * Native address passed back on every report.
         */
        private long instancePtr = 0;
        private long bytesToSend = 0;
        private long bytesSent = 0;
        private long curTime = 0;
        private long bytesReceived = 0;

        public ProgressReporterImpl (long instancePtr)
        {
            this.instancePtr = instancePtr;
        }

        public void setBytesToSend(long bytesToSend) {
            this.bytesToSend = bytesToSend;
        }
        public void setBytesToReceive(long bytesToReceive) {
            this.bytesReceived = bytesToReceive;
        }
        /**
         * Counts are running totals, not increments. Each report sends all counters together, so
         * the native side gets the latest sent and received totals at once.
         */
        public void reportReceived(long receivedBytes)
        {
            bytesReceived = receivedBytes;
            report(instancePtr, bytesToSend, bytesSent, curTime, bytesReceived);
        }
        public void reportSent(long sentBytes)
        {
            bytesSent = sentBytes;
            report(instancePtr, bytesToSend, bytesSent, curTime, bytesReceived);
        }
        private native void report(long instancePtr, long bytesToSend, long bytesSent, long curTime, long bytesReceived);
    }
    
    /**
     * RequestCanceller implementation to define the way how to cancel the request.
     */
    public static class RequestCancellerImpl implements RequestCanceller {

        /**
         * volatile so that a cancel set on one thread is seen by the copy loops on another. The
         * loops check it once per chunk.
         */
        private volatile boolean cancelRequested = false;

        @Override
        public void setCancel(boolean cancel)
        {
            cancelRequested = cancel;
        }

        @Override
        public boolean isCancelRequested() {
            return cancelRequested;
        }
    }

    /**
     * HTTP request processing in total.  (creating a request, writing request body into HTTP connection,
     * sending the request to HTTP server, receiving the response in HTTP header and content body)
     * @param requestMethod HTTP mehtod (GET/POST/PUT/DELETE)
     * @param urlStr HTTP request URL
     * @param reqContent The content of request body to send to HTTP server
     * @param requestHeaders The set of HTTP header fields to add
     * @param reporter The object to report the progress of sent/received data
     * @param canceller The canceller of this particular request
     * @return The returned responseGlobal through HTTP connection
     */
    @Override
    public Response doRequest(String requestMethod,
                              String urlStr,
                              byte[] reqContent,
                              Map<String, String> requestHeaders,
                              ProgressReporter reporter,
                              RequestCanceller canceller) {

        // Returns null when the method or URL is null or no connection could be made. Otherwise it
        // returns a response whose finishState tells how far the exchange got.
        ResponseImpl responseObj = null;
        HttpURLConnectionAdapter connection = null;

        boolean isValidParams = true;
        if (requestMethod == null) {
            Log.e(logTag, "requestMethod cannot be null.");
            isValidParams = false;
        }
        if (urlStr == null) {
            Log.e(logTag, "urlStr cannot be null.");
            isValidParams = false;
        }

        try {
            if (isValidParams) {
                connection = createConnection(requestMethod, urlStr, requestHeaders);
            }

            if (connection != null) {
                responseObj = new ResponseImpl();
                // writeRequestBody also connects, so COMPLETED here means any body was sent and
                // the connection is open. Only then is the response read.
                responseObj.finishState = writeRequestBody(connection, reqContent, reporter, canceller);
            }

            // receive the responseGlobal from HTTP server without canceling
            if (responseObj != null && responseObj.finishState == FinishState.COMPLETED) {
                readResponse(connection, responseObj, reporter, canceller);
            }
        } finally {
            if (connection != null) {
                // Runs on every path, including a thrown RuntimeException, so each request's
                // connection is released.
                connection.disconnect();
            }
        }
        return responseObj;
    }
    
    /**
     * Create the HttpURLConnectionAdapter for the HTTP mehtod and URL.
     * @param requestMethod HTTP mehtod (GET/POST/PUT/DELETE)
     * @param urlStr HTTP request URL
     * @param headers The set of HTTP header fields to add
     * @return The configured connection, or null if it could not be created
     */
    private HttpURLConnectionAdapter createConnection(String requestMethod, String urlStr, Map<String, String> headers) {
        HttpURLConnectionAdapter adapter = null;
        // create connection (network is not accessed, only connection info is created)
        try {
            adapter = helper.openHttpConnection(helper.getNewURL(urlStr));
        } catch (IOException e) {
            Log.e(logTag, "Failed to create urlConnection.", e);
        }

        if (adapter != null) {
            try {
                adapter.setRequestMethod(requestMethod);
            } catch (ProtocolException e) {
                Log.e(logTag, "Failed to set request method.", e);
                // A rejected method drops the connection, so the caller gets null instead of a
                // request sent with the default method.
                adapter = null;
            }
        }

        if (adapter != null) {
            // not want to allow application to participate
            adapter.setAllowUserInteraction(false);
            // Redirects are followed inside the connection, and readResponse sees the status of
            // the final response.
            adapter.setInstanceFollowRedirects(true);

            // set all the header fields
            if ( headers != null ) {
                Iterator<Entry<String, String>> itr = headers.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<String, String> entry = itr.next();
                    // addRequestProperty appends rather than replaces. All headers must be added
                    // here, because HttpURLConnection rejects request properties once it is
                    // connected.
                    adapter.addRequestProperty(entry.getKey(), entry.getValue());
                }
            }        
        }
        
        return adapter;
    }

    /**
     * Sends reqBody if there is one, then connects. Returns COMPLETED only when the whole body was
     * written and connect succeeded, CANCELED when a cancel was seen between chunks, and FAILED on
     * any I/O error. A null body goes straight to connect.
     */
    private FinishState writeRequestBody(HttpURLConnectionAdapter connection, byte[] reqBody,
            ProgressReporter reporter,
            RequestCanceller canceller) {
        FinishState finishState = FinishState.COMPLETED;
        if (reqBody != null) {
            if (reporter != null) {
                reporter.setBytesToSend(reqBody.length);
            }
            OutputStreamAdapter output = null;
            InputStreamAdapter input = null;
            try {
                connection.setDoOutput(true); // the request carries a body
                // Must come before getOutputStream. The body is sent with a Content-Length of
                // reqBody.length, without buffering all of it. Closing after fewer bytes were
                // written, as on cancel, makes close throw, which the finally block allows for.
                connection.setFixedLengthStreamingMode(reqBody.length);

                output = connection.getOutputStream();
                input = new InputStreamAdapterImpl(new ByteArrayInputStream(reqBody));

                byte[] buffer = new byte[COPY_READ_BUFFER_SIZE];
                long totalBytesWriten = 0;
                int bytesRead;
                // read returns -1 at the end of the array, which ends the loop. Cancel is checked
                // after a chunk is read but before it is written, so a canceled chunk is never
                // sent.
                while (0 <= (bytesRead = input.read(buffer))) {
                    // check if reqBody operation canceled
                    if (canceller != null && canceller.isCancelRequested()) {
                        finishState = FinishState.CANCELED;
                        break;
                    }

                    //read in buffer size data from reqBody and write it to output stream
                    output.write(buffer, 0, bytesRead);
                    // Each chunk is flushed before its total is reported.
                    output.flush();
                    totalBytesWriten += bytesRead;
                    if (reporter != null) {
                        reporter.reportSent(totalBytesWriten);
                        Log.e(logTag, "Reported = " + totalBytesWriten);
                    }
                }
            }
            catch (IOException e)
            {
                Log.e(logTag, "Error occurred during writing request body.", e);
                finishState = FinishState.FAILED;
                // output stream is in a valid state even if there is an error.  handle close below with error.
            }
            finally {
                if ( output != null ) {
                    try {
                        output.close();
                    }
                    catch (IOException e) {
                        // a ProtocolException on close is expected after the upload was canceled
                        if ( !(finishState == FinishState.CANCELED && e instanceof ProtocolException) ) {
                            Log.e(logTag, "Failed to close output stream", e);
                        }
                    }
                }
                if ( input != null ) {
                    try {
                        input.close();
                    }
                    catch (IOException e) {
                        // Nothing can be done to handle this case
                        Log.e(logTag, "Failed to close input stream", e);
                    }
                }
            }
        }

        // Also reached with a null body. When a body was sent the output stream has already
        // connected and this call changes nothing. Without a body, this is where the network is
        // first reached.
        if (finishState == FinishState.COMPLETED) {
            try {
                connection.connect();
            }
            catch (IOException e) {  // if failed to connect to HTTP server
                finishState = FinishState.FAILED;
                Log.e(logTag, "Failed to connect.", e);
            }
        }

        return finishState;
    }
    
    /**
     * Read the responseGlobal header and body content from a http server. If an error occurs during
     * receiving content, the error is reported via response.finishState.
     */
    private void readResponse(HttpURLConnectionAdapter connection, ResponseImpl responseObj,
            ProgressReporter reporter,
            RequestCanceller canceller) {

        // Starts as FAILED so any early exit leaves the response marked failed. It becomes
        // COMPLETED only after the code, message and URL have all been read.
        responseObj.finishState = FinishState.FAILED;

        // STEP-1: read the status line
        try {
            responseObj.responseCode = connection.getResponseCode();
            responseObj.responseMessage = connection.getResponseMessage();
            responseObj.requestUrl = connection.getURL().toString();
            responseObj.finishState = FinishState.COMPLETED;
        } catch (IOException e) {
            // finishState stays FAILED
            Log.e(logTag, "Failed to get responseGlobal.", e);
        }

        // STEP-2: read data from input stream if there are no errors
        if (responseObj.finishState == FinishState.COMPLETED) {
            // The body is read for every status code. An error status is read from the error
            // stream when the server sends one.
            InputStreamAdapter is = null;
            ByteArrayOutputStream output = null;
            boolean usingErrorStream = false;
            try {
                long expected = 0;
                is = connection.getErrorStream();
                // A non-null error stream is read instead of the input stream. contentType is then
                // left null, so usingErrorStream forces the text path below.
                if ( is == null && responseObj.responseCode < 400 ) {
                    responseObj.contentType = connection.getContentType();

                    // negative value means no length
                    expected = (connection.getContentLength() < 0) ? 0 : connection.getContentLength();

                    // open stream (will wait for data)
                    is = connection.getInputStream();

                    // tell the reporter how many bytes to expect
                    if ( reporter != null ) {
                        reporter.setBytesToReceive(expected);
                    }
                }
                else if ( is != null ) {
                    usingErrorStream = true;
                }

                if ( is != null ) {
                    // expected only presizes the buffer. It is 0 when the length is unknown, and
                    // the buffer grows as data arrives.
                    output = new ByteArrayOutputStream((int)expected);

                    byte[] buffer = new byte[COPY_READ_BUFFER_SIZE];
                    long totalBytesReceived = 0;
                    int bytesRead;
                    while (0 <= (bytesRead=is.read(buffer))) {

                        // check if receive BodyContent operation canceled
                        if ( canceller != null && canceller.isCancelRequested() ) {
                            // On cancel the content stays null and the bytes already read are
                            // discarded.
                            responseObj.finishState = FinishState.CANCELED;
                            break;
                        }

                        //read in buffer size data from input stream and write it to
                        // output stream
                        output.write(buffer, 0, bytesRead);

                        // report progress of the received bytes
                        totalBytesReceived += bytesRead;
                        if ( reporter != null ) {
                            reporter.reportReceived(totalBytesReceived);
                        }
                    }
                }
            } catch (IOException e) {
                // the streams are closed below
                Log.e(logTag, "Error occurred during reading responseGlobal.", e);
                responseObj.finishState = FinishState.FAILED;
            } finally {
                if ( is != null ) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Log.e(logTag, "Failed to close input stream.", e);
                    }
                }

                if ( output != null ) {
                    try {
                        output.close();
                    } catch (IOException e) {
                        Log.e(logTag, "Failed to close output stream.", e);
                    }
                }
            }

            if ( responseObj.finishState == FinishState.COMPLETED && output != null ) {

                if ( isTextualContentType(responseObj.contentType) || usingErrorStream ) {
                    // Reads the raw header again; for example "text/html; charset=UTF-8" gives
                    // "UTF-8".
                    String charset = getContentTypeParam(connection.getContentType(), "charset");
                    // get the character set.  If character set cannot be determined, revert to default ISO-8859-1
                    String contentCharset = (charset == null ? "ISO-8859-1" : charset);

                    try {
                        // set the responseGlobal message body from what was read.  the bytes written to output, actually represent a
                        // string in the character set specified in the responseGlobal header.  use this to interpret bytes and convert to java String
                        String textContent = helper.stringFormEncoding(output.toByteArray(), contentCharset);

                        // ensure that data is now UTF8 encoded since text processing is easier
                        responseObj.content = textContent.getBytes("UTF8");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(logTag, "Failed to convert responseGlobal content.", e);
                        // finishState stays COMPLETED even though content is null, so callers must
                        // check content as well.
                        responseObj.content = null;
                    }
                }
                else {
                    // non-textual content: return the received bytes as they are
                    responseObj.content = output.toByteArray();
                }
            }
        }
    }
    
    /**
     * Case-sensitive prefix match, so parameters after the type are allowed. "text/plain;
     * charset=UTF-8" counts as textual, while "Text/Plain" and "text/javascript" do not. A null
     * type is not textual.
     */
    boolean isTextualContentType(String contentType) {
        return contentType != null
                && (contentType.startsWith("application/json")
                || contentType.startsWith("image/svg+xml")
                || contentType.startsWith("text/css")
                || contentType.startsWith("text/html")
                || contentType.startsWith("text/xml")
                || contentType.startsWith("text/plain"));
    }

    /**
     * Returns null when either argument is null or the parameter is absent. Names must match
     * exactly, so "Charset=" is not found as "charset".
     */
    private String getContentTypeParam(String contentType, String name) {
        return name != null && contentType != null
                ? parseContentTypeParams(contentType).get(name)
                : null;
    }

    /**
     * Example: "text/html; charset=UTF-8" splits into "text/html", which has no '=' and is logged,
     * and " charset=UTF-8", which is stored as charset -> UTF-8 after trimming. A part with more
     * than one '=' is dropped, quotes around a value are kept, and a repeated name keeps its last
     * value.
     */
    private HashMap<String,String> parseContentTypeParams(String contentType) {

        HashMap<String,String> mapParam = new HashMap<String, String>();

        String [] arrTypeComponents = contentType.split(";");
        for ( String typeComponent : arrTypeComponents ) {
            String [] arrParamComponents = typeComponent.split("=");
            if ( arrParamComponents.length == 2 ) {
                mapParam.put(arrParamComponents[0].trim(),arrParamComponents[1].trim());
            }
            else {
                Log.e(logTag, "Invalid content type param - " + typeComponent);
            }
        }
        return mapParam;
    }
}
