/*
 * Runs one of several deferred tasks chosen by kind. The tasks are: setting a menu avatar,
 * importing a calendar file from a URI, forwarding an auth-tab extra callback, handling a
 * messaging intent, copying a feedback image, building a file-view filter dialog, sending base64
 * data, syncing push-setting switches, and applying a language choice. Each task reads its inputs
 * from the three untyped fields. The I/O kinds, 2 and 10, report their outcome by posting
 * follow-up runnables to the owning object's mainHandler rather than touching views themselves.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import androidx.browser.auth.AuthTabCallback
import androidx.fragment.app.FragmentActivity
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
import com.google.firebase.messaging.EnhancedIntentService
import java.io.File
import java.io.FileOutputStream

/**
 * Runs one of several small deferred tasks; [kind] selects the task and the three
 * arguments carry its inputs. (Kinds 0, 3, 5 to 8, 13 to 16, 19, 20 and the default reached only
 * AndroidX's, Play services' and New Relic's internals, and no project code created them: they
 * were taken out.)
 */
class DispatchRunnable2(
  @JvmField val firstArg: Any?,
  @JvmField val secondArg: Any?,
  @JvmField val thirdArg: Any?,
  @JvmField val kind: Int
) : Runnable {
  /**
   * Lets a caller pass the string input in third position; it is still stored as firstArg, so the
   * branches that read firstArg as a String see it wherever it was passed.
   */
  constructor(secondArg: Any?, thirdArg: Any?, firstArg: String?, kind: Int) : this(
    firstArg,
    secondArg,
    thirdArg,
    kind
  )

  /**
   * Same as above, with the string passed second; only field assignment differs, never behaviour.
   */
  constructor(secondArg: Any?, firstArg: String?, thirdArg: Any?, kind: Int) : this(
    firstArg,
    secondArg,
    thirdArg,
    kind
  )

  /**
   * Every branch casts the fields to the types its kind expects, so a mismatched type throws
   * ClassCastException from run. The suppression covers the generic casts in kinds 9 and 11.
   */
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    // A kind with no branch does nothing.
    when (kind) {
      1 -> {
        val secondObj = secondArg as BbKitBottomMoreOptionsMenu
        val firstObj = firstArg as String?
        val thirdObj = thirdArg as String?
        secondObj.cardAvatarView.setAvatar(Avatar(firstObj, thirdObj))
      }
      // Resolves a file name for the picked URI, copies the URI's bytes into filesDir under that
      // name, then posts the outcome to the dialog's mainHandler.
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
              // getColumnIndexOrThrow throws when the column is absent; the fallback then gives
              // -1, which the next step turns into a null name.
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

        // Non-content URIs, or a query that yields nothing, fall back to the last path segment.
        // For example, path /a/b/x.ics gives x.ics, and a path without a slash is used whole.
        if (name == null) {
          val path = thirdObj.path
          if (path != null) {
            val lastSlash = path.lastIndexOf('/')
            name = if (lastSlash != -1) path.substring(lastSlash + 1) else path
          }
        }

        // Keep only a plain file name; hidden and parent names fall back to the default
        var fileName = "calendar.ics"
        if (!StringUtil.isEmpty(name)) {
          // File.name drops any directory part, then leftover separators become underscores. For
          // example, " ../dir/evil.ics " trims and reduces to evil.ics, while ".hidden" is
          // rejected and the default stays.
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
          // FileOutputStream truncates any existing file of the same name in filesDir.
          val file = File(secondObj.filesDir, fileName)
          try {
            // Copies in 8192-byte chunks until read returns -1. Success posts TaskRunnable4 with
            // dialog, context, name and file; a null stream or any exception posts TaskRunnable3
            // kind 12 instead.
            resolver.openInputStream(thirdObj).use { ins ->
              FileOutputStream(file).use { out ->
                if (ins != null) {
                  val buffer = ByteArray(8192)
                  var bytesRead: Int
                  while (ins.read(buffer).also { bytesRead = it } != -1) {
                    out.write(buffer, 0, bytesRead)
                  }
                  out.flush()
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
      // Forwards firstArg as the callback name and thirdArg as its extras bundle.
      4 -> {
        (secondArg as AuthTabCallback).onExtraCallback(
          firstArg as String,
          thirdArg as Bundle
        )
      }
      9 -> {
        val firstObj = firstArg as EnhancedIntentService
        val secondObj = secondArg as Intent
        val thirdObj = thirdArg as TaskCompletionSource<Any?>
        // The finally block completes the task with null even if handleIntent throws, so anything
        // waiting on the task is released; the exception still leaves run.
        try {
          firstObj.handleIntent(secondObj)
        } finally {
          thirdObj.setResult(null)
        }
      }
      // Copies the selected image into the activity's feedbackDirectory under firstArg's name,
      // then always posts a CommaJoiningReader result, which is false with an empty path on
      // failure.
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
              val directory = File(firstObj.feedbackDirectory)
              // mkdirs runs only when the directory is missing; if creation fails, the result is a
              // failure and nothing is written.
              if (!directory.exists() && !directory.mkdirs()) {
                Logr.error("PhotoPicker", "Failed to create directory: " + firstObj.feedbackDirectory)
                CommaJoiningReader(false, "")
              } else {
                val file = File(firstObj.feedbackDirectory, currentFileName)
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
          // Any exception while opening, copying or checking ends in the same failed result as a
          // null stream.
          Logr.error("PhotoPicker", "Error processing selected image", e)
          result = CommaJoiningReader(false, "")
        }

        // Posted outside the try, so the activity receives a result on every path.
        firstObj!!.mainHandler.post(DeferredActionRunnable(5, firstObj, result))
      }
      11 -> {
        val firstObj = firstArg as FileViewRwdFragmentNew
        val secondObj = secondArg as FragmentActivity
        val thirdObj = thirdArg as List<Nothing>?
        val dialog = BbKitBottomFilterDialog("options", secondObj)
        firstObj.filterDialog = dialog
        dialog.addClickListener(CallbackDispatcher2(25, firstObj))
        // Non-empty options fill the dialog. An empty list instead runs UiVisibilityRunnable kind
        // 2 with false on the activity's UI thread.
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
      17 -> {
        val firstObj = firstArg as PushNotificationSettings.Category?
        val secondObj = secondArg as PushSettingFragment?
        val thirdObj = thirdArg as PushNotificationSettings?
        // Maps the category to 1 (content), 2 (grades) or 3 (course messages)
        // A null or other category maps to -1, which leaves every switch unchanged.
        val mapped: Int = when (firstObj) {
          PushNotificationSettings.Category.NEW_CONTENT -> 1
          PushNotificationSettings.Category.NEW_GRADES -> 2
          PushNotificationSettings.Category.NEW_COURSE_MESSAGES -> 3
          else -> -1
        }

        // Only the switch matching the category changes, and only if that view exists. It is
        // checked only when the settings, its section and isEnabled are all present and true.
        when (mapped) {
          1 -> {
            val contentSwitch = secondObj!!.discussionSwitch
            if (contentSwitch != null) {
              contentSwitch.isChecked = thirdObj?.newContentSettings?.isEnabled == true
            }
          }
          2 -> {
            val gradesSwitch = secondObj!!.gradeFeedbackSwitch
            if (gradesSwitch != null) {
              gradesSwitch.isChecked = thirdObj?.newGradesSettings?.isEnabled == true
            }
          }
          3 -> {
            val courseMessagesSwitch = secondObj!!.newMessagesSwitch
            if (courseMessagesSwitch != null) {
              courseMessagesSwitch.isChecked = thirdObj?.newCourseMessages?.isEnabled == true
            }
          }
        }
      }
      18 -> {
        // In this kind, the flag comes from secondArg, the fragment from thirdArg and the language
        // code from firstArg.
        val firstObj = secondArg as Boolean?
        val secondObj = thirdArg as SettingsLanguageFragment
        val thirdObj = firstArg as String?
        if (firstObj == true) {
          LocaleHelper.setLocale(secondObj.context, thirdObj)
          val currentLocale = secondObj.selectedLanguage?.locale
          // A null code is compared as an empty string. If a restart is needed, the fragment
          // reports RESULT_CANCELED and, after 3000 ms, runs DispatchRunnable3 kind 6. Otherwise
          // it reports RESULT_OK and finishes at once.
          if (secondObj.needsRestartForLocale(currentLocale!!, thirdObj ?: "")) {
            secondObj.setResult(Activity.RESULT_CANCELED, Intent())
            // Handler() binds to the calling thread's looper, so this path must run on a looper
            // thread.
            Handler().postDelayed(DispatchRunnable3(6, secondObj), 3000L)
          } else {
            secondObj.setResult(Activity.RESULT_OK, Intent())
            secondObj.finish()
          }
        } else {
          // A false or null flag only dismisses the progress dialog, passing false.
          secondObj.dismissProgressDialog(false)
        }
      }
    }
  }
}
