/*
 * Downloads an http or https resource into a local directory on a background AsyncTask and reports
 * the file name, progress, completion or error to a listener. getFile stores the listener and
 * ignores a repeat request for the URL already downloading. Otherwise it cancels any other running
 * task and either starts a new DownloadTask or, when offline, answers from a previously saved
 * file. The task does network and file work in doInBackground and returns null on success or an
 * ERROR_TYPE, which onPostExecute or onCancelled turn into callbacks and file cleanup. Context and
 * listener are held only through weak references, so work and callbacks quietly stop once either
 * is collected.
 */
package com.melnofen.android.bblearnshared.content.util;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.URLUtil;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bblearnshared.service.CookieRefreshHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ContentDownloaderImpl implements ContentDownloader {

    /**
     * Every use re-checks get() for null and then does nothing or yields a null path.
     */
    private WeakReference<Context> contextRef;
    /**
     * Replaced on each getFile call and read by the running task at callback time, so a newly set
     * listener also gets events from a task started earlier.
     */
    private WeakReference<ContentDownloaderListener> listenerRef;
    /**
     * At most one task is tracked, and a getFile call for a different URL cancels the previous
     * task before replacing it.
     */
    private DownloadTask downloadTask;
    private StorageMode storageMode;
    private boolean largeFilesAllowed = false;

    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes. isFileTooLarge compares with >=, so a file of exactly
     * this size already counts as too large.
     */
    public static final int FILE_SIZE_TOO_LARGE = 1024 * 1024 * 15; // 15 MB

    /**
     * No listener is registered until getFile is called.
     */
    protected ContentDownloaderImpl(Context context, StorageMode storageMode) {
        this.contextRef = new WeakReference<>(context);
        this.listenerRef = new WeakReference<>(null);
        this.storageMode = storageMode;
    }

    /**
     * Optional modality wrapper. use to disable download if file is too large
     *
     * @param allow use true if you want to allow too large files to be downloaded
     */
    @Override
    public void allowLargeFiles(boolean allow) {
        // The running task reads this flag only at its size check, so a change made before that
        // check still affects the current download.
        largeFilesAllowed = allow;
    }

    /**
     * Retrieves file from the given url and saves it under the given params
     *
     * @param subdir   optional subdirectory for saving file.
     * @param urlStr   the source url of the file to be retrieved
     * @param fileName optional file name.
     * @param listener the listener to get state information
     */
    @Override
    public void getFile(String subdir, @NonNull String urlStr, @Nullable String fileName,
                        ContentDownloaderListener listener) {
        // Replaced even when the request is then ignored as a duplicate, so the newest caller gets
        // the running download's callbacks.
        this.listenerRef = new WeakReference<>(listener);

        // A request for the URL already in progress only logs an error, and no new task is
        // started.
        if (isTaskRunningForUrl(urlStr)) {
            Logr.error(ContentDownloaderImpl.class.getSimpleName(), "trying to download while " +
                    "already downloading");
        } else {
            if (isDownloadRunning()) {
                // The cancelled task ends in onCancelled instead of onPostExecute, so no
                // completion or error callback is delivered for it.
                downloadTask.cancel(true);
            }
            // With a collected Context nothing happens at all, not even a listener callback.
            if (contextRef.get() != null) {
                boolean isInternetConnected = DeviceUtil.isConnectedToInternet(contextRef.get());
                if (isInternetConnected) {
                    downloadTask = new DownloadTask(subdir, fileName, urlStr);
                    downloadTask.execute();
                } else {
                    // notify about no connection,
                    // check first local file
                    ContentDownloaderListener l = listenerRef.get();
                    // Offline fallback. With a null fileName, checkFileDownloaded returns null, so
                    // the listener gets NO_CONNECTION even if a file saved under a guessed name
                    // exists.
                    String downloadedFile = checkFileDownloaded(subdir, urlStr, fileName);
                    if (StringUtil.isNotEmpty(downloadedFile)) {
                        if (l != null) {
                            Logr.info("No internet connection, but local file found. Using it!");
                            l.onDownloadFinished(this, downloadedFile);
                        }
                    } else {
                        if (l != null) {
                            l.onDownloadError(this, ContentDownloaderListener.ERROR_TYPE.NO_CONNECTION);
                        }
                    }
                }
            }
        }
    }

    /**
     * Manually cancel current download. If there is no one then do nothing
     *
     * @param removeListener optional parameter specifying whether current listener should be removed
     *                       if it is true then no listener will get notified about cancel state
     */
    @Override
    public void cancelDownload(boolean removeListener) {
        // Clearing first means the CANCELED callback below finds no listener.
        if (removeListener) {
            listenerRef.clear();
        }

        // cancel(true) returns false once the task has completed, so only a cancel that took
        // effect sends CANCELED. The task's own onCancelled sends no callback.
        if ((isDownloadRunning()) && (downloadTask.cancel(true))) {
            ContentDownloaderListener l = listenerRef.get();
            if (l != null) {
                l.onDownloadError(this, ContentDownloaderListener.ERROR_TYPE.CANCELED);
            }
        }

    }

    @Override
    public boolean isTaskRunningForUrl(String urlStr) {
        // Only a task in RUNNING status counts, so a PENDING or FINISHED task never matches, even
        // for the same URL.
        return (isDownloadRunning()) && (downloadTask.getUrl().equals(urlStr));
    }

    @Override
    public StorageMode getStorageMode() {
        return storageMode;
    }

    private boolean isDownloadRunning() {
        return (downloadTask != null) && (downloadTask.getStatus() == AsyncTask.Status.RUNNING);
    }

    /**
     * Check whether the file from the given url and parameters is already downloaded
     *
     * @param subdir   optional subdirectory for saving file.
     * @param urlStr   the source url of the file to be retrieved
     * @param fileName optional file name.
     * @return local path to the file if present, null otherwise
     */
    @Override
    public String checkFileDownloaded(@Nullable String subdir, @NonNull String urlStr, @Nullable String fileName) {
        // Without a file name, the name is known only after the server responds, so no local match
        // is tried and null is returned.
        if (fileName != null) {

            File f = new File(getDownloadDir(subdir), fileName);
            Logr.debug("Looking for file: " + f.getPath());
            if (f.exists()) {
                Logr.debug("File found: " + f.getPath());
                return f.getPath();
            }
        }
        return null;
    }

    /**
     * Builds the directory from the storage mode and subdir and creates it if needed. Returns null
     * when the Context is gone, no root is available, or the directory can't be created.
     */
    private String getDownloadDir(String subdir) {
        String path;
        if (contextRef.get() != null) {

            Context context = contextRef.get();
            File root;

            // External storage is used only while mounted. Otherwise both modes use the internal
            // cache, and the default branch also uses it for any other mode value.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // external dir
                switch (storageMode) {
                    case APP_CACHE:
                        root = context.getExternalCacheDir();
                        break;
                    case PUBLIC_DIR:
                        root = Environment.getExternalStorageDirectory();
                        break;
                    default:
                        root = context.getCacheDir();
                        break;
                }
            } else {
                // internal cache
                root = context.getCacheDir();
            }

            if (root != null) {

                StringBuilder builder = new StringBuilder();
                builder.append(root.getPath());

                // Public files are grouped under an app-named directory, giving
                // root/appName/subdir, while APP_CACHE gives root/subdir.
                if (storageMode == StorageMode.PUBLIC_DIR) {
                    builder.append(File.separator).append(BbLearnApplication.getInstance().getAppName());
                }

                if (!StringUtil.isEmpty(subdir)) {
                    builder.append(File.separator).append(subdir);
                }

                File dir = new File(builder.toString());
                if (dir.exists() || dir.mkdirs()) {
                    path = dir.getPath();
                } else {
                    path = null;
                }

            } else {
                // could not resolve any cache location
                path = null;
            }

        } else {
            path = null;
        }

        return path;
    }

    private static boolean isFileTooLarge(long fileSize) {
        return (fileSize >= FILE_SIZE_TOO_LARGE);
    }

    /**
     * Holds the request parameters. fileName may be filled in from the response, and outputFile is
     * set once the target path is known, which deliverResult and handleCancel use to report or
     * delete it.
     */
    class DownloadTask extends AsyncTask<Void, Float, ContentDownloaderListener.ERROR_TYPE> {

        private String subdirectory;
        private String fileName;
        private String url;
        private File outputFile;

        public DownloadTask(String subdir, String fileName, @NonNull String urlStr) {
            this.subdirectory = subdir;
            this.fileName = fileName;
            this.url = urlStr;
        }

        public String getUrl() {
            return url;
        }


        /**
         * Custom wrapper for method openConnection (to be able to set cookie header)
         *
         * @param url    url of the resource
         * @param cookie cookie for authorization. If empty the property won't be set
         * @return instance of {@link HttpURLConnection}
         */
        private HttpURLConnection openConnectionWithCookie(String url, String cookie) throws IOException {
            // Sets the Cookie header only for a non-empty cookie, so a null redirect cookie sends
            // none. Each connection gets a 5 s connect timeout and a 15 s read timeout.
            URL parsedUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) parsedUrl.openConnection();
            if (StringUtil.isNotEmpty(cookie)) {
                connection.setRequestProperty("Cookie", cookie);
            }

            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.setReadTimeout(CONNECTION_READ_TIMEOUT);

            return connection;
        }

        @Override
        protected ContentDownloaderListener.ERROR_TYPE doInBackground(Void... params) {

            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            ContentDownloaderListener.ERROR_TYPE error = null;

            // refresh cookie
            CookieRefreshHelper.getInstance().refreshCookies();
            // Cookies are refreshed first so the session cookie read for this URL is current.
            String cookie = SessionUtil.getCookie(url);

            if (BbLearnApplication.getInstance().isDebug()) {
                disableCertificateCheck();
            }

            // Checked before any network work, so a task cancelled during the cookie refresh
            // returns early.
            if(isCancelled()) {
                return ContentDownloaderListener.ERROR_TYPE.CANCELED;
            }

            try {
                connection = openConnectionWithCookie(url, cookie);
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                int responseCounter = 0;
                // Follows up to 5 redirects by hand and resends the cookie only when the target
                // host equals the original host, ignoring case. A sixth 3xx fails the 200 check
                // below as OTHER, and a missing or relative Location makes new URL throw, which is
                // reported as OTHER.
                while (connection.getResponseCode() / 100 == 3
                        && responseCounter < 5) { //Redirect responses
                    String location = connection.getHeaderField("Location");
                    connection.disconnect();
                    String redirectCookie = new URL(url).getHost()
                            .equalsIgnoreCase(new URL(location).getHost()) ? cookie : null;
                    connection = openConnectionWithCookie(location, redirectCookie);
                    connection.connect();
                    responseCounter++;
                }

                // Any status other than 200, including 204 or 206, is reported as OTHER, so a
                // response body is never saved as the file.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Logr.warn(ContentDownloaderImpl.class.getName(), "Connection response is not OK. Actual response code is: " +
                            connection.getResponseCode());

                    Logr.warn(ContentDownloaderImpl.class.getName(), "With response message: " +
                            connection.getResponseMessage());
                    error = ContentDownloaderListener.ERROR_TYPE.OTHER;
                    return error;
                }

                // Guesses the name from the URL, the Content-Disposition header and the content
                // type when the caller gave none.
                if (fileName == null) {
                    fileName = URLUtil.guessFileName(url,
                            connection.getHeaderField("Content-Disposition"),
                            connection.getContentType());
                }
                // This callback runs on the background thread, unlike the progress, finish and
                // error callbacks.
                if (!isCancelled() && listenerRef.get() != null) {
                    listenerRef.get().onFileNameResolved(ContentDownloaderImpl.this, fileName);
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();
                // 0 when the server sends no Last-Modified header.
                long lastModified = connection.getLastModified();

                if (isCancelled()) {
                    return ContentDownloaderListener.ERROR_TYPE.CANCELED;
                }

                outputFile = new File(getDownloadDir(subdirectory), fileName);
                // Download only if:
                // a) File doesn't exist
                // b) Remote file is newer or has a different size
                if (outputFile.exists() && (outputFile.lastModified() >= lastModified)
                        && (outputFile.length() == fileLength)) {
                    Logr.info("Stopping download -  newest file version is already stored locally. ");
                    return error;
                }

                // if the file is too big and the user is on mobile network let's cancel
                if (contextRef.get() != null) {
                    Context context = contextRef.get();
                    // Blocks only on a mobile connection and only if allowLargeFiles(true) was not
                    // called. An unknown length of -1 never counts as too large.
                    if (isFileTooLarge(fileLength) && DeviceUtil.isMobileConnection(context)) {
                        if (!largeFilesAllowed) {
                            // notify the user about it
                            error = ContentDownloaderListener.ERROR_TYPE.FILE_TOO_LARGE;
                            return error;
                        }
                    }
                }

                // download the file
                input = connection.getInputStream();
                // Overwrites the target. If the task is cancelled midway, handleCancel deletes the
                // partial file.
                output = new FileOutputStream(outputFile);

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // Checked once per 4096-byte chunk, so a cancel takes effect within one read.
                    if (isCancelled()) {
                        return ContentDownloaderListener.ERROR_TYPE.CANCELED;
                    }

                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) { // only if total length is known
                        // A fraction from 0 to 1. For example, 1,048,576 of 4,194,304 bytes gives
                        // 0.25. Nothing is published when the length is unknown.
                        publishProgress((float) total / fileLength);
                    }
                    output.write(data, 0, count);
                }

                output.flush();
                // Copies the server timestamp so the freshness check on the next run compares the
                // local time with the same server value.
                outputFile.setLastModified(lastModified);

            } catch (IOException e) {
                Logr.error("Downloading failed with: " + e);
                // Any I/O failure, including a malformed redirect URL or an unwritable output
                // path, becomes OTHER.
                error = ContentDownloaderListener.ERROR_TYPE.OTHER;
            } finally {
                // Streams are closed and the connection dropped on every exit, including the early
                // returns above.
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            return error;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            reportProgress(values);
        }

        protected void reportProgress(Float... values) {
            ContentDownloaderListener l = listenerRef.get();
            if (l != null) {
                // Only the first value is read, and each publishProgress call passes one.
                l.onProgressChanged(ContentDownloaderImpl.this, values[0]);
            }
        }

        @Override
        protected void onPostExecute(ContentDownloaderListener.ERROR_TYPE result) {
            deliverResult(result);
        }

        /**
         * A null result with an outputFile means success. onDownloadError is also called, with a
         * null type, whenever no outputFile was set.
         */
        protected void deliverResult(ContentDownloaderListener.ERROR_TYPE result) {
            ContentDownloaderListener listener = listenerRef.get();
            if (listener != null) {
                if ((result != null) || (outputFile == null)) {
                    listener.onDownloadError(ContentDownloaderImpl.this, result);
                } else {
                    listener.onDownloadFinished(ContentDownloaderImpl.this, outputFile.getPath());
                }
            }

            // Failed downloads remove the file. FILE_TOO_LARGE returns before anything is written,
            // so deleting then would remove an older local copy with the same name.
            if ((result != null) && (result != ContentDownloaderListener.ERROR_TYPE.FILE_TOO_LARGE)
                    && (outputFile != null)) {
                outputFile.delete();
            }
        }

        @Override
        protected void onCancelled(ContentDownloaderListener.ERROR_TYPE result) {
            handleCancel(result);
        }

        protected void handleCancel(ContentDownloaderListener.ERROR_TYPE result) {
            // A cancelled task never reaches onPostExecute, so no listener is notified on this
            // path, and only cancelDownload sends CANCELED.
            super.onCancelled(result);

            // maybe partially downloaded and it is better to remove it
            if ((result != null) && (outputFile != null)) {
                outputFile.delete();
            }
        }
    }

    /**
     * To be able disable certificate check - For DEBUG ONLY!!!
     */
    private void disableCertificateCheck() {
        if (!BbLearnApplication.getInstance().isDebug()) {
            throw new IllegalStateException("Attempted to disable certificate check in other than " +
                    "debug mode!");
        }
        try {

            HostnameVerifier allHostsValid = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            };

            HttpsURLConnection.setDefaultHostnameVerifier(allHostsValid);

            // Create a trust manager that does not validate certificate chains
            TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[]{};
                }

                public void checkClientTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain,
                                               String authType) throws CertificateException {
                }
            }
            };

            SSLContext sc = SSLContext.getInstance("TLS");

            sc.init(null, trustAllCerts, new java.security.SecureRandom());

            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applied by openConnectionWithCookie to every request, including each redirect hop.
     */
    public static final int CONNECTION_TIMEOUT = 5 * 1000; // 5 seconds
    public static final int CONNECTION_READ_TIMEOUT = 15 * 1000; // 15 seconds
}
