package unnamed

import android.app.job.JobParameters
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.e0
import androidx.fragment.app.h
import androidx.fragment.app.i
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.TransactionExecutor
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.model.WorkGenerationalId
import com.melnofen.android.bbfileview.FileViewRWDFragment
import com.melnofen.android.bbfileview.RwdFragmentClickHandler
import com.melnofen.android.bblogin.ftw.FtwLoginFragment
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguageFragment
import com.melnofen.android.bbsettings.model.LanguageResponseModel
import com.melnofen.android.feedback.R
import com.melnofen.android.feedback.activity.FeedbackNewActivity
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingFragment
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Preconditions
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.common.eventbus.EventBus
import com.google.common.eventbus.SubscriberExceptionContext
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.ImageDownload
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.analytics.AnalyticsControllerImpl
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.logging.Level

/**
 * Each kind fixes the types of target and argument, and a mismatched pair fails with
 * ClassCastException inside run(). Any kind not listed, including a negative one, takes the final
 * branch.
 */
public class DeferredActionRunnable(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (this.kind) {
            0 -> {
                val controller = this.target as DefaultSpecialEffectsController
                val operation = this.argument as SpecialEffectsController.Operation
                val controllerStatic = DefaultSpecialEffectsController.g
                controller.applyContainerChangesToOperation(operation)
                return
            }
            1 -> {
                val holder = this.target as h
                val container = this.argument as ViewGroup
                val changes = holder.c as ArrayList<i>
                for (change in changes) {
                    val operation = change.getOperation()
                    val fragmentView = operation.getFragment().getView()
                    if (fragmentView != null) {
                        operation.getFinalState().applyState(fragmentView, container)
                    }
                }
                return
            }
            2 -> {
                val callable = this.target as Callable<*>
                val future = this.argument as AnimatorHolder
                val wrapper = future.future
                // Only Exception reaches the future. An Error thrown by call() leaves run() and
                // the future is never set.
                try {
                    wrapper.set(callable.call())
                    return
                } catch (exception: Exception) {
                    wrapper.setException(exception)
                    return
                }
            }
            3 -> {
                val dispatchQueue = this.target as DispatchQueue
                val runnable = this.argument as Runnable
                // The runnable is offered before draining, so a rejected offer throws and nothing
                // is drained.
                val accepted = dispatchQueue.d.offer(runnable)
                if (!accepted) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.drainQueue()
                return
            }
            4 -> {
                val entry = this.target as MutableMap.MutableEntry<*, *>
                val event = this.argument as Event<Any?>
                val handler = entry.key as EventHandler<Any?>
                handler.handle(event)
                return
            }
            5 -> {
                val activity = this.target as FeedbackNewActivity
                val result = this.argument as CommaJoiningReader
                val NO_RATING = FeedbackNewActivity.NO_RATING
                // The upload result can arrive after the screen has closed, and its views are then
                // left alone.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return
                }
                // 8 is View.GONE, so the upload container is hidden for both outcomes.
                activity.uploadFileContainer.setVisibility(8)
                val uploadSucceeded = result.first as Boolean
                if (uploadSucceeded) {
                    activity.contextId = result.target as String
                    activity.fileStatusIcon.setImageResource(R.drawable.ic_bbfeedback_file_success)
                    activity.fileStatusLabel.setText(R.string.bbfeedback_upload_file_success)
                    activity.fileStatusLabel.setTextColor(activity.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_green))
                    activity.setSendButtonEnabled(true)
                    return
                }
                // A failed upload clears any id stored by an earlier success and disables sending.
                activity.contextId = ""
                activity.fileStatusIcon.setImageResource(R.drawable.ic_bbfeedback_file_failed)
                activity.fileStatusLabel.setText(R.string.bbfeedback_upload_file_failed)
                activity.fileStatusLabel.setTextColor(activity.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_status_failed))
                activity.setSendButtonEnabled(false)
                return
            }
            6 -> {
                val fragment = this.target as FileViewRWDFragment
                val items = this.argument as MutableList<*>
                val activity = fragment.activity
                // Every run replaces any earlier dialog with a new one and attaches the click
                // handler again.
                fragment.filterDialog = BbKitBottomFilterDialog("options", activity)
                fragment.filterDialog.addClickListener(RwdFragmentClickHandler(fragment))
                // With no items the dialog gets no data, and a visibility change is posted to the
                // UI thread instead.
                if (items.size > 0) {
                    fragment.filterDialog.updateData(items as MutableList<ComplexItem>)
                } else {
                    val fragmentActivity = fragment.requireActivity()
                    val runnable = UiVisibilityRunnable(1, fragment, false)
                    fragmentActivity.runOnUiThread(runnable)
                }
                return
            }
            7 -> {
                val policy = this.target as FragmentStrictMode.Policy
                val violation = this.argument as Violation
                val strictMode = FragmentStrictMode
                policy.getListener().onViolation(violation)
                return
            }
            8 -> {
                val policyKey = this.target as String
                val violation = this.argument as Violation
                val strictMode = FragmentStrictMode
                val message = "Policy violation with PENALTY_DEATH in $policyKey"
                // The violation is logged first and then thrown, so it leaves run() on whichever
                // thread runs this.
                Log.e("FragmentStrictMode", message, violation)
                throw violation
            }
            9 -> {
                val value = this.target as ValueCallback<*>
                val pageHtml = this.argument as String
                FtwLoginFragment.parseLoginPageState(value, pageHtml)
                return
            }
            10 -> {
                val mobileApp = this.target as FtwLoginFragment.MobileApp
                val response = this.argument as String
                FtwLoginFragment.MobileApp.dispatchMessage(mobileApp, response)
                return
            }
            11 -> {
                val imageDownload = this.target as ImageDownload
                val taskSource = this.argument as TaskCompletionSource<Any?>
                try {
                    val result = imageDownload.blockingDownload()
                    taskSource.setResult(result)
                    return
                } catch (exception: Exception) {
                    taskSource.setException(exception)
                    return
                }
            }
            12 -> {
                val jobService = this.target as JobInfoSchedulerService
                val parameters = this.argument as JobParameters
                val schedulerStatic = JobInfoSchedulerService.d
                // Passing false tells JobScheduler that the job does not need rescheduling.
                jobService.jobFinished(parameters, false)
                return
            }
            13 -> {
                val task = this.target as SemaphoreGuardedTask
                val workItem = this.argument as Runnable
                val semaphore = task.semaphore
                // The finally block releases the permit and finishes the task even when workItem
                // throws. The exception still propagates.
                try {
                    workItem.run()
                    return
                } finally {
                    semaphore.release()
                    task.finish()
                }
            }
            14 -> {
                val container = this.target as BackendResponseHolder
                val locations = this.argument as MutableList<Location>
                val transportKey = container.key
                // Without a key the locations are dropped and nothing is delivered.
                if (transportKey == null) {
                    return
                }
                transportKey.listener.onLocationChanged(locations as MutableList<Location?>)
                return
            }
            15 -> {
                val container = this.target as BackendResponseHolder
                val location = this.argument as Location
                val transportKey = container.key
                if (transportKey == null) {
                    return
                }
                transportKey.listener.onLocationChanged(location)
                return
            }
            16 -> {
                val controller = this.target as AnalyticsControllerImpl
                val payload = this.argument as String
                NewRelic.a(controller, payload)
                return
            }
            17 -> {
                val processor = this.target as Processor
                val workSpecId = this.argument as WorkGenerationalId
                val lock = processor.k
                // Every listener is told, with false, that the work ran. The whole loop holds the
                // processor's lock.
                synchronized(lock) {
                    for (listener in processor.j as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workSpecId, false)
                    }
                    return
                }
            }
            18 -> {
                val settingItem = this.target as PushNotificationSettingsItem?
                val toggle = this.argument as BbKitSwitch
                val companion = PushSettingFragment.Companion
                // A missing item shows a disabled, unchecked switch.
                if (settingItem != null) {
                    val isClickable = settingItem.canUserChange()
                    toggle.setEnabled(isClickable)
                    val isEnabled = settingItem.isEnabled()
                    toggle.setChecked(isEnabled)
                    return
                }
                toggle.setEnabled(false)
                toggle.setChecked(false)
                return
            }
            19 -> {
                val listener = this.target as RemovalListener<Any?, Any?>
                val notification = this.argument as RemovalNotification<Any?, Any?>
                listener.onRemoval(notification)
                return
            }
            20 -> {
                val holder = this.target as ForcedSendHolder
                val latch = this.argument as CountDownLatch
                val context = holder.transportContext
                try {
                    ForcedSender.sendBlocking(context, Priority.HIGHEST)
                } catch (exception: Exception) {
                    // Send failures are ignored; the latch is released either way.
                }
                latch.countDown()
                return
            }
            21 -> {
                val callback = this.target as ResourcesCompat.FontCallback
                val typeface = this.argument as Typeface
                callback.onFontRetrieved(typeface)
                return
            }
            22 -> {
                val fragment = this.target as SettingsLanguageFragment
                val response = this.argument as LanguageResponseModel?
                fragment.languageResponse = response
                if (response == null) {
                    return
                }
                val languageList = response.getLanguageList()
                if (languageList == null) {
                    return
                }
                val languages = languageList.getLanguages()
                if (languages == null) {
                    return
                }
                var selectionFound = true
                val currentLanguage = fragment.selectedLanguage
                // Selection order is an existing selected name, then mDefaultLang by name, then
                // the device locale, then entries flagged default, then the first entry.
                if (currentLanguage == null || currentLanguage.getName() == null) {
                    selectionFound = false
                    val defaultLang = fragment.mDefaultLang
                    if (defaultLang.length > 0) {
                        val languageCount = languages.size
                        for (index in 0 until languageCount) {
                            val entry = languages[index] ?: continue
                            val languageName = entry.getName() ?: continue
                            // Matching is a case-insensitive substring test, so a default of "eng"
                            // matches "English".
                            val containsDefaultLang = languageName.contains(fragment.mDefaultLang, true)
                            if (!containsDefaultLang) {
                                continue
                            }
                            val searchResult = languages[index]
                            fragment.currentLanguage = searchResult
                            // This reads back through fragment.languageResponse, which was set to
                            // response above, so index points at the same entry.
                            val matchedLanguage = fragment.languageResponse?.getLanguageList()?.getLanguages()?.get(index)
                            matchedLanguage?.setSelected(true)
                            selectionFound = true
                            break
                        }
                    } else {
                        val language = Locale.getDefault().language
                        val country = Locale.getDefault().country
                        // For example, "en" and "US" give "en_US", which matches an entry locale
                        // "EN_us" because case is ignored.
                        val fullLocale = language + "_" + country
                        val languageCount = languages.size
                        for (index in 0 until languageCount) {
                            val entry = languages[index] ?: continue
                            val entryLocale = entry.getLocale() ?: continue
                            val matchesLocale = entryLocale.contains(fullLocale, true)
                            if (!matchesLocale) {
                                continue
                            }
                            val searchResult = languages[index]
                            fragment.currentLanguage = searchResult
                            val matchedLanguage = fragment.languageResponse?.getLanguageList()?.getLanguages()?.get(index)
                            matchedLanguage?.setSelected(true)
                            selectionFound = true
                            break
                        }
                    }
                } else {
                    // This branch only updates selected flags. Every name containing the current
                    // name is selected, all others are cleared, and currentLanguage is not changed
                    // here.
                    selectionFound = false
                    val languageCount = languages.size
                    for (index in 0 until languageCount) {
                        val entry = languages[index]
                        if (entry != null) {
                            val languageName = entry.getName()
                            if (languageName != null) {
                                // Both values were checked non-null before entering this branch.
                                val currentLanguageName = fragment.selectedLanguage!!.getName()!!
                                val containsCurrentLanguage = languageName.contains(currentLanguageName, true)
                                if (containsCurrentLanguage) {
                                    entry.setSelected(true)
                                    selectionFound = true
                                    continue
                                }
                            }
                            entry.setSelected(false)
                        }
                    }
                }
                if (!selectionFound) {
                    val languageCount = languages.size
                    // There is no break, so every entry flagged default is selected and the last
                    // one becomes currentLanguage.
                    for (index in 0 until languageCount) {
                        val entry = languages[index]
                        val isDefaultLanguage = entry != null && entry.isDefault() == true
                        if (!isDefaultLanguage) {
                            continue
                        }
                        val defaultLanguage = languages[index]
                        fragment.currentLanguage = defaultLanguage
                        val matchedLanguage = fragment.languageResponse?.getLanguageList()?.getLanguages()?.get(index)
                        matchedLanguage?.setSelected(true)
                    }
                }
                // This falls back to the first entry only when neither an earlier step nor an
                // earlier run left a currentLanguage.
                if (fragment.currentLanguage == null) {
                    val firstLanguage = languages[0]
                    fragment.currentLanguage = firstLanguage
                    val firstLanguageItem = fragment.languageResponse?.getLanguageList()?.getLanguages()?.get(0)
                    firstLanguageItem?.setSelected(true)
                }
                val resolvedContext = fragment.context
                // Without a context the adapter is not refreshed, but the selection flags set
                // above remain.
                if (resolvedContext == null) {
                    return
                }
                val adapter = fragment.mLanguageAdapter
                val languageResponse = fragment.languageResponse
                val languageVariants = languageResponse?.getLanguageList()?.getLanguages()
                val languageViewer = fragment.mLanguageViewer
                adapter.setLanguageList(languageVariants, languageViewer, resolvedContext)
                return
            }
            23 -> {
                val controller = this.target as SpecialEffectsController
                val operation = this.argument as e0
                val companion = SpecialEffectsController.Companion
                // The operation is removed from both lists.
                val pendingOperations = controller.b
                pendingOperations.remove(operation)
                val previousContainerModeOperations = controller.c
                previousContainerModeOperations.remove(operation)
                return
            }
            24 -> {
                val provider = this.target as SplashScreenViewProvider
                val listener = this.argument as SplashScreen.OnExitAnimationListener
                val splashScreenView = provider.view
                // The view is brought to the front before the listener runs, so the exit animation
                // draws above other views.
                splashScreenView.bringToFront()
                val splashScreenProvider = provider as SplashScreenViewProvider
                listener.onSplashScreenExit(splashScreenProvider)
                return
            }
            25 -> {
                val subscriber = this.target as EventSubscriber
                val event = this.argument
                val eventBus = subscriber.bus
                try {
                    subscriber.dispatch(event)
                    return
                } catch (exception: InvocationTargetException) {
                    val dispatchFailure = exception.cause
                    val contextEvent = event
                    val subscribedTarget = subscriber.target
                    val subscribedMethod = subscriber.method
                    val context = SubscriberExceptionContext(eventBus, contextEvent, subscribedTarget, subscribedMethod)
                    // A null cause fails here with NullPointerException.
                    Preconditions.checkNotNull(dispatchFailure)
                    Preconditions.checkNotNull(context)
                    try {
                        val exceptionHandler = eventBus.c
                        exceptionHandler.handleException(dispatchFailure, context)
                    } catch (exception1: Throwable) {
                        val stringFormat = EventBus.f
                        val handlerFailure = exception1
                        val loggedDispatchFailure = dispatchFailure
                        val formatArguments = arrayOf<Any?>(handlerFailure, loggedDispatchFailure)
                        val messageFormat = Locale.ROOT
                        val logMessage = "Exception %s thrown while handling exception: %s"
                        val formatted = String.format(messageFormat, logMessage, *formatArguments)
                        stringFormat.log(Level.SEVERE, formatted, handlerFailure)
                    }
                    return
                }
            }
            26 -> {
                val limiter = this.target as TimeLimiter
                val startStopToken = this.argument as StartStopToken
                val tracker = limiter.b
                tracker.stopWork(startStopToken, 3)
                return
            }
            27 -> {
                val operation = this.target as Runnable
                val transactionExecutor = this.argument as TransactionExecutor
                try {
                    operation.run()
                    return
                } finally {
                    transactionExecutor.scheduleNext()
                }
            }
            28 -> {
                val pool = this.target as TrustedWebActivityServiceConnectionPool
                val serviceUri = this.argument as Uri
                pool.b.remove(serviceUri)
                return
            }
            else -> {
                val metadata = this.target as UserMetadata
                val rolloutIds = this.argument as List<String>
                metadata.a.i(metadata.c, rolloutIds)
                return
            }
        }
    }
}
