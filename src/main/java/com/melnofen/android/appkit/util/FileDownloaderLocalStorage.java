/*
 * Downloads files into the app's internal discussion folder through an RxJava Observable built
 * from DeferredSubscribeTask. The work runs on the io scheduler, and the result is delivered on
 * the main thread, where LocalStorageDownloadSubscriber calls the listener. Each subscription is
 * kept in one CompositeSubscription so that dispose() can stop downloads still in flight. Static
 * helpers build the folder path and delete the folder tree.
 */
package com.melnofen.android.appkit.util;

import android.annotation.SuppressLint;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.BbFoundation.util.SessionUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.DeferredSubscribeTask;

@Instrumented
public class FileDownloaderLocalStorage {

    public interface FileDownloadListener {
        void onDownloadComplete();
    }

    public final FileDownloadListener listener;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public FileDownloaderLocalStorage(FileDownloadListener listener) {
        this.listener = listener;
    }

    public static final String KEY_DISCUSSION_FILE_PATH = "discussion_file_path";

    public void dispose() {
        // In RxJava 1, clear() unsubscribes every pending download but leaves the composite
        // usable, so downloadFile can still be called after dispose().
        subscriptions.clear();
    }

    /**
     * The URL link is the download link for the file.
     * The fileLocation indicates where the file will be saved on the device and its filename.
     */
    @SuppressLint("Range")
    public void downloadFile(String urlLink, String fileLocation) {

        // The session cookie for the URL is handed to the download task along with the URL and
        // target location.
        String cookieString = SessionUtil.getCookie(urlLink);
        Observable<Boolean> downLoadObservable =
                Observable.create(new DeferredSubscribeTask(urlLink, cookieString, fileLocation, 0));

        // Work runs on an io thread while results are observed on the main thread, so the listener
        // is invoked on the UI thread.
        Subscription subscription = downLoadObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LocalStorageDownloadSubscriber(this));
        subscriptions.add(subscription);
    }

    public String getDiscussionImagePath(String fileName) {
        // The folder path already ends with a separator, so "a.png" becomes filesDir +
        // "/discussion_file_path/a.png".
        return getDiscussionFolder() + fileName;
    }

    public static String getDiscussionFolder() {
        return BbAppKitApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator +
                KEY_DISCUSSION_FILE_PATH + File.separator;
    }

    public static void deleteDiscussionFolder() {
        File dir = new File(getDiscussionFolder());
        deleteRecursive(dir);
    }

    /**
     * Children are deleted first because File.delete fails on a directory that still has entries.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }
}
