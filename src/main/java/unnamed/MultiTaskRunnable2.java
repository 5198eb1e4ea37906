/*
 * Runnable whose taskType, fixed by the constructor used, selects what run does. The shared fields
 * hold different objects for each task. Task 0 builds the arguments for the "file_view" component
 * from a download URL, file name and extension, and starts it from a FileViewAllyFragment. Task 1
 * runs a Callable and stores its result. It then clears a flag and signals a Condition under a
 * lock so a waiting thread can go on.
 */
package unnamed;

import android.os.BaseBundle;

import com.melnofen.android.appkit.util.ComponentUriUtil;
import com.melnofen.android.bbfileview.FileViewAllyFragment;
import com.melnofen.android.googleanalytics.AnalyticsUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

// Runs one of three tasks, chosen by the constructor used
public final class MultiTaskRunnable2 implements Runnable {

    /**
     * The FileViewAllyFragment constructor sets 0 and the Callable constructor sets 1. run does
     * nothing for any other value.
     */
    public final int taskType;
    
    // The Play services trigger-URI case reached only that library's internals, and no project
    // code created it: it was taken out.
    public final Object tertiary;
    public final Object secondary;
    public final Object primary;

    public final Serializable payload;
    public final Object target;

    public MultiTaskRunnable2(AtomicReference atomicReference, Callable callable, ReentrantLock reentrantLock, AtomicBoolean atomicBoolean, Condition condition) {
        taskType = 1;
        this.payload = atomicReference;
        this.primary = callable;
        this.secondary = reentrantLock;
        this.tertiary = atomicBoolean;
        this.target = condition;
    }

    public MultiTaskRunnable2(FileViewAllyFragment fileViewAllyFragment, String downloadUrl, String fileName, String extension, String alternativeFormat) {
        taskType = 0;
        this.target = fileViewAllyFragment;
        this.payload = downloadUrl;
        this.primary = fileName;
        this.secondary = extension;
        this.tertiary = alternativeFormat;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                FileViewAllyFragment fileViewAllyFragment = (FileViewAllyFragment) target;
                String downloadUrl = (String) payload;
                String fileName = (String) primary;
                String extension = (String) secondary;
                // An extension equal to "null" in any letter case is replaced by the lowercased
                // alternative format. For example, name "notes", extension "NULL" and format "PDF"
                // give "notes.pdf" for both file_name and title.
                if (extension.equalsIgnoreCase("null")) {
                    extension = ((String) tertiary).toLowerCase();
                }
                fileViewAllyFragment.getClass();
                // An empty URL is logged to analytics with this context and then sent on as "".
                if (StringUtil.isEmpty(downloadUrl)) {
                    AnalyticsUtil.INSTANCE.logWebViewEmptyUrlEvent("FileViewAllyFragment#toFileView", "Ally JSON data returned null/empty url", "");
                    downloadUrl = "";
                }
                HashMap hashMap = new HashMap<>();
                hashMap.put("view_url", downloadUrl);
                hashMap.put("file_name", fileName + "." + extension);
                hashMap.put("title", fileName + "." + extension);
                hashMap.put("file_extension", extension);
                hashMap.put("download_ally", Boolean.TRUE.toString());
                hashMap.put("content_type", String.valueOf(ContentType.DOCUMENT.getValue()));
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments.
                BaseBundle requireArguments = fileViewAllyFragment.requireArguments();
                hashMap.put("course_id", requireArguments.getString("course_id"));
                hashMap.put("content_id", requireArguments.getString("content_id"));
                fileViewAllyFragment.startComponentForResult(ComponentUriUtil.buildComponentUri("file_view", hashMap), 101);
                return;
            case 1:
                ReentrantLock reentrantLock = (ReentrantLock) secondary;
                // An exception from the callable is swallowed, which leaves the reference as it
                // was. The signal below happens either way.
                try {
                    ((AtomicReference) payload).set(((Callable) primary).call());
                } catch (Exception unused) {
                }
                // The callable runs before the lock is taken, so the lock is held only while the
                // flag is cleared and the Condition signalled. signal requires this thread to hold
                // the lock. Changing the flag under the same lock keeps a waiter that checks the
                // flag from missing the wakeup.
                reentrantLock.lock();
                try {
                    ((AtomicBoolean) tertiary).set(false);
                    ((Condition) target).signal();
                    return;
                } finally {
                    reentrantLock.unlock();
                }
        }
    }
}
