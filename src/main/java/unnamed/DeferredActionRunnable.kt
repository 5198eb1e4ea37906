/*
 * Wraps one deferred call as a Runnable: kind picks a branch in run(), which casts target and
 * argument to that branch's types and hands them on, such as an event to its handler, an upload
 * outcome to the feedback screen, or a finished image download to a task source. Nothing is done
 * until run() is called, so the pair is captured at construction and used on whatever thread
 * executes the runnable. Each branch returns on its own, except kind 8, which always ends by
 * throwing.
 */
package unnamed

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.melnofen.android.bbfileview.FileViewRWDFragment
import com.melnofen.android.bbfileview.RwdFragmentClickHandler
import com.melnofen.android.bblogin.ftw.FtwLoginFragment
import com.melnofen.android.feedback.R
import com.melnofen.android.feedback.activity.FeedbackNewActivity
import com.melnofen.android.pushnotificationsetting.data.PushNotificationSettingsItem
import com.melnofen.android.pushnotificationsetting.uinew.PushSettingFragment
import com.melnofen.mobile.android.bbkit.data.BbKitFilterModel
import com.melnofen.mobile.android.bbkit.view.BbKitBottomFilterDialog
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.messaging.ImageDownload
import java.util.Locale

/**
 * Each kind fixes the types of target and argument, and a mismatched pair fails with
 * ClassCastException inside run(). (Kinds 0 to 3, 7, 12 to 17, 20, 23, 25 to 28 and the final
 * branch reached only AndroidX's, Play services', Transport's, New Relic's and Crashlytics'
 * internals, and no project code created them: they were taken out; an unlisted kind now does
 * nothing. Kind 22, the settings language list of another SettingsLanguageFragment version, which
 * fills the list inline, was taken out too. Kinds 9 and 10 run FtwLoginFragment's login page state
 * and web app message, which the fragment also posts with its own lambdas.)
 */
public class DeferredActionRunnable(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (this.kind) {
            4 -> {
                // The map entry's key is the handler that receives the event; the entry's value is
                // not read.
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
                // A finishing or destroyed activity gets no UI changes at all, so a late upload
                // result leaves the views of a closing screen untouched.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return
                }
                // The upload container is hidden for both outcomes.
                activity.uploadFileContainer.setVisibility(View.GONE)
                // The result pair carries the outcome: first must be a Boolean success flag and
                // target the context id String, or the casts throw.
                val uploadSucceeded = result.first as Boolean
                if (uploadSucceeded) {
                    // On success the returned id becomes the activity's contextId, the status row
                    // shows the success icon, text and green colour, and sending is enabled.
                    activity.contextId = result.target as String
                    activity.fileStatusIcon.setImageResource(R.drawable.ic_bbfeedback_file_success)
                    activity.fileStatusLabel.setText(R.string.bbfeedback_upload_file_success)
                    activity.fileStatusLabel.setTextColor(activity.getColor(com.melnofen.mobile.android.bbkit.R.color.bbkit_ax_green))
                    activity.setSendButtonEnabled(true)
                    return
                }
                // On failure contextId is reset to an empty string, the failed icon, text and
                // colour are shown, and the send button is disabled.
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
                // A new filter dialog is built on every run, replacing any earlier one; activity!!
                // throws if the fragment has no activity.
                fragment.filterDialog = BbKitBottomFilterDialog("options", activity!!)
                fragment.filterDialog.addClickListener(RwdFragmentClickHandler(fragment))
                // With one or more items the dialog gets them as filter models; an empty list
                // instead posts UiVisibilityRunnable kind 1 with false to the UI thread, and
                // requireActivity throws IllegalStateException if the fragment is detached.
                if (items.size > 0) {
                    fragment.filterDialog.updateData(items as MutableList<BbKitFilterModel>)
                } else {
                    val fragmentActivity = fragment.requireActivity()
                    val runnable = UiVisibilityRunnable(1, fragment, false)
                    fragmentActivity.runOnUiThread(runnable)
                }
                return
            }
            8 -> {
                val policyKey = this.target as String
                val violation = this.argument as Violation
                val strictMode = FragmentStrictMode
                // The violation is logged under the policy key, then rethrown, so run() never
                // returns normally for this kind and the exception reaches whatever thread runs
                // it.
                val message = "Policy violation with PENALTY_DEATH in $policyKey"
                Log.e("FragmentStrictMode", message, violation)
                throw violation
            }
            9 -> {
                val value = this.target as ValueCallback<FtwLoginFragment.LoginPageState>
                val pageHtml = this.argument as String
                // Hands the callback and the page HTML string to the fragment's static parser.
                FtwLoginFragment.parseLoginPageState(value, pageHtml)
                return
            }
            10 -> {
                val mobileApp = this.target as FtwLoginFragment.MobileApp
                val response = this.argument as String
                // Passes the response string straight to the MobileApp's dispatchMessage.
                mobileApp.dispatchMessage(response)
                return
            }
            11 -> {
                val imageDownload = this.target as ImageDownload
                val taskSource = this.argument as TaskCompletionSource<Any?>
                try {
                    // The download runs on the calling thread; any Exception it throws becomes the
                    // task's failure instead of escaping run(), while a returned result completes
                    // the task successfully.
                    val result = imageDownload.blockingDownload()
                    taskSource.setResult(result)
                    return
                } catch (exception: Exception) {
                    taskSource.setException(exception)
                    return
                }
            }
            18 -> {
                val settingItem = this.target as PushNotificationSettingsItem?
                val toggle = this.argument as BbKitSwitch
                val companion = PushSettingFragment.Companion
                // A null item leaves the switch disabled and unchecked; otherwise enabled follows
                // canUserChange() and checked follows isEnabled(), so an item the user may change
                // but that is off gives an enabled, unchecked switch.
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
                // Delivers the cache removal notification to its listener on the thread running
                // this runnable.
                listener.onRemoval(notification)
                return
            }
            21 -> {
                val callback = this.target as ResourcesCompat.FontCallback
                val typeface = this.argument as Typeface
                // Reports the loaded typeface to the font callback.
                callback.onFontRetrieved(typeface)
                return
            }
            24 -> {
                val provider = this.target as SplashScreenViewProvider
                val listener = this.argument as SplashScreen.OnExitAnimationListener
                val splashScreenView = provider.view
                // The splash view is raised above its siblings before the listener receives the
                // provider, so it draws on top while the exit is handled.
                splashScreenView.bringToFront()
                val splashScreenProvider = provider as SplashScreenViewProvider
                listener.onSplashScreenExit(splashScreenProvider)
                return
            }
        }
    }
}
