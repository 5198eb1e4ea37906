/*
 * Manages pronunciation audio files in app-specific storage, preferring the external files
 * directory and falling back to internal storage. downloadFile hands the work to a TaskRunnable4
 * on a fresh thread, and notifyDownloadComplete posts the listener callback to the main looper. A
 * file URI is also saved to and read from default shared preferences under
 * KEY_PRONUNCIATION_FILE_PATH.
 */
package com.melnofen.android.appkit.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;

import unnamed.TaskRunnable4;

@Instrumented
public class FileDownloaderScopedStorage {
    public interface FileDownloadListener {
        void onDownloadComplete();
    }

    public static final String KEY_PRONUNCIATION_FILE_PATH = "pronunciation_file_path_scoped";
    public final FileDownloadListener listener;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public FileDownloaderScopedStorage(FileDownloadListener listener) {
        this.listener = listener;
    }

    public void cleanUpPronunciationFile(Context context, String fileName) {
        // Deletion is attempted only when the file exists, and the boolean result of delete is
        // logged.
        if (isFileExists(context, fileName)) {
            Logr.debug("FileDownloaderScoped", "Audio File Deletion Status: " + deleteFile(context, fileName));
        }
    }

    public void downloadFile(Context context, String downloadLink, String fileName) {
        // Each call starts its own thread, with no pooling and no way to cancel it from this
        // class.
        new Thread(new TaskRunnable4(2, this, context, fileName, downloadLink)).start();
    }

    public final void notifyDownloadComplete() {
        if (listener != null) {
            // Posting through the main-looper handler runs the callback on the UI thread whatever
            // thread calls this; with a null listener nothing is posted.
            handler.post(listener::onDownloadComplete);
        }
    }

    public static File getAudioFile(Context context, String fileName) {
        return new File(getPath(context, fileName));
    }

    public static String getPath(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, so internal storage
        // is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    public static void writeFileUri(Context context, String fileUri) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(KEY_PRONUNCIATION_FILE_PATH, fileUri);
        // apply() commits the change to memory at once and writes it to disk asynchronously.
        editor.apply();
    }

    public static String fetchFileUri(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty string means no URI has been saved yet.
        return prefs.getString(KEY_PRONUNCIATION_FILE_PATH, "");
    }

    public static boolean isFileExists(Context context, String fileName) {
        File audioFileExists = getAudioFile(context, fileName);
        return audioFileExists.exists();
    }

    public static boolean deleteFile(Context context, String fileName) {
        File file = getAudioFile(context, fileName);
        return file.delete();
    }
}
