/*
 * Shows the settings screen as two lists of entries, which it loads through SettingsPresenter when
 * the view is created and reloads after a language change or privacy update. Tapping an entry
 * opens another component by URI, and the language picker is started for a result. Load results
 * come back through the onSettingListLoaded callbacks, which post to the UI thread. Status events
 * arrive over EventBus from onStart until onDestroy and show snackbars; failures are held in a
 * flag and shown at the next resume. The binding and RecyclerView references exist only between
 * onCreateView and onDestroyView.
 */
package com.melnofen.android.bbsettings

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnofen.android.appkit.model.SnackBarBean
import com.melnofen.android.appkit.navigation.activity.ComponentActivity
import com.melnofen.android.appkit.navigation.controls.BbToolbar
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.appkit.util.ComponentUriUtil
import com.melnofen.android.bbsettings.adapter.SettingsEntry
import com.melnofen.android.bbsettings.adapter.SettingsEntryGroup
import com.melnofen.android.bbsettings.adapter.SettingsListAdapter
import com.melnofen.android.bbsettings.databinding.SettingsFragmentBinding
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.model.SnackBarModel
import com.melnofen.android.bbsettings.model.SnackBarModel.Type
import com.melnofen.android.bbsettings.util.SettingsType
import com.melnofen.android.googleanalytics.AnalyticsConstants
import com.melnofen.android.googleanalytics.AnalyticsUtil
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbfoundation.util.StringUtil
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil
import com.melnofen.mobile.android.bbkit.view.BbKitSnackBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.SettingListRunnable

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SettingsFragment : ComponentFragment<SettingsPresenter>(), SettingsViewer {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws because of the !! operator.
     */
    var _binding: SettingsFragmentBinding? = null
    private val binding get() = _binding!!

    var groupOneAdapter: SettingsListAdapter? = null
    var groupTwoAdapter: SettingsListAdapter? = null
    private var groupOneRv: RecyclerView? = null
    private var groupTwoRv: RecyclerView? = null
    private lateinit var settingsFragment: SettingsFragment

    /**
     * Set by any failure event and reset in onResume, so the error snackbar is shown once, on the
     * next resume, rather than when the event arrives.
     */
    private var pendingSnackBarError: Boolean = false
    /**
     * Screen key taken from the showScreen argument. It is passed to every load and compared with
     * SCREEN_NOTIFICATION on back.
     */
    private var showScreen: String = ""

    private val SCREEN_NOTIFICATION = "notification_settings"
    /**
     * Matches the language picker's result in onActivityResult.
     */
    private val REQUEST_CODE_FOR_LANGUAGE_COMPONENT = 3255

    override fun createPresenter(): SettingsPresenter {
        // dataProvider comes from ComponentFragment; the cast throws if it is null or not a
        // SettingDataProvider.
        return SettingsPresenter(this, dataProvider as SettingDataProvider)
    }

    override fun getScreenTag(): String {
        // Combines the component name with the page network-status tag from TelemetryUtil.
        return SettingsComponent.COMPONENT_NAME +
                TelemetryUtil.getPageNetworkStatusTag(requireActivity())
    }

    fun getSnackBarView(): View? {
        // Anchors snackbars above the host's bottom navigation (a component activity's, which the
        // pushed settings screen runs in); null when the fragment is detached.
        return if (activity as ComponentActivity<*>? != null) {
            val activity = activity as ComponentActivity<*>?
            activity!!.bottomNavigationView
        } else {
            null
        }
    }

    fun getRootContentView(): View? {
        // Gives the activity's content root as the parent view for snackbars; when the fragment is
        // detached it returns null instead of letting requireActivity throw.
        return if(activity == null) {
            null
        } else requireActivity().findViewById(android.R.id.content)
    }

    /**
     * Adds side padding on tablets in landscape and removes it in portrait.
     */
    fun applyTabletPadding() {
        // Non-tablets keep the layout's own padding. On a tablet in landscape, 150dp is converted
        // to pixels for the device density and applied on the left and right. This runs from
        // onViewCreated and again on each configuration change.
        if (DeviceUtil.isTablet(activity)) {
            if (!DeviceUtil.isPortrait(activity)) {
                val padding = PixelUtil.getPXFromDIP(activity, 150f)
                binding.rootLayout.setPadding(padding, 0, padding, 0)
            } else {
                binding.rootLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful language pick acts. It posts the success event, which
        // showSnackBarMessage receives over EventBus, re-reads the title string, refreshes the
        // bottom bar menu and reloads the entries.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_FOR_LANGUAGE_COMPONENT) {
            EventBus.getDefault().post(SnackBarModel(Type.LANGUAGE_UPDATE_SUCCESS))
            setTitle(getString(R.string.bbsettings_title))
            refreshBottomBarMenu()
            (mPresenter as SettingsPresenter).loadSettingsEntriesNew(showScreen)
        }
    }

    override fun onBackEvent(): Boolean {
        // Only the notification screen reports RESULT_OK to its caller on back; other screens set
        // no result here.
        if (StringUtil.equals(showScreen, SCREEN_NOTIFICATION)) {
            setResult(Activity.RESULT_OK, null)
        }
        return super.onBackEvent()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyTabletPadding()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the adapters and drops the list references so that the fragment's fields no
        // longer point into the destroyed view hierarchy.
        groupOneRv?.adapter = null
        groupTwoRv?.adapter = null
        groupOneRv = null
        groupTwoRv = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Registration happens in onStart, so this check skips unregistering when no registration
        // took place.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onItemClick(settingsEntry: SettingsEntry?) {
        if (settingsEntry != null) {
            val param: MutableMap<String, String?> = HashMap()
            // The entry kind is chosen by comparing icon resource IDs. Help gets an empty title,
            // privacy gets a fixed localized title, and every other entry gets its own name.
            if (settingsEntry.icon == SettingsType.HELP.iconResID) {
                param[SettingsComponent.PARAM_TITLE] = ""
            } else if (settingsEntry.icon == SettingsType.PRIVACY.iconResID) {
                param[SettingsComponent.PARAM_TITLE] =
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_profile_privacy)
            } else {
                param[SettingsComponent.PARAM_TITLE] = settingsEntry.name
            }

            // subName is sent under the privacy key for every entry.
            param[SettingsComponent.PARAM_PRIVACY] = settingsEntry.subName
            // Language opens the picker for a result, which onActivityResult handles. Every other
            // entry opens its targetComponent with the same parameters.
            if (settingsEntry.icon == SettingsType.LANGUAGE.iconResID) {
                startComponentForResult(
                        ComponentUriUtil.buildComponentUri(SettingsLanguageComponent.COMPONENT_NAME, param),
                        REQUEST_CODE_FOR_LANGUAGE_COMPONENT)
            } else {
                startComponent(ComponentUriUtil.buildComponentUri(settingsEntry.targetComponent, param))
            }

            // Analytics are logged only for entry types that AnalyticsUtil lists, after navigation
            // has been requested.
            if (AnalyticsUtil.fetchSettingsItemTypeIndices().contains(settingsEntry.type)) {
                AnalyticsUtil.logAnalyticsEventForSettingsItem(settingsEntry.type)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsUtil.logAnalyticsEventForLandingPages(AnalyticsConstants.NavigationItemType.SETTINGS)
        // The flag is cleared before the message is shown, so a later resume does not show it
        // again.
        if (pendingSnackBarError) {
            pendingSnackBarError = false
            BbKitSnackBar.showMessage(activity, getRootContentView(),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snack_bar_settings_error),
                    getSnackBarView(), 17)
        }
    }

    override fun onSettingListLoaded(settingsEntries: List<SettingsEntry>?) {
        // The list is handed to the UI thread because the presenter's flat load does not switch
        // threads. requireActivity throws if the fragment is detached when the result arrives.
        requireActivity().runOnUiThread(
            SettingListRunnable(this, settingsEntries, 0))
    }

    override fun onSettingListLoadedNew(settingsEntries: List<SettingsEntryGroup>?) {
        requireActivity().runOnUiThread(
            SettingListRunnable(this, settingsEntries, 1))
    }

    override fun onStart() {
        super.onStart()
        // The fragment stays registered from an earlier onStart until onDestroy, so this avoids
        // registering again. As a result, events also arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.bbsettings_title))

        arguments?.let {
            // If the argument or key is missing, showScreen stays empty.
            showScreen = it.getString("showScreen", "")
        }

        val settingRv = binding.settingRv
        groupOneRv = binding.settingGroupOneRv
        groupTwoRv = binding.settingsGroupTwoRv
        settingsFragment = this

        showOfflineBarIfNotConnectedToInternet()

        val toolbar: BbToolbar? = toolbar
        toolbar?.hideNavigationIcon(false)

        groupOneAdapter = SettingsListAdapter()
        groupOneRv?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = groupOneAdapter
        }

        groupTwoAdapter = SettingsListAdapter()
        groupTwoRv?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = groupTwoAdapter
        }

        (mPresenter as SettingsPresenter).loadSettingsEntriesNew(showScreen)
        // Padding is applied on first creation too, not only on configuration changes.
        applyTabletPadding()
    }


    @Subscribe
    fun showSnackBar(snackBarBean: SnackBarBean) {
        // Only course-feedback success is shown. Other SnackBarBean types, and any event that
        // arrives while the fragment is detached, are ignored.
        if (activity != null && snackBarBean.snackBarType === SnackBarBean.Type.COURSE_FEEDBACK_SENT_SUCCESS) {
            BbKitSnackBar.showMessage(activity, getRootContentView(),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snackbar_feedback_success_content),
                    getSnackBarView(), 17)
        }
    }

    @Subscribe
    fun showSnackBarMessage(snackBarModelType: SnackBarModel) {
        when (snackBarModelType.type) {
            Type.LANGUAGE_UPDATE_SUCCESS -> {
                BbKitSnackBar.showMessage(activity, getRootContentView(),
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snack_bar_language_update),
                        getSnackBarView(), 17)
            }
            // Privacy success also reloads the entries after showing its message.
            Type.PRIVACY_SUCCESS -> {
                BbKitSnackBar.showMessage(activity, getRootContentView(),
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snack_bar_profile_privacy_update),
                        getSnackBarView(), 17)
                (mPresenter as SettingsPresenter).loadSettingsEntriesNew(showScreen)
            }
            Type.EMAIL_NOTIFICATION_SUCCESS -> {
                BbKitSnackBar.showMessage(activity, getRootContentView(),
                        getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snack_bar_email_notification_update),
                        getSnackBarView(), 17)
            }
            Type.STREAM_NOTIFICATION_SUCCESS -> {
                BbKitSnackBar.showMessage(activity, getRootContentView(),
                    getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_snack_bar_stream_notification_update),
                    getSnackBarView(), 17)
            }
            // All four failure types share one deferred error message, which onResume shows.
            Type.PRIVACY_FAILURE, Type.LANGUAGE_UPDATE_FAILURE, Type.EMAIL_NOTIFICATION_FAILURE, Type.STREAM_NOTIFICATION_FAILURE -> {
                pendingSnackBarError = true
            }
        }
    }
}
