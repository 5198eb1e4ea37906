/*
 * Runs one of several click actions chosen by id, casting target to the type that action needs, so
 * each id must be paired with a matching target or the cast throws ClassCastException. The actions
 * open the store listing, play a pronunciation video, submit a password change, apply a bottom
 * sheet selection, show or submit a pronoun request, open the dashboard component, start
 * fingerprint enrolment, or reset a filter label and broadcast a search refresh. Any id without
 * its own branch falls to the last one. The listener keeps no state beyond its two fields and
 * never reads view.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.MediaController
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melnofen.android.appkit.BbAppKitApplication
import com.melnofen.android.appkit.navigation.tools.ComponentURI
import com.melnofen.android.appkit.util.CommonUtil
import com.melnofen.android.appkit.util.FileDownloader
import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.bbcoursegrades.CourseGradesFragment
import com.melnofen.android.bblearnstream.R
import com.melnofen.android.bblearnstream.fragment.StreamFragmentWithLoading
import com.melnofen.android.bbsettings.about.AboutFragment
import com.melnofen.android.bbtouchid.TouchIDFragment
import com.melnofen.android.bottomsheet.OptionsBottomSheetDialog
import com.melnofen.android.feature.vertical.fragment.VerticalViewPagerIndicatorFragment
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.android.profile.ProfileComponentPresenter
import com.melnofen.android.profile.databinding.ProfileComponentFragmentSubSectionPronunciationBinding
import com.melnofen.android.profile.password.edit.ChangePasswordComponentFragment
import com.melnofen.android.profile.pronoun.PronounComponentFragment
import com.melnofen.android.profile.pronoun.edit.RequestPronounDialog
import com.melnofen.android.profile.pronunciation.landing.OnPreparedVolumeListener
import com.melnofen.mobile.android.bbfoundation.log.Logr
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil

// Shared click listener: id selects the action, target is the object the action works on. (Ids 6
// and 11, the date picker toggle and the side sheet outside touch, and 3, 5 and 8, the search
// view's clear and close buttons and the password field's visibility toggle, reached only
// Material's internals, and no project code created them: they were taken out.)
class SwitchOnClickListener(
    @JvmField val id: Int,
    @JvmField val target: Any?) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        when (id) {
            0 -> {
                val fragment = target as AboutFragment
                var packageName: String? = null
                // Debug builds always use the fixed package name. Release builds use the
                // fragment's own package.
                if (BbAppKitApplication.getInstance().isDebug()) {
                    packageName = "com.example.app"
                } else {
                    val context = fragment.getContext()
                    if (context != null) {
                        packageName = context.packageName
                    }
                }
                // The market: URI goes to an installed store app. The web listing is opened only
                // when no activity handles that URI.
                try {
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)))
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
                }
            }
            1 -> {
                val binding = target as ProfileComponentFragmentSubSectionPronunciationBinding
                val videoView = binding.profileComponentVwPronunciation
                val fileUri = FileDownloader.fetchFileUri(videoView.getContext())
                // An empty string from fetchFileUri skips setting the URI, the controller and the
                // prepared listener, but start below still runs.
                if (fileUri.length > 0) {
                    val parse = Uri.parse(fileUri)
                    val mediaController = MediaController(videoView.getContext())
                    videoView.setVideoURI(parse)
                    // The controller stays attached to the view, but its controls are not shown.
                    mediaController.setVisibility(View.GONE)
                    videoView.setMediaController(mediaController)
                    videoView.setOnPreparedListener(OnPreparedVolumeListener())
                    videoView.requestFocus()
                }
                try {
                    // Any exception from start is logged at debug level and not rethrown.
                    videoView.start()
                } catch (exception: Exception) {
                    Logr.debug("File " + exception.message)
                }
            }
            2 -> {
                val fragment = target as ChangePasswordComponentFragment
                var oldPassword = fragment.oldPasswordField.text.toString()
                // When the password has expired, the old-password field is ignored and the stored
                // school credential under "password" is sent instead.
                if (fragment.isPasswordExpired) {
                    oldPassword = BbBaseApplication.getInstance().androidPrefs.schoolCredentials.get("password").toString()
                }
                val newPassword = fragment.newPasswordField.text.toString()
                // The analytics event is logged before the presenter check, so it is recorded even
                // when no presenter exists and no update is sent.
                AnalyticsUtil.logAnalyticsEventForProfileItem(AnalyticsConstants.ProfileSectionType.PASSWORD)
                val profileComponentPresenter = fragment.presenter as ProfileComponentPresenter?
                if (null != profileComponentPresenter) {
                    profileComponentPresenter.updatePassword(oldPassword, newPassword)
                }
            }
            4 -> {
                val fragment = target as CourseGradesFragment
                fragment.onMenuIconClick()
            }
            7 -> {
                val optionsBottomSheetDialog = target as OptionsBottomSheetDialog
                val selectedOptions = optionsBottomSheetDialog.selectedOptions
                // This compares with equals, not identity. The listener fires only when the
                // selection differs from initialSelection, so applying the same choice twice
                // notifies once, and initialSelection is updated before the callback runs.
                if (selectedOptions != optionsBottomSheetDialog.initialSelection) {
                    optionsBottomSheetDialog.initialSelection = selectedOptions
                    optionsBottomSheetDialog.applyListener.onApplyClick(selectedOptions)
                }
                // Tablets dismiss popupWindow and other devices dismiss the dialog itself. Either
                // way the dismissal runs whether or not the selection changed.
                if (DeviceUtil.isTablet(optionsBottomSheetDialog.context)) {
                    optionsBottomSheetDialog.popupWindow.dismiss()
                } else {
                    optionsBottomSheetDialog.dismiss()
                }
            }
            9 -> {
                val fragment = target as PronounComponentFragment
                val newInstance = RequestPronounDialog.newInstance()
                // A null from newInstance means nothing is shown. Otherwise the dialog goes into
                // the fragment's child fragment manager under the dialog's own tag.
                if (null != newInstance) {
                    newInstance.show(fragment.getChildFragmentManager(), newInstance.getTag())
                }
            }
            10 -> {
                val requestPronounDialog = target as RequestPronounDialog
                // The pronoun is taken from the dialog's text exactly as it is. It is logged and
                // sent to the presenter with no check for empty text.
                val pronoun = requestPronounDialog.binding.profileComponentTvRequestPronounItem.getText().toString()
                AnalyticsUtil.logAnalyticsEventForProfileItem(AnalyticsConstants.ProfileSectionType.ADD_PRONOUN)
                requestPronounDialog.mPresenter.requestPronoun(pronoun)
            }
            12 -> {
                val streamFragmentWithLoading = target as StreamFragmentWithLoading
                val hashMap = HashMap<String, String>()
                // from_dashboard is the string "true" and view_url is the school base URL with
                // "/ultra/dashboard" appended. file_name and title both use the dashboard title
                // string.
                hashMap.put("from_dashboard", java.lang.Boolean.toString(true))
                hashMap.put("view_url", CommonUtil.getSchoolBaseUrl() + "/ultra/dashboard")
                hashMap.put("file_name", streamFragmentWithLoading.getString(R.string.stream_title_dashboard))
                hashMap.put("title", streamFragmentWithLoading.getString(R.string.stream_title_dashboard))
                hashMap.put("rwd_back_title", streamFragmentWithLoading.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_nav_stream_back_button_title))
                val createComponentUriInternal = ComponentURI.createComponentUriInternal("course_rwd_file_View", hashMap)
                streamFragmentWithLoading.startComponentForResult(createComponentUriInternal, 1234)
                // The screen event is logged only after the component start call returns.
                AnalyticsUtil.logSimpleScreenEvent("dashboard_access")
            }
            13 -> {
                val touchIDFragment = target as TouchIDFragment
                // The enrol intent is started from the fragment's activity.
                touchIDFragment.getAppCompatActivity()?.startActivity(Intent("android.settings.FINGERPRINT_ENROLL"))
            }
            else -> {
                val fragment = target as VerticalViewPagerIndicatorFragment<*, *>
                // The label matches the fragment's mode: organisations when isOrganization is
                // true, courses otherwise.
                if (fragment.isOrganization()) {
                    fragment.refreshFilterFieldPersistIndicator(fragment.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_organisations))
                } else {
                    fragment.refreshFilterFieldPersistIndicator(fragment.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_filter_option_all_courses))
                }
                // requireContext throws when the fragment is detached, so the broadcast goes out
                // only while isAdded is true, though the label above is updated either way.
                // Receivers within the app process get position 0 and apiUpdateRequired set to
                // true.
                if (fragment.isAdded) {
                    val intent = Intent("custom_search_event")
                    intent.putExtra("position", 0)
                    intent.putExtra("apiUpdateRequired", true)
                    LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(intent)
                }
            }
        }
    }
}
