package com.melnofen.android.bbsettings.profileprivacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnofen.android.appkit.navigation.fragment.ComponentFragment
import com.melnofen.android.bbsettings.R
import com.melnofen.android.bbsettings.SettingsComponent
import com.melnofen.android.bbsettings.databinding.ProfilePrivacyFragmentBinding
import com.melnofen.android.bbsettings.dataprovider.SettingDataProvider
import com.melnofen.android.bbsettings.model.SnackBarModel
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import org.greenrobot.eventbus.EventBus

/**
 * The profile privacy screen that the settings list opens with the entry's title and its current
 * scope text ("privacy"): three choices, the one of the current scope selected; a tap saves the
 * choice, and the settings list shows the result in its snack bar.
 */
class ProfilePrivacyFragment : ComponentFragment<ProfilePrivacyPresenter>(), ProfilePrivacyViewer {
    lateinit var binding: ProfilePrivacyFragmentBinding
    private var loadingDialog: BbKitAlertDialog? = null

    override fun createPresenter(): ProfilePrivacyPresenter {
        return ProfilePrivacyPresenter(this, dataProvider as SettingDataProvider?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ProfilePrivacyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(arguments?.getString(SettingsComponent.PARAM_TITLE)
                ?: getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_profile_privacy))
        // the scopes as SettingDataProviderImpl.updatePrivacy reads them
        binding.profilePrivacyAdminInstructors.setOnClickListener { save(ProfilePrivacySettings.NOBODY) }
        binding.profilePrivacyCourses.setOnClickListener { save(ProfilePrivacySettings.CLASSMATES) }
        binding.profilePrivacyPlatform.setOnClickListener { save(ProfilePrivacySettings.EVERYONE) }
        onPrivacyLoaded(arguments?.getString(SettingsComponent.PARAM_PRIVACY) ?: "")
    }

    private fun save(setting: ProfilePrivacySettings) {
        (mPresenter as ProfilePrivacyPresenter).updatePrivacySettings(setting.name)
    }

    /**
     * Selects the choice whose text is the scope text the settings list shows for the profile.
     */
    override fun onPrivacyLoaded(privacy: String) {
        binding.profilePrivacyAdminInstructors.isSelected = privacy == getString(R.string.bbsettings_profile_privacy_administrators_other_instructors)
        binding.profilePrivacyCourses.isSelected = privacy == getString(R.string.bbsettings_profile_privacy_anyone_my_courses)
        binding.profilePrivacyPlatform.isSelected = privacy == getString(R.string.bbsettings_profile_privacy_anyone_platform)
    }

    /**
     * The result arrives off the main thread; the settings list shows it, and a saved choice closes
     * this screen.
     */
    override fun onPrivacyUpdated(privacy: Boolean) {
        EventBus.getDefault().post(SnackBarModel(if (privacy) SnackBarModel.Type.PRIVACY_SUCCESS else SnackBarModel.Type.PRIVACY_FAILURE))
        if (privacy) {
            activity?.runOnUiThread { finish() }
        }
    }

    override fun showDialogLoading() {
        val dialog = BbKitAlertDialog.createCompoundDialog(true)
        // a compound dialog takes its content from its modal map
        dialog.setDialogModalHashMap(hashMapOf(
                BbKitAlertDialog.DialogState.PREPARE to BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
                        "", getString(R.string.bbsettings_submitting), "", 0, 0),
                BbKitAlertDialog.DialogState.REPEAT to BbKitAlertDialog.DialogModal(0, com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
                        "", getString(R.string.bbsettings_submitting), "", 0, 0)))
        loadingDialog = dialog
        parentFragmentManager.let { dialog.show(it, TAG) }
    }

    override fun dismissDialogLoading() {
        activity?.runOnUiThread { loadingDialog?.dismissAllowingStateLoss() }
    }

    companion object {
        private const val TAG = "ProfilePrivacyFragment"
    }
}
