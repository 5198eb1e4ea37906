/*
 * Uploads a local file as the body of an HTTP PUT with HttpURLConnection, on the calling thread,
 * and reports the outcome as a boolean: each failure is logged and returned as false rather than
 * thrown.
 */
package com.melnofen.android.bblearnshared.content.util;

import com.melnofen.android.BbFoundation.log.Logr;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Content transfers that go straight to a URL.
 */
public class ContentUtil {

    /**
     * Applied separately to connecting and to each wait for data while reading the answer.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    /**
     * Uploads the avatar image at localPath with an HTTP PUT to uploadUrl, for the user userId.
     * Runs on the caller's thread; returns whether the server accepted it (a 2xx answer).
     */
    public static boolean submitAvatarPut(String uploadUrl, String localPath, int userId) {
        if (uploadUrl == null || localPath == null) {
            Logr.error(ContentUtil.class.getSimpleName(), "No upload url or avatar file for user " + userId);
            return false;
        }
        File avatarFile = new File(localPath);
        // isFile is false both for a missing path and for a directory.
        if (!avatarFile.isFile()) {
            Logr.error(ContentUtil.class.getSimpleName(), "Avatar file " + localPath + " doesn't exist");
            return false;
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uploadUrl).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            // The body is streamed without being buffered in memory, and its length is announced
            // up front as the file size; writing more or fewer bytes than that makes the
            // connection throw.
            connection.setFixedLengthStreamingMode(avatarFile.length());

            InputStream in = new FileInputStream(avatarFile);
            OutputStream out = connection.getOutputStream();
            try {
                byte[] buffer = new byte[8192];
                int read;
                // Copies in chunks of up to 8192 bytes until read returns -1 at end of file.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } finally {
                in.close();
                out.close();
            }

            // Reading the status completes the request and waits for the server's answer.
            int status = connection.getResponseCode();
            Logr.info(ContentUtil.class.getSimpleName(), "Avatar upload of user " + userId + " answered " + status);
            // For example, 200 or 204 gives true; 304 or 401 gives false.
            return status >= 200 && status < 300;
        } catch (IOException e) {
            Logr.error(ContentUtil.class.getSimpleName(), "Avatar upload of user " + userId + " failed", e);
            return false;
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike.
                connection.disconnect();
            }
        }
    }
}
