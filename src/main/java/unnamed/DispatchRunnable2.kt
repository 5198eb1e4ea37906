package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.location.GnssMeasurementsEvent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.browser.auth.AuthTabCallback
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewOutcomeReceiver
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu
import com.melnofen.android.appkit.util.LocaleHelper
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog
import com.melnofen.android.bbfileview.FileViewRwdFragmentNew
import com.melnofen.android.bbfileview.FileViewRwdFragmentWithHeaderRemoved
import com.melnofen.android.bbsettings.languageComponent.SettingsLanguageFragment
import com.melnofen.android.feedback.activity.FeedbackNewActivity
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettings
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingFragment
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.data.Avatar
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.metadata.EventMetadata
import com.google.firebase.messaging.EnhancedIntentService
import com.newrelic.agent.android.activity.NamedActivity
import com.newrelic.agent.android.harvest.HarvestTimer
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.newrelic.agent.android.measurement.MeasurementEngine
import com.newrelic.agent.android.measurement.MeasurementPool
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several small deferred tasks; [kind] selects the task and the three
 * arguments carry its inputs.
 */
class DispatchRunnable2(
  @JvmField val firstArg: Any?,
  @JvmField val secondArg: Any?,
  @JvmField val thirdArg: Any?,
  @JvmField val kind: Int
) : Runnable {
  /**
   * The String? parameter sits in a different position in each secondary constructor, which keeps
   * the overloads distinct; both still store the String in firstArg.
   */
  constructor(secondArg: Any?, thirdArg: Any?, firstArg: String?, kind: Int) : this(
    firstArg,
    secondArg,
    thirdArg,
    kind
  )

  constructor(secondArg: Any?, firstArg: String?, thirdArg: Any?, kind: Int) : this(
    firstArg,
    secondArg,
    thirdArg,
    kind
  )

  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // Each branch casts its arguments to fixed types, so a kind paired with the wrong arguments
    // throws ClassCastException; any kind outside 0 to 20 runs the last branch.
    when (kind) {
      0 -> this.navigate()
      1 -> {
        val secondObj = secondArg as BbKitBottomMoreOptionsMenu
        val firstObj = firstArg as String?
        val thirdObj = thirdArg as String?
        secondObj.mCardAvatarView.setAvatar(Avatar(firstObj, thirdObj))
      }
      2 -> {
        val firstObj = firstArg as CourseCalendarFilterDialog
        val secondObj = secondArg as Context
        val thirdObj = thirdArg as Uri
        val handler = firstObj.mainHandler
        val resolver = secondObj.contentResolver
        // Content URIs carry their file name in the provider's display name column
        var name: String? = if ("content" == thirdObj.scheme) {
          resolver.query(thirdObj, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
              // getColumnIndexOrThrow throws when the column is missing; getColumnIndex then
              // yields -1, which is mapped to a null name.
              val columnIndex = try {
                cursor.getColumnIndexOrThrow("_display_name")
              } catch (e: IllegalArgumentException) {
                cursor.getColumnIndex("_display_name")
              }
              if (columnIndex != -1) cursor.getString(columnIndex) else null
            } else {
              null
            }
          }
        } else {
          null
        }

        if (name == null) {
          val path = thirdObj.path
          if (path != null) {
            val lastSlash = path.lastIndexOf('/')
            // Falls back to the last path segment, e.g. "/storage/cal/week.ics" gives "week.ics";
            // a path with no slash is used whole.
            name = if (lastSlash != -1) path.substring(lastSlash + 1) else path
          }
        }

        // Keep only a plain file name; hidden and parent names fall back to the default
        var fileName = "calendar.ics"
        if (!StringUtil.isEmpty(name)) {
          // File(...).name keeps only the last path segment and the replaces strip leftover
          // separators, so "../x/.hidden" ends as ".hidden" and falls back to the default, while
          // "a\\b.ics" becomes "a_b.ics".
          val candidate = File(name!!.trim { it <= ' ' }).name.replace('\\', '_').replace('/', '_')
          if (!StringUtil.isEmpty(candidate) && candidate != ".." && !candidate.startsWith(".")) {
            fileName = candidate
          }
        }

        if (StringUtil.isEmpty(fileName)) {
          Logr.error(
            "CourseCalendarFilterDialog",
            "Unable to resolve file name/path from uri: $thirdObj"
          )
          handler.post(TaskRunnable3(12, firstObj))
        } else {
          // Written into the app's private files directory; an existing file with the same name is
          // overwritten.
          val file = File(secondObj.filesDir, fileName)
          try {
            resolver.openInputStream(thirdObj).use { ins ->
              FileOutputStream(file).use { out ->
                if (ins != null) {
                  val buffer = ByteArray(8192)
                  var bytesRead: Int
                  while (ins.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                  }
                  out.flush()
                  // Posted only after the copy is flushed, so the main thread sees the complete
                  // file.
                  handler.post(TaskRunnable4(0, firstObj, secondObj, fileName, file))
                } else {
                  handler.post(TaskRunnable3(12, firstObj))
                }
              }
            }
          } catch (e: Exception) {
            Logr.error("CourseCalendarFilterDialog", "Failed to import calendar file", e)
            handler.post(TaskRunnable3(12, firstObj))
          }
        }
      }
      3 -> {
        val firstObj = firstArg as CrashlyticsCore
        val secondObj = secondArg as Throwable
        val thirdObj = thirdArg as Map<String, String>?
        val controller = firstObj.h
        val thread = Thread.currentThread()
        val currentTimeMillis = System.currentTimeMillis()
        val crashHandler = controller.n
        // Non-fatal events are skipped while a crash is being handled
        if (crashHandler == null || !crashHandler.handlingException.get()) {
          // Whole seconds, e.g. 1700000000123 ms gives 1700000000.
          val timestampSeconds = currentTimeMillis / 1000L
          val sessionId = controller.f()
          // With no open session the non-fatal event is dropped after a warning.
          if (sessionId == null) {
            Logger.getLogger().w("Tried to write a non-fatal exception while no session was open.")
          } else {
            // The custom-keys map must be non-null here.
            val metadata = EventMetadata(sessionId, timestampSeconds, thirdObj!!)
            controller.m.persistNonFatalEvent(secondObj, thread, metadata)
          }
        }
      }
      4 -> {
        (secondArg as AuthTabCallback).onExtraCallback(
          firstArg as String,
          thirdArg as Bundle
        )
      }
      5 -> {
        val firstObj = firstArg as ViewGroup
        val secondObj = secondArg as View?
        val thirdObj = thirdArg as androidx.fragment.app.c
        // The view transition on the container ends before the effect is marked complete.
        firstObj.endViewTransition(secondObj)
        thirdObj.c.operation.completeEffect(thirdObj)
      }
      6 -> {
        val firstObj = firstArg as SpecialEffectsController.Operation
        val secondObj = secondArg as SpecialEffectsController.Operation
        val thirdObj = thirdArg as androidx.fragment.app.h
        FragmentTransition.callSharedElementStartEnd(
          firstObj.fragment,
          secondObj.fragment,
          thirdObj.o,
          thirdObj.n,
          false
        )
      }
      7 -> {
        val firstObj = firstArg as FragmentTransitionImpl
        val secondObj = secondArg as View?
        val thirdObj = thirdArg as Rect
        firstObj.getBoundsOnScreen(secondObj, thirdObj)
      }
      8 -> {
        val firstObj = firstArg as androidx.emoji2.text.g?
        val secondObj = secondArg as EmojiCompat.MetadataRepoLoaderCallback
        val thirdObj = thirdArg as ThreadPoolExecutor

        try {
          val config: FontRequestEmojiCompatConfig = DefaultEmojiCompatConfig.create(firstObj!!.a)
            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
          // Metadata loading runs on the given executor, which is also shut down on failure.
          config.setLoadingExecutor(thirdObj)
          config.metadataRepoLoader.load(androidx.emoji2.text.f(secondObj, thirdObj))
        } catch (e: Throwable) {
          secondObj.onFailed(e)
          thirdObj.shutdown()
        }
      }
      9 -> {
        val firstObj = firstArg as EnhancedIntentService
        val secondObj = secondArg as Intent
        val thirdObj = thirdArg as TaskCompletionSource<Any?>
        try {
          firstObj.handleIntent(secondObj)
        } finally {
          thirdObj.setResult(null)
        }
      }
      10 -> {
        val firstObj = secondArg as FeedbackNewActivity?
        val secondObj = thirdArg as Uri?
        val currentFileName = firstArg as String?
        var result: CommaJoiningReader
        try {
          val input = firstObj!!.applicationContext.contentResolver.openInputStream(secondObj!!)
          result = input.use { ins ->
            if (ins == null) {
              Logr.error(
                "PhotoPicker",
                "Unable to open input stream for selected uri: $secondObj"
              )
              CommaJoiningReader(false, "")
            } else {
              val directory = File(firstObj.photoDirectory)
              // The directory is created on first use; if that fails nothing is written.
              if (!directory.exists() && !directory.mkdirs()) {
                Logr.error("PhotoPicker", "Failed to create directory: " + firstObj.photoDirectory)
                CommaJoiningReader(false, "")
              } else {
                val file = File(firstObj.photoDirectory, currentFileName)
                FileOutputStream(file).use { out ->
                  val buffer = ByteArray(8192)
                  var bytesRead: Int
                  while (ins.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                  }
                  out.flush()
                }

                // Images of 1 MiB or more are rejected
                if (file.length() >= 1048576L) {
                  file.delete()
                  CommaJoiningReader(false, "")
                } else {
                  CommaJoiningReader(true, file.absolutePath)
                }
              }
            }
          }
        } catch (e: Exception) {
          Logr.error("PhotoPicker", "Error processing selected image", e)
          result = CommaJoiningReader(false, "")
        }

        // A result is always posted, and failures carry (false, "").
        firstObj!!.mainHandler.post(DeferredActionRunnable(5, firstObj, result))
      }
      11 -> {
        val firstObj = firstArg as FileViewRwdFragmentNew
        val secondObj = secondArg as FragmentActivity
        val thirdObj = thirdArg as List<Nothing>?
        val dialog = BbKitBottomFilterDialog("options", secondObj)
        firstObj.filterDialog = dialog
        dialog.addClickListener(CallbackDispatcher2(25, firstObj))
        // The list must be non-null; an empty list skips the dialog data and updates visibility on
        // the UI thread instead.
        if (!thirdObj!!.isEmpty()) {
          firstObj.filterDialog?.updateData(thirdObj)
        } else {
          firstObj.requireActivity()
            .runOnUiThread(UiVisibilityRunnable(2, firstObj, false))
        }
      }
      12 -> {
        val firstObj = firstArg as String?
        val secondObj = secondArg as FileViewRwdFragmentWithHeaderRemoved?
        val thirdObj = thirdArg as String?
        if (firstObj != null) {
          secondObj!!.sendBase64ToMobileOnMainThread(firstObj, thirdObj)
        }
      }
      13 -> HarvestTimer.a(
        firstArg as HarvestTimer?,
        secondArg as HarvestTimer?,
        thirdArg as Runnable?
      )
      14 -> {
        val firstObj = firstArg as GnssListenerHolder
        val secondObj = secondArg as Executor?
        val thirdObj = thirdArg as GnssMeasurementsEvent
        // Only deliver if the listener is still registered with this executor
        if (firstObj.executor === secondObj) {
          firstObj.callback.onGnssMeasurementsReceived(thirdObj)
        }
      }
      15 -> MeasurementEngine.a(
        firstArg as MeasurementEngine?,
        secondArg as NamedActivity?,
        thirdArg as MeasurementPool?
      )
      16 -> {
        val firstObj = firstArg as Processor
        val secondObj = secondArg as ListenableFuture<*>
        val thirdObj = thirdArg as WorkerWrapper
        // Stays true when the future was interrupted or failed, so a worker whose outcome is
        // unknown is reported for rescheduling.
        var reschedule = true

        try {
          reschedule = secondObj.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }

        synchronized(firstObj.k) {
          val workGenerationalId = thirdObj.workGenerationalId
          val workSpecId = workGenerationalId.workSpecId
          // Removal runs only when the lookup still returns this very wrapper instance, so a newer
          // wrapper registered under the same work spec ID stays in place.
          if (firstObj.b(workSpecId) === thirdObj) {
            firstObj.a(workSpecId)
          }

          androidx.work.Logger.get().debug(
            Processor.l,
            "${firstObj.javaClass.simpleName} " + workSpecId + " executed; reschedule = " + reschedule
          )

          // Listeners are notified while the lock on k is still held, after the removal above.
          val listeners = firstObj.j.iterator()
          while (listeners.hasNext()) {
            val element: Any? = listeners.next()
            (element as ExecutionListener).onExecuted(workGenerationalId, reschedule)
          }
        }
      }
      17 -> {
        val firstObj = firstArg as PushNotificationSettings.Category?
        val secondObj = secondArg as PushSettingFragment?
        val thirdObj = thirdArg as PushNotificationSettings?
        // Maps the category to 1 (content), 2 (grades) or 3 (course messages)
        val mapped: Int = if (firstObj != null) {
          // A null category maps to -1, which leaves every switch unchanged.
          PushSettingFragment.WhenMappings.`$EnumSwitchMapping$0`[firstObj.ordinal]
        } else {
          -1
        }

        when (mapped) {
          1 -> {
            val contentSwitch = secondObj!!.newContentSwitch
            if (contentSwitch != null) {
              // Checked only when the settings are present and explicitly enabled; missing
              // settings uncheck the switch.
              contentSwitch.isChecked = thirdObj?.newContentSettings?.isEnabled == true
            }
          }
          2 -> {
            val gradesSwitch = secondObj!!.newGradesSwitch
            if (gradesSwitch != null) {
              gradesSwitch.isChecked = thirdObj?.newGradesSettings?.isEnabled == true
            }
          }
          3 -> {
            val courseMessagesSwitch = secondObj!!.newCourseMessagesSwitch
            if (courseMessagesSwitch != null) {
              courseMessagesSwitch.isChecked = thirdObj?.newCourseMessages?.isEnabled == true
            }
          }
        }
      }
      18 -> {
        val firstObj = secondArg as Boolean?
        val secondObj = thirdArg as SettingsLanguageFragment
        val thirdObj = firstArg as String?
        if (firstObj == true) {
          LocaleHelper.setLocale(secondObj.context, thirdObj)
          val currentLocale = secondObj.selectedLanguage?.locale
          if (SettingsLanguageFragment.shouldRestart(currentLocale!!, thirdObj)) {
            // A result of 0 is RESULT_CANCELED and -1 is RESULT_OK.
            secondObj.setResult(0, Intent())
            // The no-argument Handler binds to the current thread's Looper, so this branch must
            // run on a Looper thread; the follow-up runs after 3000 ms.
            Handler().postDelayed(DispatchRunnable3(6, secondObj), 3000L)
          } else {
            secondObj.setResult(-1, Intent())
            secondObj.finish()
          }
        } else {
          // When the locale change did not succeed, only the progress dialog is dismissed.
          secondObj.dismissProgressDialog(false)
        }
      }
      19 -> {
        val firstObj = firstArg as WebViewStartUpConfig
        val secondObj = secondArg as WebViewOutcomeReceiver<*, *>
        val thirdObj = thirdArg as Context?
        WebViewGlueCommunicator.getWebViewClassLoader()
        // The V2 startup is preferred, then V1 with the receiver wrapped; otherwise startup work
        // runs here and the outcome is posted to the main thread.
        if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP_V2.isSupportedByWebView()) {
          WebViewGlueCommunicator.getFactory().startUpWebView(firstObj, secondObj)
        } else if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP.isSupportedByWebView()) {
          val factory = WebViewGlueCommunicator.getFactory()
          factory.startUpWebView(firstObj, FileChooserResultCallback(18, secondObj))
        } else {
          if (firstObj.shouldRunUiThreadStartUpTasks()) {
            // The returned user agent is discarded; the call only performs the startup work on
            // this thread.
            WebSettings.getDefaultUserAgent(thirdObj!!.applicationContext)
          }

          Handler(Looper.getMainLooper()).post(DispatchRunnable3(25, secondObj))
        }
      }
      20 -> {
        val firstObj = firstArg as WebViewStartUpConfig
        val secondObj = secondArg as WebViewCompat.WebViewStartUpCallback
        val thirdObj = thirdArg as Context?
        WebViewGlueCommunicator.getWebViewClassLoader()
        // Only V1 async startup is checked here; without it the fallback path runs and the
        // callback is posted to the main thread.
        if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP.isSupportedByWebView()) {
          WebViewGlueCommunicator.getFactory().startUpWebView(firstObj, CallbackWrapper(secondObj, 0))
        } else {
          if (firstObj.shouldRunUiThreadStartUpTasks()) {
            WebSettings.getDefaultUserAgent(thirdObj!!.applicationContext)
          }

          Handler(Looper.getMainLooper()).post(DispatchRunnable3(24, secondObj))
        }
      }
      else -> {
        val firstObj = firstArg as WorkLauncherImpl
        val secondObj = secondArg as StartStopToken
        val thirdObj = thirdArg as WorkerParameters.RuntimeExtras?
        firstObj.a.startWork(secondObj, thirdObj)
      }
    }
  }

  private fun navigate() {
    NavigationController.f(
      firstArg as String?,
      secondArg as NavOptions?,
      thirdArg as Navigator.Extras?
    )
  }
}
