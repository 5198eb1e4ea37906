/*
 * Uploads one local file, plus optional text fields, to a URL as a single multipart/form-data POST
 * and wraps the outcome in a BbStudentBugReportToolServiceResponse carrying one of the three
 * status codes below. The path overload checks for null and delegates to the File overload. That
 * overload checks that the file exists before postMultipart writes the body and reads the reply.
 * All calls share the static boundary and the static upload duration.
 */
package com.melnofen.android.bbstudentshared.util;

import android.util.Log;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bbstudentshared.data.BbStudentBugReportToolServiceResponse;
import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class UploadUtil {

    /**
     * Whole seconds that the last postMultipart call took until its response code arrived. It is
     * reset to 0 at the start of every call, so it stays 0 when a call fails before a response
     * code is read.
     */
    private static int uploadDurationSeconds;
    private static UploadUtil instance;

    private int connectTimeout;
    private int readTimeout;

    /**
     * Generated once per class load, so every request uses the same boundary, both in the
     * Content-Type header and between body parts.
     */
    private static final String boundary = UUID.randomUUID().toString();

    /**
     * Success comes only from an HTTP 200 reply. Not-exists covers a null or missing file and
     * unexpected exceptions in the path overload. Server error covers any other reply and I/O
     * failures.
     */
    public static final int UPLOAD_SUCCESS_CODE = 1;

    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;

    public static final int UPLOAD_SERVER_ERROR_CODE = 3;

    public UploadUtil() {
        connectTimeout = 10000;
        readTimeout = 10000;
    }

    public static UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    /**
     * A null path returns not-exists without sending any request. Any exception that escapes the
     * File overload, such as an unchecked one from the connection code, is also reported with the
     * not-exists code, and its message becomes the body.
     */
    public BbStudentBugReportToolServiceResponse uploadFile(String filePath, String fileKey, String needUploadUrl, Map<String, String> params) {

        BbStudentBugReportToolServiceResponse bbStudentBugReportToolServiceResponse = null;

        if (filePath == null) {
            bbStudentBugReportToolServiceResponse = new BbStudentBugReportToolServiceResponse(UPLOAD_FILE_NOT_EXISTS_CODE, "Upload failed:File not exists");
            Logr.error("Upload failed:File not exists");
        } else {

            try {
                File file = new File(filePath);
                bbStudentBugReportToolServiceResponse = uploadFile(file, fileKey, needUploadUrl, params);

            } catch (Exception e) {
                bbStudentBugReportToolServiceResponse = new BbStudentBugReportToolServiceResponse(UPLOAD_FILE_NOT_EXISTS_CODE, e.getMessage());
                Logr.error("Upload failed:File not exists");
                e.printStackTrace();
            }
        }

        return bbStudentBugReportToolServiceResponse;

    }

    public BbStudentBugReportToolServiceResponse uploadFile(File file, String fileKey, String needUploadUrl, Map<String, String> params) {

        BbStudentBugReportToolServiceResponse bbStudentBugReportToolServiceResponse = null;

        if (file != null && file.exists()) {

            Logr.info("UploadUtil", "RequestURL=" + needUploadUrl);
            Logr.info("UploadUtil", "RequestFileName=" + file.getName());
            Logr.info("UploadUtil", "RequestFileKey=" + fileKey);

            bbStudentBugReportToolServiceResponse = postMultipart(file, fileKey, needUploadUrl, params);

        } else {
            bbStudentBugReportToolServiceResponse = new BbStudentBugReportToolServiceResponse(UPLOAD_FILE_NOT_EXISTS_CODE, "Upload failed:File not exists");
            Logr.error("Upload failed:File not exists");
        }


        return bbStudentBugReportToolServiceResponse;
    }


    // Posts the params and the file as a multipart/form-data request.
    private BbStudentBugReportToolServiceResponse postMultipart(File file, String fileKey, String requestUrl, Map<String, String> params) {

        uploadDurationSeconds = 0;

        long startingTimestamp = System.currentTimeMillis();

        // Only a 200 reply that is read to the end switches this to success, so any early exit
        // through an exception returns server error with a null body.
        int resultCode = UPLOAD_SERVER_ERROR_CODE;

        String bodyString = null;

        HttpURLConnection conn = null;

        try {

            URL url = new URL(requestUrl);

            // The connection goes through the New Relic instrumentation wrapper. A URL whose
            // connection is not an HttpURLConnection fails this cast with an exception that
            // postMultipart does not catch.
            conn = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());

            conn.setReadTimeout(readTimeout);
            conn.setConnectTimeout(connectTimeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)");

            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;" + "boundary=" + boundary);

            OutputStream os = conn.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);

            // Each entry becomes one text part, in the map's iteration order. For {a=1} the bytes
            // are --B CRLF, then Content-Disposition: form-data; name="a" CRLF CRLF, then 1 CRLF,
            // where B is the boundary. A null value is written as the text null.
            if ((params != null) && (params.size() > 0)) {

                Iterator<String> keys = params.keySet().iterator();

                while (keys.hasNext()) {

                    StringBuffer sb = new StringBuffer();
                    String key = keys.next();
                    String value = params.get(key);
                    sb.append("--").append(boundary).append("\r\n");
                    sb.append("Content-Disposition: form-data; name=\"")
                            .append(key).append("\"").append("\r\n").append("\r\n");
                    sb.append(value).append("\r\n");
                    String paramsString = sb.toString();

                    Log.i("UploadUtil", key + "=" + paramsString + "##");

                    dos.write(paramsString.getBytes());
                }

            }

            // The file part always declares Content-Type image/pjpeg, whatever the file holds, and
            // uses the file's own name as filename.
            StringBuffer sb = new StringBuffer();
            sb.append("--").append(boundary).append("\r\n");
            sb.append("Content-Disposition:form-data; name=\""
                    + fileKey
                    + "\"; filename=\""
                    + file.getName()
                    + "\"\r\n");

            sb.append("Content-Type:image/pjpeg\r\n").append("\r\n");
            String fileNameString = sb.toString();
            Log.i("UploadUtil", file.getName() + "=" + fileNameString + "##");
            dos.write(fileNameString.getBytes());

            // Copies the file in 1024-byte chunks. The finally closes the file even if writing to
            // the connection fails.
            InputStream is = new FileInputStream(file);
            try {
                byte[] bytes = new byte[1024];
                int len = 0;
                int curLen = 0;
                while ((len = is.read(bytes)) != -1) {
                    curLen += len;
                    dos.write(bytes, 0, len);
                }
            } finally {
                is.close();
            }

            // The CRLF ends the file data, and the boundary with trailing dashes closes the whole
            // multipart body.
            dos.write("\r\n".getBytes());
            byte[] end_data = ("--" + boundary + "--\r\n").getBytes();
            dos.write(end_data);
            dos.flush();
            dos.close();

            // Read only after the body is flushed and closed, because the request must be complete
            // before the reply is awaited.
            int res = conn.getResponseCode();

            // Integer division truncates, so a 2999 ms request records 2.
            uploadDurationSeconds = (int) ((System.currentTimeMillis() - startingTimestamp) / 1000);

            Log.e("UploadUtil", "response code:" + res);
            // Any other code, 201 included, leaves server error and a null body.
            if (res == 200) {
                Log.e("UploadUtil", "request success");
                InputStream input = conn.getInputStream();
                StringBuffer sb1 = new StringBuffer();
                int ss;
                // Each byte read is appended as one char of the same value, with no charset
                // decoding.
                while ((ss = input.read()) != -1) {
                    sb1.append((char) ss);
                }
                input.close();
                bodyString = sb1.toString();
                Logr.debug("UploadUtil", "result : " + bodyString);

                resultCode = UPLOAD_SUCCESS_CODE;


            } else {
                Logr.debug("request error");
            }

        } catch (MalformedURLException e) {
            resultCode = UPLOAD_SERVER_ERROR_CODE;
            Logr.error("Upload failed：error=" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            resultCode = UPLOAD_SERVER_ERROR_CODE;
            Logr.error("Upload failed：error=" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }


        BbStudentBugReportToolServiceResponse bbStudentBugReportToolServiceResponse = new BbStudentBugReportToolServiceResponse(resultCode, bodyString);

        return bbStudentBugReportToolServiceResponse;
    }

}
