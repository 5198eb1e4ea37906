/*
 * Downloads a file through the system DownloadManager into the app's external Downloads directory,
 * or into the cache directory when that is unavailable. downloadFile deletes any old copy, queues
 * the request and registers a receiver for download-complete broadcasts. The instance keeps the
 * context it registered on, so the next call can unregister first. The static path helpers use the
 * same directory fallback, so existence checks and deletes look where downloads are written. A
 * saved path is kept in default SharedPreferences.
 */
package com.melnofen.android.appkit.util;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.SessionUtil;

import java.io.File;

import unnamed.MapUtil;

public class FileDownloader {
    public static final String KEY_PRONUNCIATION_FILE_PATH = "pronunciation_file_path";
    public interface FileDownloadListener {
        void onDownloadComplete();
    }
    public DownloadManager downloadManager;
    public Context context;
    /**
     * -1 until downloadFile queues a request; after that, the id DownloadManager returned for the
     * latest request.
     */
    public long downloadId = -1;
    public final FileDownloadListener listener;
    /**
     * Created once per instance with this instance passed in, and reused for every registration.
     */
    public final DownloadCompleteReceiver receiver = new DownloadCompleteReceiver(this);

    public FileDownloader(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void cleanUpPronunciationFile(Context context, String localFileName) {
        if (FileDownloader.isFileExists(context, localFileName)) {
            Logr.debug("Audio File Deletion Status :" + FileDownloader.deleteFile(context, localFileName));
        }
    }

    @SuppressLint("Range")
    public void downloadFile(Context contextParam, @NonNull String baseDownloadUrl, @NonNull String localFileName) {

        Context applicationContext = contextParam.getApplicationContext();
        // Any earlier registration is undone before a new one. The exception thrown when the
        // receiver is no longer registered is ignored.
        if (this.context != null) {
            try {
                this.context.unregisterReceiver(receiver);
            } catch(IllegalArgumentException e){
                //ignore if the receiver is not registered
            }
            this.context = null;
        }

        // Removes any earlier file with the same name at the location getPath resolves, before the
        // new download targets that location.
        cleanUpPronunciationFile(applicationContext, localFileName);

        // Create request for android download manager
        File storageDir = applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (storageDir == null) {
            storageDir = applicationContext.getCacheDir();
        }
        File destinationFile = new File(storageDir, localFileName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(baseDownloadUrl))
                .setDestinationUri(Uri.fromFile(destinationFile))
                .setTitle(localFileName)
                .setDescription("Downloading")
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(true);

        // The cookie SessionUtil holds for this URL, when there is one, is sent with the request.
        String cookie = SessionUtil.getCookie(baseDownloadUrl);
        if (cookie != null) {
            request.addRequestHeader("cookie", cookie);
        }

        downloadManager = (DownloadManager) applicationContext.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);

        // Stored only after enqueue returns, so an enqueue that throws leaves no context to
        // unregister.
        context = applicationContext;

        // Registered on the application context, which outlives any activity that called this
        // method.
        ContextCompat.registerReceiver(applicationContext,
                receiver,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                ContextCompat.RECEIVER_EXPORTED);
    }

    public boolean hasPermission(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isFileExists(Context context, String localFileName) {
        return getAudioFile(context, localFileName).exists();
    }

    public static File getAudioFile(Context context, String localFileName) {
        return new File(getPath(context, localFileName));
    }

    public static boolean deleteFile(Context context, String localFileName) {
        return getAudioFile(context, localFileName).delete();
    }

    public static String getPath(Context context, String localFileName) {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (storageDir != null) {
            return MapUtil.joinPath(new StringBuilder(storageDir.getAbsolutePath()), File.separator, localFileName);
        }
        return MapUtil.joinPath(new StringBuilder(context.getCacheDir().getAbsolutePath()), File.separator, localFileName);
    }

    public static void writeFileUri(Context context, String url) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PRONUNCIATION_FILE_PATH, url);
        editor.apply();
    }

    public static String fetchFileUri(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
       // Returns an empty string when no path has been written. writeFileUri saves with apply,
       // which commits in the background.
       return prefs.getString(KEY_PRONUNCIATION_FILE_PATH, "");
    }
}
