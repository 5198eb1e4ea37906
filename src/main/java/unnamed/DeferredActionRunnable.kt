package unnamed

import android.graphics.Typeface
import android.util.Log
import android.webkit.ValueCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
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
 * nothing.)
 */
public class DeferredActionRunnable(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : Runnable {
    override fun run() {
        when (this.kind) {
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
        }
    }
}
