package unnamed

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import android.text.Editable
import androidx.activity.OnBackPressedDispatcher
import androidx.browser.auth.AuthTabCallback
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.PreferenceUtils
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu
import com.melnofen.android.appkit.util.ResourceUtil
import com.melnofen.android.bbsettings.about.AboutFragment
import com.melnofen.android.profile.password.edit.ChangePasswordComponentFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.FileIOUtil
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask
import com.melnofen.mobile.android.bbfoundation.util.content.CookieRefreshHelper
import com.melnofen.mobile.android.bbfoundation.util.content.DownloadTask
import com.melnofen.mobile.android.bbkit.R
import com.melnofen.mobile.android.bbkit.view.AdaptiveDebounceTextWatcher
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.google.common.base.Supplier
import com.google.common.collect.ImmutableCollection
import com.google.common.util.concurrent.Callables
import com.google.common.util.concurrent.ClosingFuture
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.inject.Provider
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.newrelic.agent.android.sessionReplay.capture.Debouncer
import org.greenrobot.eventbus.util.AsyncExecutor
import org.greenrobot.eventbus.util.HasExecutionScope
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.logging.Level

/**
 * Runs one of several small tasks, selected by [kind], on [target] with [payload].
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {
    /**
     * Each kind expects fixed types for target and payload. A mismatch fails with
     * ClassCastException when the cast runs, not at construction.
     */
    override fun run() {
        when (kind) {
            0 -> NavigationController.g(target as NavBackStackEntry, payload as Composer)
            1 -> (target as AboutFragment)
                .adapter
                .populateAboutEntries(payload as List<Nothing>)
            2 -> {
                val debouncer = target as AdaptiveDebounceTextWatcher
                val s = payload as Editable?
                val listener = debouncer.listener
                // Null or empty text is never forwarded. A missing listener drops the text
                // silently.
                if (listener != null && s != null && s.isNotEmpty()) {
                    listener.onDebouncedText(s.toString())
                }
            }
            3 -> (target as FutureSink<*>).handleFutures(payload as ImmutableCollection<*>)
            4 -> {
                val executor = target as SerialExecutor
                val runnable = payload as Runnable
                try {
                    runnable.run()
                } finally {
                    // In finally so the next queued task still starts when this one throws.
                    // Otherwise the queue would stall.
                    executor.scheduleNext()
                }
            }
            5 -> {
                val asyncExecutor = target as AsyncExecutor
                val runnable = payload as AsyncExecutor.RunnableEx
                val eventBus = asyncExecutor.c
                // Exceptions from the runnable are not rethrown. They are turned into an event and
                // posted instead.
                try {
                    runnable.run()
                } catch (throwable: Exception) {
                    val event = try {
                        asyncExecutor.b.newInstance(throwable)
                    } catch (failure: Exception) {
                        // The original exception is logged here because the thrown
                        // RuntimeException carries only the construction failure.
                        eventBus.getLogger().log(Level.SEVERE, "Original exception:", throwable)
                        throw RuntimeException("Could not create failure event", failure)
                    }
                    // Only events implementing HasExecutionScope receive the scope. Other events
                    // are posted unchanged.
                    if (event is HasExecutionScope) {
                        event.setExecutionScope(asyncExecutor.d)
                    }
                    eventBus.post(event)
                }
            }
            6 -> {
                val menuView = target as BbKitBottomMoreOptionsMenu
                val moreOptionType = payload as String
                menuView.alertDialog = BbKitAlertDialog.createCompoundDialog(true)
                menuView.alertDialog.setAlertDialogListener(MoreOptionsAlertListener(menuView))
                menuView.alertDialog.setOnDismissListener(MoreOptionsDismissListener(menuView, moreOptionType))
                var dialogSuccessTitle: String
                var dialogFailTitle: String
                // Only "remove", in any letter case, picks the remove strings. Every other type
                // gets the upload strings.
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
                // Only the SUCCESS and ERROR states get a close accessibility label. PREPARE and
                // REPEAT pass 0.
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
                menuView.alertDialog.show(
                    (menuView.activity as ComponentActivity<*>).supportFragmentManager,
                    "profile_component_show_loading_dialog"
                )
            }
            7 -> {
                val cacheContext = target as Context
                val executorService = payload as ExecutorService
                // The executor is shut down in finally, so it stops even if deletion throws.
                // Failures are only logged at debug level.
                try {
                    val cacheDir = File(cacheContext.cacheDir, "uri_cache")
                    if (cacheDir.exists()) {
                        FileIOUtil.deleteFile(cacheContext, cacheDir)
                    }
                } catch (e: Exception) {
                    Logr.debug("CacheUtil", e.message)
                } finally {
                    executorService.shutdown()
                }
            }
            8 -> {
                val nameSupplier = target as Supplier<String>
                val runnable = payload as Runnable
                val thread = Thread.currentThread()
                val oldName = thread.name
                val restoreName = Callables.b(nameSupplier.get() as String, thread)
                try {
                    runnable.run()
                } finally {
                    // The old name is restored only when the first call returned true.
                    if (restoreName) {
                        Callables.b(oldName, thread)
                    }
                }
            }
            9 -> CancelWorkRunnable.a((target as WorkManagerImpl), (payload as UUID).toString())
            10 -> {
                val workDatabase = target as WorkDatabase
                val workManager = payload as WorkManagerImpl
                // Every unfinished spec is cancelled before the cancel-all time is recorded. The
                // time comes from the configured clock, not the system clock.
                val allUnfinished = workDatabase.workSpecDao().getAllUnfinishedWork()
                for (workSpecId in allUnfinished) {
                    CancelWorkRunnable.a(workManager, workSpecId)
                }
                PreferenceUtils(workDatabase).setLastCancelAllTimeMillis(
                    workManager.configuration.clock.currentTimeMillis()
                )
            }
            11 -> (target as ChangePasswordComponentFragment).getOldPasswordView().showHideErrorField(
                true,
                payload as String
            )
            12 -> {
                val consumedFuture = target as ClosingFuture<Any>
                val consumer = payload as ClosingFuture.ValueAndCloserConsumer<Any>
                consumer.accept(ClosingFuture.ValueAndCloser(consumedFuture))
            }
            13 -> {
                val activity = target as androidx.activity.ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                activity.getLifecycle()
                    .addObserver(BackPressedObserver(0, dispatcher, activity))
            }
            14 -> {
                val deferredProvider = target as DeferredProvider<Any>
                val providerValue = payload as Provider<Any>
                // provide() may succeed once. A second call throws before the lock is taken.
                if (deferredProvider.provider !== DeferredProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The handler is swapped out and the provider stored under the lock. The handler
                // is then called outside it, so its code never runs while the lock is held.
                synchronized(deferredProvider) {
                    val handler = deferredProvider.handler
                    deferredProvider.handler = null
                    deferredProvider.provider = providerValue
                    handler
                }.handle(providerValue)
            }
            15 -> {
                val setProvider = target as LazySetProvider<Any>
                val providerValue = payload as Provider<Any>
                synchronized(setProvider) {
                    // Until the set exists, providers are queued unresolved. After that each is
                    // resolved at once with get(). The lock keeps the queue and the set from both
                    // missing a provider.
                    if (setProvider.providedSet == null) {
                        setProvider.pendingProviders.add(providerValue)
                    } else {
                        setProvider.providedSet.add(providerValue.get())
                    }
                }
            }
            16 -> {
                val listeners = target as MutableList<ConstraintListener<Any?>>
                val tracker = payload as ConstraintTracker<Any?>
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.e)
                }
            }
            17 -> {
                val downloader = target as DownloadTask
                val errorType = payload as ContentDownloader.ContentDownloaderListener.ERROR_TYPE?
                val taskRunning = downloader.running
                // A cancelled download never calls back. It only clears the running flag and
                // deletes the partial file when there was an error.
                if (downloader.cancelled.get()) {
                    taskRunning.set(false)
                    if (errorType != null) {
                        downloader.destinationFile?.delete()
                    }
                } else {
                    taskRunning.set(false)
                    val owner = downloader.downloader
                    // The listener is held through a reference that can return null. A null
                    // listener means no callback, but the cleanup below still runs.
                    val callback = owner.listenerRef.get()
                    if (callback != null) {
                        if (errorType == null) {
                            val target = downloader.destinationFile
                            if (target != null) {
                                callback.onDownloadFinished(owner, target.path)
                            } else {
                                // Success with no destination file is reported as an error with a
                                // null error type.
                                callback.onDownloadError(owner, errorType)
                            }
                        } else {
                            callback.onDownloadError(owner, errorType)
                        }
                    }
                    // On any error the file is deleted after the callback, so the listener cannot
                    // rely on it afterwards.
                    if (errorType != null) {
                        downloader.destinationFile?.delete()
                    }
                }
            }
            18 -> {
                val resolver = target as DownloadTask
                val filename = payload as String
                val downloader = resolver.downloader
                val callback = downloader.listenerRef.get()
                // A resolved name is dropped if the task was cancelled or the listener is gone.
                if (!resolver.cancelled.get() && callback != null) {
                    callback.onFileNameResolved(downloader, filename)
                }
            }
            19 -> {
                val contentTask = target as ContentDownloadTask
                val errorType = payload as ContentDownloader.ContentDownloaderListener.ERROR_TYPE?
                val taskRunning = contentTask.started
                // Same rules as kind 17: no callback when cancelled, error on a missing file,
                // delete after any error.
                if (contentTask.cancelled.get()) {
                    taskRunning.set(false)
                    if (errorType != null) {
                        contentTask.file?.delete()
                    }
                } else {
                    taskRunning.set(false)
                    val owner = contentTask.downloader
                    val callback = owner.listenerRef.get()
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
                    if (errorType != null) {
                        contentTask.file?.delete()
                    }
                }
            }
            20 -> {
                val resolver = target as ContentDownloadTask
                val filename = payload as String
                val downloader = resolver.downloader
                val callback = downloader.listenerRef.get()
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
            22 -> (target as com.google.firebase.crashlytics.internal.common.b).c(payload as String, false)
            23 -> {
                val crashlyticsCore = target as CrashlyticsCore
                val throwable = payload as Throwable
                val handler = crashlyticsCore.h
                val onDemandCounter = crashlyticsCore.c
                // Both on-demand counters are passed as strings before the exception is handled.
                handler.j(
                    "com.crashlytics.on-demand.recorded-exceptions",
                    onDemandCounter.recordedOnDemandExceptions.toString()
                )
                crashlyticsCore.h.j(
                    "com.crashlytics.on-demand.dropped-exceptions",
                    onDemandCounter.droppedOnDemandExceptions.toString()
                )
                val thread = Thread.currentThread()
                val settingsProvider = handler.o
                // Without a settings provider only a warning is logged, and the throwable goes no
                // further.
                if (settingsProvider == null) {
                    Logger.getLogger().w("settingsProvider not set")
                } else {
                    handler.h(settingsProvider, thread, throwable, true)
                }
            }
            24 -> {
                (target as CrashlyticsCore).h.d.setUserId(payload as String)
            }
            25 -> {
                (target as CrashlyticsCore).h.d.setCustomKeys(payload as MutableMap<String, String>)
            }
            26 -> (target as AuthTabCallback).onWarmupCompleted(payload as Bundle)
            27 -> {
                val threadFactory = target as NamedThreadFactory
                val runnable = payload as Runnable
                // Priority and the optional StrictMode policy apply to the current thread before
                // the runnable starts. The runnable inherits them.
                android.os.Process.setThreadPriority(threadFactory.priority)
                val threadPolicy = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }
            28 -> {
                val dateTextWatcher = target as com.google.android.material.datepicker.f
                val previousText = payload as String
                val textInputLayout = dateTextWatcher.d
                val format = dateTextWatcher.f
                val context = textInputLayout.context
                val invalidFormat = context.getString(
                    com.google.android.material.R.string.mtrl_picker_invalid_format
                )
                var additionalDescription = context.getString(
                    com.google.android.material.R.string.mtrl_picker_invalid_format_use
                )
                // Spaces in the payload become non-breaking. For example, "d MMM y" cannot wrap
                // mid-pattern in the error text.
                val withNonBreakingSpaces = String.format(additionalDescription,
                    previousText.replace(' ', '\u00a0')
                )
                val example = context.getString(
                    com.google.android.material.R.string.mtrl_picker_invalid_format_example
                )

                // Create the invalid format message with a non-breaking space between words to
                // avoid text wrapping within the date format.
                val dateFormat = format.format(Date(CalendarUtils.currentCalendar().timeInMillis))
                    .replace(' ', '\u00a0')
                additionalDescription = String.format(example, dateFormat)
                // The error has three lines: the invalid-format notice, the expected pattern, and
                // an example built from the current date.
                textInputLayout.setError(
                    invalidFormat + "\n" + withNonBreakingSpaces + "\n" + additionalDescription
                )
                dateTextWatcher.a()
            }
            else -> {
                // Any kind outside 0–28 is handled as a Debouncer task.
                val debouncer = target as Debouncer
                val runnable = payload as Runnable
                Debouncer.a(debouncer, runnable)
            }
        }
    }
}
