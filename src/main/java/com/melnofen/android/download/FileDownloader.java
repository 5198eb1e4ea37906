/*
 * Starts a system DownloadManager download of a URL beginning with http into the public Downloads
 * folder and reports the end through FileDownloadListener. downloadFile registers the shared
 * DownloadCompleteReceiver, then stores the enqueued id in downloadId for the receiver to match
 * against completion broadcasts. The file name comes from the Content-Disposition header, cut to
 * its last path segment and given an extension from the MIME type when needed. Both early exits
 * call onDownloadComplete.
 */
package com.melnofen.android.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.melnofen.android.appkit.util.BuildVersionUtil;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.R;

public class FileDownloader {
    public final FileDownloadListener listener;
    public long downloadId;
    public final DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(this);


    public interface FileDownloadListener {
        void onDownloadComplete();
    }

    public FileDownloader(FileDownloadListener listener) {
        this.listener = listener;
    }

    @SuppressLint("Range")
    public void downloadFile(Context context, String url, String contentDisposition, String mimeType) {

        // Validate the URL before creating the download request
        if (!isValidURL(url)) {
            // The receiver is not registered yet on this path, so only the listener and a failure
            // toast are needed.
            listener.onDownloadComplete();
            Toast.makeText(context,
                            context.getResources().getString(R.string.bbkit_download_failed),
                            Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered before enqueue so the completion broadcast cannot arrive with no receiver in
        // place. From Android 13 the flag overload is used, marking the receiver as exported so it
        // can take the system's broadcast.
        filter.setPriority(Integer.MAX_VALUE);

        if (BuildVersionUtil.hasTiramisu()) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else  {
            context.registerReceiver(receiver, filter);
        }

        String extension = "";
        //Get extension from mime type
        if (!StringUtil.isEmpty(mimeType)) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        }
        String fileName = "";
        if (!StringUtil.isEmpty(contentDisposition)) {
            // Only the last space-separated token is examined, and only when there is more than
            // one. A header with no space, such as attachment;filename=a.pdf, leaves fileName
            // empty.
            String[] filenameParts = contentDisposition.split(" ");
            if (filenameParts.length > 1) {
                String filenameStr = filenameParts[filenameParts.length - 1];

                //for example: inline; filename*=UTF-8''6.png
                if (filenameStr.contains("filename*=UTF-8''")) {
                    fileName = filenameStr.replace("filename*=UTF-8''", "").trim();
                }

                //for example: inline; filename=6.png
                else if (filenameStr.contains("filename=")) {
                    // For filename="6.png" the prefix is removed and the quotes are dropped,
                    // giving 6.png.
                    fileName = filenameStr.replace("filename=", "").trim();
                    if (fileName.contains("\"")) {
                        fileName = fileName.replace("\"", "");
                    }
                }
                else {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
                }
            }
        }
        // Keeps just the part after the last slash or backslash, so a header name like
        // ../docs/a.pdf becomes a.pdf.
        fileName = stripPathComponents(fileName);

        // With MIME type application/pdf and an empty name, the name becomes the current
        // millisecond count plus .pdf. A name that already contains the extension text is left as
        // is.
        if(!StringUtil.isEmpty(extension) && !fileName.contains(extension)) {
            if(StringUtil.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
            fileName = fileName + "." + extension;
        }

        // Check if the fileName contains a valid extension
        if (!fileName.contains(".")) {
            // This path comes after registration, so the receiver is unregistered before failure
            // is reported.
            context.unregisterReceiver(receiver);
            listener.onDownloadComplete();
            Toast.makeText(context, context.getResources().getString(R.string.bbkit_download_failed),
                            Toast.LENGTH_SHORT)
                    .show();
            return;
        }


        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                .setTitle(fileName)
                .setDescription("Downloading")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        // A stored cookie for the URL is sent with the request so the system download carries the
        // app's session.
        String cookie = SessionUtil.getCookie(url);
        if(cookie != null) {
            request.addRequestHeader("cookie", cookie);
        }
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = dm.enqueue(request);
    }

    public boolean isValidURL(String url) {
        return url.startsWith("http");
    }

    private static String stripPathComponents(String name) {
        // For a/b\c.txt the last separator is at index 3, giving c.txt; a bare . or .. becomes an
        // empty name.
        int index = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        String baseName = index >= 0 ? name.substring(index + 1) : name;
        if (baseName.equals(".") || baseName.equals("..")) {
            return "";
        }
        return baseName;
    }

}
