/*
 * Provides the SDK's HTTP helpers: a lazily created singleton that hands POST and GET requests to
 * a new HttpConnection per call, static GZIP compress and decompress helpers for strings, and a
 * static file download that sends the SDK client cookie plus caller headers and saves the body.
 * The singleton shares only the Context stored when it was created, while downloadFile builds and
 * shuts down its own client on each call.
 */
package com.obrinex.sdk.core;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.ByteArrayBuffer;

public class NetworkInterface {
    private static NetworkInterface instance = null;
    /**
     * Set only when the singleton is first created; Contexts passed to later getInstance calls are
     * ignored.
     */
    private static Context context = null;
    static HttpResponse lastResponse = null;

    public static NetworkInterface getInstance(Context con) {
        if (instance == null) {
            synchronized (NetworkInterface.class) {
                if (instance == null) {
                    context = con;
                    instance = new NetworkInterface();
                }
            }
        }
        return instance;
    }

    private NetworkInterface() {
        instance = this;
    }

    /**
     * Each call builds a fresh HttpConnection with the caller's handler and the stored Context, so
     * requests share no connection state.
     */
    public void sendPost(String url, String postData, Handler messageHandler) {
        HttpConnection nh = new HttpConnection(messageHandler, context);
        nh.post(url, postData, false, false);
    }

    public void sendGet(String url, String nullValue, Handler messageHandler) {
        HttpConnection nh = new HttpConnection(messageHandler, context);
        nh.get(url, false, false);
    }

    /**
     * Compresses a string with GZIP.
     *
     * @param string
     * @return
     * @throws IOException
     */
    public static byte[] compress(String string) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream( string.length());
        GZIPOutputStream gos = new GZIPOutputStream(os);
        // getBytes uses the platform default charset, which decompress also uses to rebuild the
        // string.
        gos.write(string.getBytes());
        // The GZIP stream must be closed before toByteArray, since closing writes the trailer that
        // completes the compressed data.
        gos.close();
        byte[] compressed = os.toByteArray();
        os.close();
        return compressed;
    }


    /**
     * Decompresses a compressed string.
     *
     * @param bytes
     * @return
     * @throws IOException
     */
    public static String decompress(byte[] bytes) throws IOException {
        Logger.info("Decompressing compressed Data");
        ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        // Inflates in 32-byte chunks into memory, then decodes with the default charset; bytes
        // that are not GZIP data make the constructor or read throw IOException.
        GZIPInputStream gis = new GZIPInputStream(bis, 32);
        ByteArrayOutputStream string = new ByteArrayOutputStream();
        byte[] data = new byte[32];
        int bytesRead;

        while (( bytesRead = gis.read(data)) != -1) {
            string.write(data, 0, bytesRead);
        }

        gis.close();
        bis.close();
        return new String(string.toByteArray());
    }

    /**
     * Returns true when the download failed and false on success: a non-200 status, a missing
     * body, a write failure or any exception all set error.
     */
    public static boolean downloadFile(String serverPath, String localPath, String jsonHeaders) {
        boolean error = false;
        FileOutputStream fos = null;
        Logger.debug("serverPath = " + serverPath + " : localPath = " + localPath);
        HttpClient httpClient = new DefaultHttpClient();

        try {
            HttpGet request = new HttpGet(serverPath);

            String bbCollabClientUUID = ConnectionManager.getInstance().getGetBbCollabClientUUID();
            request.addHeader("Cookie", "BbCollabClientUUID=" + bbCollabClientUUID +";");

            // jsonHeaders is a flat JSON object whose entries each become one extra request
            // header; JSON that fails to parse adds none.
            Map<String, String> hm = Utility.jsonStringToMap(jsonHeaders);
            for (Map.Entry<String, String> entry : hm.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }

            HttpResponse response = httpClient.execute(request);

            int statusCode = response.getStatusLine().getStatusCode();
            Logger.debug("Status code = " +statusCode);
            HttpEntity entity = response.getEntity();

            if (entity != null && statusCode == 200) {
                InputStream is = entity.getContent();
                BufferedInputStream bis = new BufferedInputStream(is);
                // Holds the whole body in memory before the file is opened, so a failed read
                // leaves any existing file at localPath untouched.
                ByteArrayBuffer baf = new ByteArrayBuffer(1024);
                int current;

                while ((current = bis.read()) != -1) {
                    baf.append((byte) current);
                }

                try {
                    fos = new FileOutputStream(localPath);
                    fos.write(baf.toByteArray());
                    fos.close();
                    error = false;
                } catch (FileNotFoundException e) {
                    Logger.error(e);
                    error = true;
                } catch (IOException e) {
                    error = true;
                    Logger.error(e);
                    // A failed write removes the partial file; closing again in finally has no
                    // effect on a stream that is already closed.
                    new File(localPath).delete();
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            Logger.error(e);
                        }
                    }
                }
            } else {
                error = true;
            }
        } catch (Exception e) {
            Logger.error(e);
            error = true;
        } finally {
            // Shuts the per-call client down on every path so its connections are released.
            httpClient.getConnectionManager().shutdown();
        }

        return error;
    }
}
