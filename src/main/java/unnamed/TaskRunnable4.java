/*
 * Runs one of two deferred tasks, chosen by type. Type 0 continues a calendar-events upload for a
 * filter dialog: while the dialog is attached it uploads through the dialog's presenter, and
 * otherwise it deletes the file and hides the loading state. Type 2 downloads an audio file over
 * HTTP for FileDownloaderScopedStorage and records its URI. It calls notifyDownloadComplete on
 * success, on a non-200 reply and on an exception. Any other type does nothing.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;


import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.util.FileDownloaderScopedStorage;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog;
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterPresenter;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One runnable shared by several deferred tasks. type picks the branch in run(), and owner and the
 * three argument slots must hold exactly the types that branch casts them to, or run() throws
 * ClassCastException. (Types 1, 3 and the user metadata default reached only Transport's, RxJava's
 * and Crashlytics' internals, and no project code created them: they were taken out.)
 */
public final class TaskRunnable4 implements Runnable
{
    // Selects which of the shared deferred tasks this runnable performs.
    public final int type;
    public final java.lang.Object owner;
    public final java.lang.Object firstArg;
    public final java.lang.Object secondArg;
    public final java.lang.Object thirdArg;
    
    public TaskRunnable4(final int type, final java.lang.Object owner, final java.lang.Object firstArg, final java.lang.Object secondArg, final java.lang.Object thirdArg) {
        this.type = type;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }
    
    
    @Override
    public final void run() {
        switch (this.type) {
            // owner must be the filter dialog, and the arguments a Context, the file name and the
            // File.
            case 0: {
                final CourseCalendarFilterDialog courseCalendarFilterDialog = (CourseCalendarFilterDialog)this.owner;
                final Context context = (Context)this.firstArg;
                final String fileName = (String)this.secondArg;
                final File file = (File)this.thirdArg;
                // Uploads only when the dialog is still added and has a presenter. In every other
                // case the file is deleted by name through the context and the loading indicator
                // is dismissed.
                if (courseCalendarFilterDialog.isAdded()) {
                    final BbPresenter mPresenter = courseCalendarFilterDialog.mPresenter;
                    if (mPresenter != null) {
                        final CourseCalendarFilterPresenter courseCalendarFilterPresenter = (CourseCalendarFilterPresenter)mPresenter;
                        courseCalendarFilterPresenter.uploadCalendarEvents(file.getAbsolutePath(), fileName);
                        return;
                    }
                }
                context.deleteFile(fileName);
                courseCalendarFilterDialog.dismissLoading();
                return;
            }
            case 2: {
                // owner must be the downloader, and the arguments a Context, a file key and the
                // download URL.
                final FileDownloaderScopedStorage fileDownloaderScopedStorage = (FileDownloaderScopedStorage)this.owner;
                final Context context = (Context)this.firstArg;
                final String fileKey = (String)this.secondArg;
                final String downloadUrl = (String)this.thirdArg;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Cleanup runs before the connection opens, so it happens even if the download
                    // later fails.
                    fileDownloaderScopedStorage.cleanUpPronunciationFile(context, fileKey);
                    final File audioFile = FileDownloaderScopedStorage.getAudioFile(context, fileKey);
                    final File parentFile = audioFile.getParentFile();
                    // The result of mkdirs is not checked. A directory that is still missing
                    // surfaces as an exception from FileOutputStream, which the catch below
                    // handles.
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    httpURLConnection = (HttpURLConnection)URLConnectionInstrumentation.openConnection(new URL(downloadUrl).openConnection());
                    // The timeouts are 15 s to connect and 30 s per read. A timeout throws and
                    // lands in the catch.
                    httpURLConnection.setConnectTimeout(15000);
                    httpURLConnection.setReadTimeout(30000);
                    final String cookie = SessionUtil.getCookie(downloadUrl);
                    // The session cookie for the URL is sent only when SessionUtil returns one.
                    if (cookie != null) {
                        httpURLConnection.setRequestProperty("Cookie", cookie);
                    }
                    httpURLConnection.connect();
                    // Any status other than exactly 200, including other 2xx codes, logs the code
                    // and message and returns without writing the file.
                    if (httpURLConnection.getResponseCode() != 200) {
                        Logr.error("FileDownloaderScoped", "Server returned HTTP " + httpURLConnection.getResponseCode() + " " + httpURLConnection.getResponseMessage());
                        fileDownloaderScopedStorage.notifyDownloadComplete();
                        return;
                    }
                    // Stream the response body into the audio file
                    try (final InputStream inputStream = httpURLConnection.getInputStream();
                         final FileOutputStream fileOutputStream = new FileOutputStream(audioFile)) {
                        final byte[] buffer = new byte[4096];
                        final long total = httpURLConnection.getContentLength();
                        long downloaded = 0L;
                        while (true) {
                            final int read = inputStream.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                            downloaded += read;
                            // getContentLength is -1 when the length is unknown, so progress is
                            // logged only for a positive total. For example, 8192 of 16384 bytes
                            // logs 50%.
                            if (total > 0L) {
                                Logr.debug("FileDownloaderScoped", "Download progress: " + (int)(100L * downloaded / total) + "%");
                            }
                        }
                        fileOutputStream.flush();
                        // The URI is recorded only after the loop ends and the stream is flushed,
                        // so a failed read stores no new URI.
                        FileDownloaderScopedStorage.writeFileUri(context, Uri.fromFile(audioFile).toString());
                        Logr.debug("FileDownloaderScoped", "File downloaded successfully to: " + audioFile.getAbsolutePath());
                    }
                    fileDownloaderScopedStorage.notifyDownloadComplete();
                }
                catch (Exception ex) {
                    // Any Exception, such as a bad URL, an IO failure or a timeout, is logged and
                    // still triggers notifyDownloadComplete.
                    Logr.error("FileDownloaderScoped", "Error downloading file", ex);
                    fileDownloaderScopedStorage.notifyDownloadComplete();
                }
                finally {
                    // Disconnect runs on every exit once a connection has been opened, including
                    // the non-200 return.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            }
        }
    }
}
