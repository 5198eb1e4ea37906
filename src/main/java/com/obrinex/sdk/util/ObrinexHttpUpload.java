/*
 * Uploads one local file as a multipart HTTP POST on an AsyncTask background thread and reports
 * start, progress, status and the server's returned uid to an optional ObrinexProgressListener.
 * doInBackground adds session and user headers plus the file's CRC32 checksum and length. It then
 * wraps the file in an ObrinexMultiPartEntity, whose byte counts become percentage progress, and
 * parses the uid from the JSON response. Cancellation can happen before the request is sent or
 * while the body is being written. In that case abortPost marks the entity's stream cancelled,
 * reports CANCELLED once and aborts the post on a separate thread, and the cancelled flag keeps
 * the resulting error from being reported as FAILED.
 */
package com.obrinex.sdk.util;

import android.os.AsyncTask;
import android.webkit.MimeTypeMap;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.core.ConnectionManager;
import com.obrinex.sdk.core.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.zip.CRC32;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.json.JSONObject;

public class ObrinexHttpUpload extends AsyncTask<HttpResponse, Integer, Integer> {

    private String localFilePath = null;
    private String serverUrl = null;
    private ObrinexProgressListener progressListener;
    private HttpPost httpPost;
    private String uploadUid;
    private String uploadId;
    private ObrinexMultiPartEntity entity;
    private long totalLength;
    /**
     * Set once abortPost has acted, so the abort runs at most once and the errors that follow it
     * are not reported as FAILED.
     */
    private boolean cancelled = false;
    /**
     * Last percentage delivered on the UI thread; abortPost leaves the request alone once this
     * reaches 100.
     */
    Integer progress = 0;
    private ObrinexSDKConstants.LibraryUploadStatus uploadStatus;


    /**
     * @param localFilePath
     * @param serverUrl
     */
    public ObrinexHttpUpload(String localFilePath, String serverUrl, ObrinexProgressListener progressListener) {
        this.localFilePath = localFilePath;
        this.serverUrl = serverUrl;
        this.progressListener = progressListener;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getUploadUid() {
        return uploadUid;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return this.uploadId;
    }

    public ObrinexProgressListener getProgressListener() {
        return this.progressListener;
    }

    @Override
    protected void onPreExecute() {
        if (progressListener != null) {
            progressListener.onPreExecute();
        }
    }

    public boolean cancelUpload(boolean interrupt) {
        // AsyncTask.cancel returns false when the task already finished or was already cancelled,
        // and then nothing is aborted.
        boolean flag = cancel(interrupt);
        if (flag) {
            // onCancelled also calls abortPost; the cancelled flag turns the second call into a
            // no-op.
            abortPost();
        }
        return flag;
    }

    private void updateUploadStatus(ObrinexSDKConstants.LibraryUploadStatus status) {
        uploadStatus = status;
        if (progressListener != null) {
            Logger.debug("Setting UPLOAD STATUS: " + status);
            progressListener.onUploadStatus(status);
        }
    }

    @Override
    protected Integer doInBackground(HttpResponse... serverResponse) {

        try {
            updateUploadStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADING);

            // Lower-cases only the extension, so /x/Photo.JPG becomes /x/Photo.jpg, and that path
            // is the one that gets checksummed and sent. A path with no dot gives lastIndexOf -1,
            // substring then throws, and the catch reports FAILED.
            int lastIndex = localFilePath.lastIndexOf(".");
            String suffix = localFilePath.substring(lastIndex).toLowerCase();
            localFilePath = localFilePath.substring(0, lastIndex);
            localFilePath = localFilePath + suffix;
            Logger.debug("localFilePath = " + localFilePath);
            File sourceFile = new File(localFilePath);

            DefaultHttpClient httpClient = new DefaultHttpClient();

            // Zero retries, so a failed or aborted request is not sent again.
            httpClient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(0, false));

            httpPost = new HttpPost(serverUrl);
            Logger.debug("Uploading file = " + serverUrl);
            httpPost.addHeader("Cookie", "BbCollabClientUUID=" + ConnectionManager.getInstance().getGetBbCollabClientUUID() + ";");
            httpPost.addHeader("X-BBCOLLAB-JINX-ID", ConnectionManager.getInstance().getUserId());

            // CRC32 over every byte of the file, sent as a decimal string next to the file length
            // in bytes.
            httpPost.addHeader("X-BBCOLLAB-PART-CHECKSUM", checksumBufferedInputStream(localFilePath) + "");
            httpPost.addHeader("X-BBCOLLAB-PART-LENGTH", sourceFile.length() + "");
            // Checksumming reads the whole file first, so cancellation is checked again before the
            // body is built.
            if (isCancelled()) {
                Logger.debug("Inside isCancelled. 1");
                abortPost();
            } else {

                Header[] headers = httpPost.getAllHeaders();
                for (int i = 0; i < headers.length; i++) {
                    Logger.debug(headers[i].getName() + " : " + headers[i].getValue());
                }

                String fileName = sourceFile.getName();
                String contentType = getMimeTypeForFileName(fileName);
                // A missing or unknown extension falls back to application/octet-stream.
                if (contentType == null) {
                    contentType = "application/octet-stream";
                }
                FileBody fileBody = new FileBody(sourceFile, contentType);

                entity = new ObrinexMultiPartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"), new ObrinexMultiPartEntity.ProgressListener() {
                    @Override
                    public void transferred(long num) {
                        // Percentage of the entity's total length, e.g. 512 of 2048 bytes gives
                        // 25. It is computed on the writing thread, and publishProgress hands it
                        // to onProgressUpdate on the UI thread.
                        publishProgress((int) ((num / (float) totalLength) * 100));
                    }
                });

                // Adding file data to http body
                entity.addPart("file", fileBody);
                httpPost.setEntity(entity);
                // Has to be set before execute, because the progress callback divides by it while
                // the body is written.
                totalLength = entity.getContentLength();
                if (isCancelled()) {
                    Logger.debug("Inside isCancelled. 2");
                    abortPost();
                } else {
                    // Making server call
                    org.apache.http.HttpResponse httpResponse = httpClient.execute(httpPost);
                    int statusCode = httpResponse.getStatusLine().getStatusCode();
                    Logger.debug("File upload status: " + statusCode);
                    // Codes above 300 count as failure, so 300 itself takes the success path;
                    // FAILED is suppressed when the upload was cancelled.
                    if (statusCode > 300) {
                        if (!cancelled) {
                            updateUploadStatus(ObrinexSDKConstants.LibraryUploadStatus.FAILED);
                        }
                    } else {

                        BufferedReader in = new BufferedReader(
                                new InputStreamReader(
                                        httpResponse.getEntity().getContent(), "UTF-8"));

                        StringBuilder sb = new StringBuilder();
                        String line = null;
                        while ((line = in.readLine()) != null) {
                            sb.append(line);
                        }
                        String jsonResponse = sb.toString();

                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        // A response without a string uid throws here and ends in the catch as
                        // FAILED.
                        uploadUid = (String) jsonObject.get("uid");
                        if (progressListener != null) {
                            // The listener receives the uid on the background thread, before
                            // UPLOADED is reported.
                            progressListener.onPostExecute(uploadUid);
                        }
                        updateUploadStatus(ObrinexSDKConstants.LibraryUploadStatus.UPLOADED);
                        Logger.debug("Response of the upload : " + jsonResponse);
                    }
                }
            }
        } catch (Exception e) {
            if (!cancelled) {
                updateUploadStatus(ObrinexSDKConstants.LibraryUploadStatus.FAILED);
            }
            Logger.error(e);
        }
        // Always returns null; outcomes reach callers only through the listener and getUploadUid.
        return null;
    }

    private String getMimeTypeForFileName(String path) {
        String mimeType = null;
        // With no dot, lastIndexOf gives -1 and the whole name becomes the extension; MimeTypeMap
        // returns null for extensions it does not know.
        path = path.replaceAll(" ", "%20");
        String extension = path.substring(path.lastIndexOf('.') + 1);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }

    private void abortPost() {
        Logger.debug("cancelUploadRequest : " + isCancelled() + " : isCancelled = " + cancelled + " : " + progress);
        // Acts only if the task is cancelled, abortPost has not yet acted, and the last progress
        // is below 100, so a body that has been fully written is not aborted.
        if (isCancelled() && !cancelled && progress < 100) {
            Logger.debug("Going to abort post request...");
            try {

                if (entity != null) {
                    // The counting stream then closes the connection on its next write instead of
                    // sending more bytes.
                    entity.setCancelled(true);
                }
                cancelled = true;
                updateUploadStatus(ObrinexSDKConstants.LibraryUploadStatus.CANCELLED);

                // start a thread and abort the post request
                Thread t = new Thread() {
                    public void run() {
                        try {
                            httpPost.abort();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                // start the thread
                t.start();
            } catch (Exception e) {
                Logger.error(e);
            }
        }

    }

    /**
     * Both onCancelled overloads route to abortPost, and its guard keeps the abort to a single
     * run.
     */
    @Override
    protected void onCancelled(Integer result) {
        super.onCancelled(result);
        abortPost();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        abortPost();
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Stores the last percentage for abortPost's below-100 check before forwarding it.
        this.progress = progress[0];
        if (progressListener != null) {
            progressListener.onProgressUpdate(progress);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        Logger.debug(getClass().getSimpleName() + "  onPostExecute: " + result + " : " + uploadUid);
    }


    /**
     * Checksum and bufferedStream can reduce performance, But
     * since it is a background thread the performance shouldn't bother much to
     * interactions on the UI thread
     *
     * @param inputFilename
     * @return
     */
    public static long checksumBufferedInputStream(String inputFilename) throws IOException {
        // Reads the file one byte at a time. A missing file throws IOException, which
        // doInBackground reports as FAILED, and the stream is closed in finally even when a read
        // throws.
        int b;
        CRC32 cksumVal = new CRC32();
        InputStream in = new BufferedInputStream(new FileInputStream(inputFilename));
        try {
            while ((b = in.read()) != -1) {
                cksumVal.update(b);
            }
        } finally {
            in.close();
        }
        Logger.debug("checksumBufferedInputStream : cksumVal = " + cksumVal.getValue());
        return cksumVal.getValue();
    }


}
