/*
 * Routes many framework callback interfaces to one target object: each override casts target to
 * the type it expects and forwards to it. For overrides with several cases, caseId picks the
 * branch, and any unlisted id falls to the else branch. The caller must pair caseId and target
 * correctly, because a mismatched pair fails with a ClassCastException only when the callback
 * fires. Overrides that ignore caseId, such as the chip, filter-click and fragment-result
 * listeners, assume a single fixed target type. Some branches also rely on state held on the
 * target, such as pending request codes, pending permission requests and lazily created executors.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.SharedElementCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import com.melnofen.android.appkit.R
import com.melnofen.android.appkit.navigation.activity.BaseComponentActivity
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.assessmentoverview.mobile.AssessmentOverviewFragment
import com.melnofen.android.base.fragment.BbFragment
import com.melnofen.android.base.mvp.OfflineMsgViewer
import com.melnofen.android.base.util.PermissionUtil
import com.melnofen.android.base.view.BbCustomDialog
import com.melnofen.android.bbcoursecalendar.CourseCalendarFilterDialog
import com.melnofen.android.bbfileview.FileViewRwdFragmentNew
import com.melnofen.android.bbfileview.data.CallbackEventTypes
import com.melnofen.android.bbfileview.data.CallbackPermissionMenuItem
import com.melnofen.android.bbgrades.student.GradesFragment
import com.melnofen.android.bbgrades.student.data.GradesBeanModel
import com.melnofen.android.bbsettings.about.AboutPresenter
import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment
import com.melnofen.android.contentattachmentviewer.fragment.ContentAttachmentViewerFragment
import com.melnofen.android.coursediscussionresponsethread.base.ComponentBaseFragment
import com.melnofen.android.feedback.activity.FeedbackNewActivity
import com.melnofen.android.profile.basicinformation.edit.BasicInformationDialog
import com.melnofen.android.profile.contactinformation.edit.ContactInformationDialog
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbkit.util.BbKitClickListener
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.chip.ChipGroup
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import rx.functions.Action1

// Dispatches single-method callbacks to their target, the case being selected by caseId. (The drag
// handle, touch exploration, object constructor, closing future, transport upload, session event,
// service connection and native component cases reached only Material's, Gson's, Guava's,
// Transport's, Firebase's and AndroidX's internals, and no project code created them: they were
// taken out.)
class CallbackDispatcher2(val caseId: Int, val target: Any) : SharedElementCallback.OnSharedElementsReadyListener,
    ActivityResultCallback<Any?>, BbKitOfflineMsgBar.OfflineRetryListener,
    ChipGroup.OnCheckedChangeListener, Continuation<Any?, Any?>,
    Action1<Any?>, BbKitClickListener, FragmentResultListener, InputConnectionCompat.OnCommitContentListener, OfflineMsgViewer.RetryAction
{


    // The dialog is flagged as changed before the chip is updated, so any change-tracking read
    // during updateCheckedChip already sees the edit.
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val dialog = target as ContactInformationDialog
        dialog.hasChanges = true
        dialog.updateCheckedChip(checkedId)
    }

    // This is a Tasks continuation, so the value returned here becomes the result of the chained
    // task. Case 19 runs a side effect, case 20 adapts a SuccessContinuation to a plain
    // Continuation, and any other id parses a response Bundle.
    override fun then(task: Task<Any?>): Any? {
        return when (caseId) {
            19 -> {
                (target as Runnable).run()
                // A completed Task is returned rather than null, so a continueWithTask chain gets
                // a ready task after the Runnable has run.
                Tasks.forResult(null)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = target as SuccessContinuation<Any?, Any?>
                // The exception is read once up front. A task that failed with an exception fails
                // the next task with that same exception, and one that failed without an exception
                // is treated as canceled.
                val exception = task.exception
                if (task.isSuccessful) {
                    continuation.then(task.result)
                } else if (exception != null) {
                    Tasks.forException<Any?>(exception)
                } else {
                    Tasks.forCanceled<Any?>()
                }
            }
            else -> {
                // On the Tasks API, getResult with an exception class rethrows a failure of that
                // type as it stands, and other failures surface wrapped. A null Bundle is reported
                // as SERVICE_NOT_AVAILABLE.
                val result = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // The lookup order is "registration_id", then "unregistered", then "error". For
                // example, a Bundle holding only unregistered=abc returns "abc", and one holding
                // both keys returns the registration_id value.
                var registrationId = result.getString("registration_id")
                if (registrationId == null) {
                    registrationId = result.getString("unregistered")
                    if (registrationId == null) {
                        val error = result.getString("error")
                        // The error string "RST" is mapped to INSTANCE_ID_RESET, and any other
                        // non-null error string becomes the IOException message unchanged. For
                        // example, error=FOO throws IOException("FOO").
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // This point is reached only when none of the three keys is present. The
                        // whole Bundle is logged with a stack trace before failing as
                        // SERVICE_NOT_AVAILABLE.
                        LogInstrumentation.w("FirebaseMessaging", "Unexpected response: $result", Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                registrationId
            }
        }
    }

    // Forwards to the target, which must implement the platform's android.app listener interface,
    // not the AndroidX one this class implements.
    override fun onSharedElementsReady() {
        return (target as android.app.SharedElementCallback.OnSharedElementsReadyListener).onSharedElementsReady()
    }

    // Retrying from the offline message reloads the about entries from the presenter.
    override fun retry() {
        (target as AboutPresenter).getAboutEntries()
    }

    // Accepts rich content committed by an input method and hands it to the target View's
    // receive-content pipeline.
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var opts = opts
        // Read permission is requested only when the IME sets the grant flag. If the request
        // throws, the content is rejected by returning false, and nothing is passed to the View.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }

            // The platform object is stored as a Parcelable in the extras under the AndroidX key,
            // so a receiver can recover the original InputContentInfo.
            val inputContentInfoRaw = inputContentInfo.unwrap() as Parcelable
            // A new Bundle is built, or the caller's Bundle is copied, so adding the extra never
            // modifies the opts instance the IME passed in.
            opts = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            opts.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                inputContentInfoRaw
            )
        }
        // The content URI becomes a single ClipData item. The link URI travels separately on the
        // builder.
        val clip = ClipData(
            inputContentInfo.description,
            ClipData.Item(inputContentInfo.contentUri)
        )
        val builder = ContentInfoCompat.Builder(clip,
            ContentInfoCompat.SOURCE_INPUT_METHOD
        )
        builder.setLinkUri(inputContentInfo.linkUri)
        builder.setExtras(opts)
        // performReceiveContent returns whatever content was not consumed. Null therefore means
        // the View took everything, and only then does this method report success.
        return ViewCompat.performReceiveContent(
            this.target as View,
            builder.build()
        ) == null
    }

    override fun call(value: Any?) {
        // Case 22 passes the value to the audio subscriber, and every other case treats it as
        // the clicked row of the grades list, whose course opens.
        when (caseId) {
            22 -> {
                (target as AudioUpdateSubscriber).invoke(value)
            }
            else -> {
                (target as GradesFragment).openCourse(value as GradesBeanModel)
            }
        }
    }

    override fun onActivityResult(output: Any?) {
        when (caseId) {
            // The fixed request code 38913 is passed, because the activity-result API does not
            // carry one; the fragment's older onActivityResult handler uses it to pick its branch.
            2 -> { return (target as AssessmentOverviewFragment).onActivityResult(38913, (output as ActivityResult).resultCode, output.data) }
            3 -> {
                val activity = target as BaseComponentActivity<*>
                val result = output as ActivityResult
                // The request code comes from the activity's pending field, because the launcher
                // result carries no code. It is reset to 0 before dispatch, so a later result
                // cannot reuse a stale code.
                val requestCode = activity.pendingRequestCode
                activity.pendingRequestCode = 0
                activity.onActivityResult(requestCode, result.resultCode, result.data)
            }
            5 -> { return (target as BbFragment<*>).permissionCheckDelegate.onRequestPermissionsResultFromSettings(1) }
            10 -> {
                val activity = target as ComponentActivity<*>
                // With no pending request, the result is ignored. If every pending permission is
                // now held, the stored request is granted with its own resources and cleared;
                // otherwise a non-cancelable hint dialog is shown and the request stays pending.
                if (activity.pendingPermissionRequest != null) {
                    if (PermissionUtil.checkPermissions(activity, activity.pendingPermissions)) {
                        val request = activity.pendingPermissionRequest!!
                        request.grant(request.resources)
                        activity.pendingPermissionRequest = null
                    } else {
                        // Both buttons use a PermissionHintDialogListener bound to the same
                        // activity and dialog.
                        val dialog = BbCustomDialog(activity)
                        dialog.setTitle(R.string.appkit_runtime_permission_hint_dialog_title)
                        dialog.setBodyText(activity.getString(R.string.appkit_runtime_permission_hint_dialog_media_msg))
                        dialog.setCancelable(false)
                        dialog.setNegativeButton(
                            activity.getString(android.R.string.cancel),
                            PermissionHintDialogListener(activity, dialog)
                        )
                        dialog.setPositiveButton(activity.getString(R.string.ok), PermissionHintDialogListener(activity, dialog))
                        dialog.show()
                    }
                }
            }
            11 -> {
                // The output is a nullable Boolean, so both false and null skip the camera
                // callback.
                if (output as Boolean? == true) {
                    (target as ComponentBaseFragment<*>).onCameraResult()
                }
            }
            16 -> {
                // A result other than RESULT_OK is passed on as null, so the file chooser is still
                // answered on cancel. If fileChooser is null, nothing is called.
                val result = output as ActivityResult
                (target as ContentAttachmentViewerFragment).fileChooser?.onActivityResult(
                    if (result.resultCode == Activity.RESULT_OK) result.data else null
                )
            }
            17 -> {
                val result = output as ActivityResult
                (target as CourseCalendarFilterDialog).apply {
                    // A canceled result, or one without data, leaves the dialog unchanged. After
                    // the loading state is shown, a missing context or URI dismisses it again.
                    if (result.resultCode == Activity.RESULT_OK && result.data != null ) {
                        // Handle the Intent
                        showLoadingProcess()

                        val uri: Uri? = result.data?.data

                        var context: Context? = context
                        if (context != null && uri != null) {
                            var backgroundExecutor = executor
                            // The executor is created lazily and replaced when it has been shut
                            // down, so repeated picks share one single thread and run one at a
                            // time.
                            if (backgroundExecutor == null || backgroundExecutor.isShutdown) {
                                backgroundExecutor = Executors.newSingleThreadExecutor()
                                executor = backgroundExecutor
                            }

                            // hold app context
                            context = context!!.applicationContext
                            backgroundExecutor.execute(DispatchRunnable2(this, context, uri, 2))
                        } else {
                            dismissLoading()
                        }
                    }
                }
            }
            else -> {
                // The output is the picked URI, or null when nothing was chosen. The display name
                // is resolved in three steps: the provider's DISPLAY_NAME, then the last path
                // segment, then a generated name.
                val result = output as Uri?
                (target as FeedbackNewActivity).apply {
                    if (result != null) {
                        var fileName: String? = null
                        // Only content URIs are queried. A missing cursor, an empty cursor or an
                        // absent DISPLAY_NAME column leaves fileName null for the path fallback.
                        if (ContentResolver.SCHEME_CONTENT == result.scheme) {
                            val cursor = contentResolver.query(result, null, null, null, null)
                            cursor?.use { myCursor ->
                                if (myCursor.moveToFirst()) {
                                    val index = myCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    if (index > -1) {
                                        fileName = myCursor.getString(index)
                                    }
                                }
                            }
                        }
                        // If we couldn't resolve content provider url to file name then use url path
                        if (fileName == null) {
                            // For example, a path of "/media/images/42" gives "42". A path without
                            // a slash is used as it is.
                            fileName = result.path
                            if (fileName != null) {
                                val pathIndex = fileName!!.lastIndexOf('/')
                                if (pathIndex != -1) {
                                    fileName = fileName!!.substring(pathIndex + 1)
                                }
                            }
                        }

                        // If file name is still null at this point then create new file name
                        val trimmedFileName = fileName?.let {  File(it).name } ?: run {
                            "image_" + System.currentTimeMillis() + ".jpeg"
                        }

                        // If file name is empty or blank then create new file name
                        if (StringUtil.isEmpty(trimmedFileName)) {
                            // File(it).name strips any directory part still left. A name that is
                            // empty after that is replaced by "image_<current millis>.jpeg", the
                            // same pattern used when no name was found.
                            fileName = "image_" + System.currentTimeMillis() + ".jpeg"
                        } else {
                            fileName = trimmedFileName
                        }

                        // The file row and name are shown before caching starts. Clearing
                        // contextId drops any earlier upload's id, so an old attachment cannot be
                        // sent with the new file.
                        resultFileContainer.visibility = View.VISIBLE
                        fileNameLabel.text = fileName
                        // Clear out any previous file context Id
                        contextId = ""
                        // Send stays disabled here, and this method does not re-enable it.
                        setSendButtonEnabled(false)
                        // get a single thread Executor
                        var backgroundExecutor = executor
                        // This uses the same lazy single-thread executor pattern as case 17, here
                        // on the activity's own executor field.
                        if (backgroundExecutor == null || backgroundExecutor.isShutdown) {
                            backgroundExecutor = Executors.newSingleThreadExecutor()
                            executor = backgroundExecutor
                        }
                        // Submit a runnable that caches the image into FS
                        backgroundExecutor.execute(DispatchRunnable2(this, result, fileName!!, 10))
                    } else {
                        Logr.debug("PhotoPicker", "No image selected")
                    }
                }
            }
        }
    }

    // Does nothing when no callback is in action. Otherwise the index is checked against
    // menuItems, and the filter dialog is dismissed whether or not the index was in range.
    override fun onFilterClick(index: Int) {
        (target as FileViewRwdFragmentNew).apply {
            callbackInAction?.run {
                if (index < menuItems.size) {
                    val correlationId = correlationId
                    val eventType =
                        (menuItems[index] as CallbackPermissionMenuItem).eventType
                    when (eventType) {
                        // Refresh and offline content are handled natively, and print is posted to
                        // the web view's thread. Every other event type goes to the web page as a
                        // JS request carrying the correlation id.
                        CallbackEventTypes.REFRESH -> {
                            WebViewInstrumentationCallbacks.loadUrlCalled(webView)
                            webView.loadUrl("Javascript:window.location.reload( true )")
                        }
                        CallbackEventTypes.OFFLINE_CONTENT -> onOfflineContentClicked()
                        CallbackEventTypes.SHOW_PRINT_PAGE -> webView?.run { post(FileViewRunnable(this@apply, 1)) }
                        else ->  // Submit all the other actions as web JS requests
                            postRwdWebJsRequest(eventType.value, correlationId)
                    }
                    filterDialog!!.dismiss()
                } else {
                    filterDialog!!.dismiss()
                }
            }
        }
    }

    // The target must be a two-argument lambda taking the request key and the result Bundle.
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("UNCHECKED_CAST")
        return (target as Function2<String, Bundle, Unit>).invoke(requestKey, result)
    }

    // Case 4 retries the connectivity check on the basic-information dialog, and any other id does
    // so on the profile bottom sheet.
    override fun onRetry() {
        return when (caseId) {
            4 -> (target as BasicInformationDialog).showOfflineBarIfNotConnectedToInternet()
            else -> (target as BbProfileBottomSheetFragment<*>).showOfflineBarIfNotConnectedToInternet()
        }
    }

}
