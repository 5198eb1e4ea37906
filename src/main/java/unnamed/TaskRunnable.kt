/*
 * Runs one job picked by kind, casting target and payload to the types that job expects; a kind
 * with no branch does nothing, because the when has no else branch. The casts happen only inside
 * run, so a mismatched pair fails at run time with a ClassCastException rather than at
 * construction. Most branches hand a result to a listener or callback, such as debounced text,
 * download outcomes, resolved filenames or a cookie refresh. The four download branches check the
 * task's cancelled flag first, so a cancelled task only cleans up and notifies no one.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.text.Editable
import androidx.browser.auth.AuthTabCallback
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu
import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.android.bbsettings.about.AboutFragment
import com.melnofen.android.profile.password.edit.ChangePasswordComponentFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil
import com.melnofen.android.bblearnshared.content.util.ContentDownloader
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask
import com.melnofen.mobile.android.bbfoundation.util.content.CookieRefreshHelper
import com.melnofen.mobile.android.bbfoundation.util.content.DownloadTask
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.AdaptiveDebounceTextWatcher
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import java.io.File
import java.util.HashMap
import java.util.concurrent.ExecutorService

/**
 * Runs one of several small tasks, selected by [kind], on [target] with [payload]. (The kinds
 * that reached only libraries' internals (navigation, event bus, Guava, WorkManager, Firebase,
 * Crashlytics, the date picker, New Relic's debouncer) were named by no project code and were
 * taken out.)
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 1 requires payload to be a List, which is passed straight to the fragment
            // adapter's populateAboutEntries.
            1 -> (target as AboutFragment)
                .adapter
                .populateAboutEntries(payload as List<Nothing>)
            2 -> {
                val debouncer = target as AdaptiveDebounceTextWatcher
                val s = payload as Editable?
                val listener = debouncer.listener
                // Text goes out only when a listener is set and the Editable is non-null and
                // non-empty, so clearing the field sends nothing: "" is dropped, while "ab" is
                // sent as "ab".
                if (listener != null && s != null && s.isNotEmpty()) {
                    listener.onDebouncedText(s.toString())
                }
            }
            4 -> {
                val executor = target as SerialExecutor
                val runnable = payload as Runnable
                // scheduleNext sits in finally so it runs even when the runnable throws, letting
                // the executor move on to its next task; the exception still leaves run.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            6 -> {
                val menuView = target as BbKitBottomMoreOptionsMenu
                val moreOptionType = payload as String
                // A new compound dialog replaces any dialog already held in menuView.alertDialog.
                // Its listeners are attached before it is shown, and the dismiss listener receives
                // the option type.
                menuView.alertDialog = BbKitAlertDialog.createCompoundDialog(true)
                menuView.alertDialog.setAlertDialogListener(MoreOptionsAlertListener(menuView))
                menuView.alertDialog.setOnDismissListener(MoreOptionsDismissListener2(menuView, moreOptionType))
                var dialogSuccessTitle: String
                var dialogFailTitle: String
                // The match is case-insensitive, so "remove" and "REMOVE" both pick the remove
                // strings, and any other value picks the upload strings. The if-expression yields
                // the repeat title and also assigns the success and failure titles.
                var dialogRepeatTitle = if (moreOptionType.equals("remove", ignoreCase = true)) {
                    dialogSuccessTitle = ResourceUtil.getString(R.string.bbkit_alert_remove_success)
                    dialogFailTitle = ResourceUtil.getString(R.string.bbkit_alert_remove_failure)
                    ResourceUtil.getString(R.string.bbkit_alert_removing)
                } else {
                    dialogSuccessTitle = ResourceUtil.getString(R.string.bbkit_alert_upload_success)
                    dialogFailTitle = ResourceUtil.getString(R.string.bbkit_alert_upload_failure)
                    ResourceUtil.getString(R.string.bbkit_alert_uploading)
                }

                // config dialog when state change
                val stateModalMap: HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal> =
                    HashMap(4)
                // PREPARE gets no title. PREPARE and REPEAT pass 0 in the sixth position, where
                // SUCCESS and ERROR pass the close accessibility string.
                stateModalMap[BbKitAlertDialog.DialogState.PREPARE] = BbKitAlertDialog.DialogModal(
                    0,
                    R.array.bbkit_dialog_loading_array_prepare,
                    null,
                    null,
                    null,
                    0,
                    0
                )
                stateModalMap[BbKitAlertDialog.DialogState.REPEAT] = BbKitAlertDialog.DialogModal(
                    0,
                    R.array.bbkit_dialog_loading_array_repeat,
                    dialogRepeatTitle,
                    null,
                    null,
                    0,
                    0
                )
                stateModalMap[BbKitAlertDialog.DialogState.SUCCESS] = BbKitAlertDialog.DialogModal(
                    0,
                    R.array.bbkit_dialog_loading_array_success,
                    dialogSuccessTitle,
                    null,
                    null,
                    R.string.bbkit_web_view_accessibility_label_close,
                    0
                )
                stateModalMap[BbKitAlertDialog.DialogState.ERROR] = BbKitAlertDialog.DialogModal(
                    0,
                    R.array.bbkit_dialog_loading_array_fail,
                    dialogFailTitle,
                    null,
                    null,
                    R.string.bbkit_web_view_accessibility_label_close,
                    0
                )
                menuView.alertDialog.setDialogModalHashMap(stateModalMap)
                // menuView.activity must be a ComponentActivity, whose supportFragmentManager
                // hosts the dialog under this tag; any other activity type throws a
                // ClassCastException here.
                menuView.alertDialog.show(
                    (menuView.activity as ComponentActivity<*>).supportFragmentManager,
                    "profile_component_show_loading_dialog"
                )
            }
            7 -> {
                val cacheContext = target as Context
                val executorService = payload as ExecutorService
                // The uri_cache folder under the app cache directory is deleted only if it exists.
                // Any exception from the deletion is logged at debug level and swallowed.
                try {
                    val cacheDir = File(cacheContext.cacheDir, "uri_cache")
                    if (cacheDir.exists()) {
                        FileIOUtil.deleteFile(cacheContext, cacheDir)
                    }
                } catch (e: Exception) {
                    Logr.debug("CacheUtil", e.message)
                } finally {
                    // shutdown sits in finally, so the given executor is shut down whether or not
                    // the deletion succeeded. It accepts no new tasks after this, but tasks
                    // already submitted still run.
                    executorService.shutdown()
                }
            }
            // Calls showHideErrorField on the old-password view with true and the payload, which
            // must be a String.
            11 -> (target as ChangePasswordComponentFragment).oldPasswordView.showHideErrorField(
                true,
                payload as String
            )
            17 -> {
                val downloader = target as DownloadTask
                val errorType = payload as ContentDownloader.ContentDownloaderListener.ERROR_TYPE?
                val taskRunning = downloader.running
                // A cancelled download only clears running and, if it ended with an error, deletes
                // the destination file; the listener is never called.
                if (downloader.cancelled.get()) {
                    taskRunning.set(false)
                    if (errorType != null) {
                        downloader.destinationFile?.delete()
                    }
                } else {
                    // running is cleared before the listener is called, so any code the callback
                    // runs already sees running as false.
                    taskRunning.set(false)
                    val owner = downloader.downloader
                    // If listenerRef yields no listener, the notification is skipped, but the
                    // error cleanup below still runs.
                    val callback = owner.listenerRef.get() as ContentDownloader.ContentDownloaderListener?
                    if (callback != null) {
                        // With no error and a file present, the file's path is reported: a null
                        // errorType with destinationFile /x/a.pdf calls onDownloadFinished(owner,
                        // "/x/a.pdf").
                        if (errorType == null) {
                            val target = downloader.destinationFile
                            if (target != null) {
                                callback.onDownloadFinished(owner, target.path)
                            } else {
                                callback.onDownloadError(owner, errorType)
                            }
                        } else {
                            callback.onDownloadError(owner, errorType)
                        }
                    }
                    // On any error but FILE_TOO_LARGE, which wrote nothing, the file is deleted after
                    // the callback, so the listener cannot rely on it afterwards.
                    if (errorType != null && errorType != ContentDownloader.ContentDownloaderListener.ERROR_TYPE.FILE_TOO_LARGE) {
                        downloader.destinationFile?.delete()
                    }
                }
            }
            18 -> {
                val resolver = target as DownloadTask
                val filename = payload as String
                val downloader = resolver.downloader
                val callback = downloader.listenerRef.get() as ContentDownloader.ContentDownloaderListener?
                if (!resolver.cancelled.get() && callback != null) {
                    callback.onFileNameResolved(downloader, filename)
                }
            }
            19 -> {
                // Kind 19 follows the same flow as kind 17, but on a ContentDownloadTask, using
                // started as its running flag and file as the output.
                val contentTask = target as ContentDownloadTask
                val errorType = payload as ContentDownloader.ContentDownloaderListener.ERROR_TYPE?
                val taskRunning = contentTask.started
                if (contentTask.cancelled.get()) {
                    taskRunning.set(false)
                    if (errorType != null) {
                        contentTask.file?.delete()
                    }
                } else {
                    taskRunning.set(false)
                    val owner = contentTask.downloader
                    val callback = owner.listenerRef.get() as ContentDownloader.ContentDownloaderListener?
                    if (callback != null) {
                        if (errorType == null) {
                            val target = contentTask.file
                            if (target != null) {
                                callback.onDownloadFinished(owner, target.path)
                            } else {
                                callback.onDownloadError(owner, errorType)
                            }
                        } else {
                            callback.onDownloadError(owner, errorType)
                        }
                    }
                    // No error type is exempt here, so FILE_TOO_LARGE also deletes the file after
                    // the callback, which kind 17 does not do.
                    if (errorType != null) {
                        contentTask.file?.delete()
                    }
                }
            }
            20 -> {
                val resolver = target as ContentDownloadTask
                val filename = payload as String
                val downloader = resolver.downloader
                val callback = downloader.listenerRef.get() as ContentDownloader.ContentDownloaderListener?
                if (!resolver.cancelled.get() && callback != null) {
                    callback.onFileNameResolved(downloader, filename)
                }
            }
            21 -> {
                val cookieRefreshHelper = target as CookieRefreshHelper
                val refreshListener = payload as CookieRefreshHelper.OnRefreshListener?
                val refreshed = cookieRefreshHelper.refreshCookies()
                refreshListener?.onRefreshed(refreshed)
            }
            // payload must be a non-null Bundle, or the cast throws before onWarmupCompleted is
            // called.
            26 -> (target as AuthTabCallback).onWarmupCompleted(payload as Bundle)
            27 -> {
                val threadFactory = target as NamedThreadFactory
                val runnable = payload as Runnable
                // The priority and StrictMode policy are applied to the current thread before the
                // runnable starts, so they cover all of its work. A null threadPolicy leaves the
                // thread's current policy as it is.
                android.os.Process.setThreadPriority(threadFactory.priority)
                val threadPolicy = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
        }
    }
}
