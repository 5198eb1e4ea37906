/*
 * Shows a bottom sheet where the user edits the first name, last name, email and pronunciation of
 * a profile, then hands an edited copy to a presenter. The profile comes from newInstance or from
 * saved state. bindProfileFields fills each field view using the profile's visibility and
 * editability permissions, and a TextWatcher on the email field reports whether the address is
 * valid. The save button turns on only when both name texts pass ProfileUtils.isLengthValid with
 * 1, and the email is either valid or allowed by the second flag of the email permission. The
 * presenter calls back to show or dismiss a submitting dialog, show errors, and rebind a freshly
 * loaded profile. After an update it posts the event and the sheet closes.
 */
package com.melnofen.android.profile.basicinformation.edit

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.base.BbBaseApplication
import com.melnofen.android.bottomsheet.BbBaseBottomSheetFragment
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.bottomsheet.ProfileUpdateViewer
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetBasicInfoBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.android.profile.view.SectionType
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.melnofen.mobile.android.bbkit.view.BbKitErrorBar
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo
import com.melnofen.mobile.android.bbkit.view.BbKitOfflineMsgBar
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import com.melnofen.android.appkit.R as AppKitR
import com.melnofen.mobile.android.bbkit.R as BbKitR

/**
 * Acts as the view for ProfileBottomSheetPresenter, which attachPresenter supplies as mPresenter;
 * the presenter drives the loading dialog, the error bar and the load and update callbacks below.
 */
class BasicInformationDialog :
    BbBaseBottomSheetFragment<ProfileBottomSheetPresenter>(),
    ProfileUpdateViewer {

    companion object {

        /**
         * Bundle key under which onSaveInstanceState stores the profile object and
         * onActivityCreated reads it back after recreation.
         */
        const val KEY_STATE_DATA = "current_state_data"

        /**
         * Returns null instead of a dialog when the bundle has no Profile under "profile_data";
         * otherwise profile is set before the fragment is shown, which onActivityCreated relies
         * on.
         */
        fun newInstance(bundle: Bundle): BasicInformationDialog? {
            val profile = bundle.getParcelable<Profile>("profile_data")
                ?: return null
            return BasicInformationDialog().apply {
                this.profile = profile
            }
        }
    }

    /**
     * Builds the presenter with the data provider registered as "profile"; the cast throws
     * ClassCastException if that provider is not a ProfileDataProvider.
     */
    @SuppressLint("VisibleForTests")
    override fun attachPresenter(): ProfileBottomSheetPresenter {
        val dataProvider = DataProviderManager.getInstance()
            .createDataProvider("profile") as ProfileDataProvider
        return ProfileBottomSheetPresenter(this, dataProvider)
    }

    /**
     * setting profile data
     */
    lateinit var profile: Profile

    /**
     * save button. it stays disabled until the form is valid
     */
    lateinit var saveButton: BbKitButton

    lateinit var firstNameView: BbProfileSectionTextItemView

    lateinit var lastNameView: BbProfileSectionTextItemView

    lateinit var emailView: BbProfileSectionTextItemView

    lateinit var pronunciationView: BbProfileSectionTextItemView

    /**
     * used to close the dialog
     */
    lateinit var closeView: ImageView

    lateinit var emailValidator: EmailValidator

    lateinit var offlineView: FrameLayout

    /**
     * Holds the first four basic-information visibility flags, filled by bindProfileFields;
     * indexes 0, 1 and 2 belong to first name, last name and email.
     */
    lateinit var visibilityArray: Array<Boolean>

    /**
     * Holds the matching editability flags; indexes 0 and 1 set the edit mode of the name fields,
     * while the email edit mode comes from the emailAddress permission instead.
     */
    lateinit var editabilityArray: Array<Boolean>

    /**
     * EmailValidator writes this on every change to the email text. It starts false, so until the
     * user types there, the email part of isFormValid depends only on emailAddress.second.
     */
    private var isEmailValid = false

    /**
     * Kept so that showErrorBar can dismiss the previous bar before it shows a new one.
     */
    var errorBar: BbKitErrorBar? = null

    /**
     * As a lateinit, this must be assigned by showDialogLoading before dismissDialogLoading or
     * setupLoadDetailDialog touches it.
     */
    lateinit var mLoadDetailDialog: BbKitAlertDialog

    /**
     * Used to find an existing loading dialog in the fragment manager, so one that is already
     * registered is reused instead of a second being added.
     */
    private val fragmentTag = "basic_information_tag"

    /**
     * Shows the verification hint when showEmailBanner is true and is empty otherwise;
     * EmailValidator restores it under the field once the address becomes valid.
     */
    lateinit var hintText: String

    var showEmailBanner: Boolean = false

    lateinit var basicInfoBinding: ProfileComponentBottomSheetBasicInfoBinding

    /**
     * Uses dismissAllowingStateLoss so the dialog can close even after the host's state has been
     * saved.
     */
    override fun dismissDialogLoading() {
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    override fun getBottomSheetLayout(): Int = R.layout.profile_component_bottom_sheet_basic_info

    /**
     * Lets the expanded sheet fill the full height of its parent.
     */
    override fun getMaxHeightExpanded(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * onProfileLoaded calls this again, so each call rewrites both permission arrays and every
     * shown field view from the current profile.
     */
    fun bindProfileFields() {

        // Accessibility text passed to every field's updateUi.
        val text = getString(BbKitR.string.bbkit_settings_accessibility_textfield)
        val nullClearedProfile = profile.nullCleared()

        // sliceArray(0..3) keeps indexes 0 to 3 and throws IndexOutOfBoundsException if the
        // permission array has fewer than four entries.
        visibilityArray = nullClearedProfile.fieldPermissionsNullCleared.basicInformationSectionFieldsVisibility.sliceArray(0..3)

        editabilityArray = nullClearedProfile.fieldPermissionsNullCleared.basicInformationSectionFieldsEditability.sliceArray(0..3)

        // Each !! throws NullPointerException if nullCleared leaves that value null.
        val profileData: Array<String> = arrayOf(
            nullClearedProfile.firstName!!,
            nullClearedProfile.lastName!!,
            nullClearedProfile.email!!
        )

        // Each entry is a View visibility constant from ProfileUtils.getVisibilityStatus; only
        // View.VISIBLE shows the matching field, and any other value sets it to GONE below.
        val profileDataState =
            arrayOf(
                ProfileUtils.getVisibilityStatus(
                    profileData[0],
                    visibilityArray[0],
                    editabilityArray[0]
                ),
                ProfileUtils.getVisibilityStatus(
                    profileData[1],
                    visibilityArray[1],
                    editabilityArray[1]
                ),
                ProfileUtils.getVisibilityStatus(
                    profileData[2],
                    visibilityArray[2],
                    editabilityArray[2]
                ),
            )

        val firstName = nullClearedProfile.firstName
        if (firstName != null) {
            if (profileDataState[0] == View.VISIBLE) {
                // Edit mode follows editability index 0 alone, while the visibility decision above
                // also weighs the value and the visibility flag.
                firstNameView.setEditMode(editabilityArray[0])
                // Passing ::saveButtonEnable lets the field view call back into the save-button
                // check.
                firstNameView.updateUi(
                    "",
                    firstName,
                    null,
                    text,
                    false,
                    isSaveBtnEnabled = ::saveButtonEnable
                )
                firstNameView.showHideItemDivider(false)
            } else {
                firstNameView.visibility = View.GONE
            }
        }

        val lastName = nullClearedProfile.lastName
        if (lastName != null) {
            if (profileDataState[1] == View.VISIBLE) {
                lastNameView.setEditMode(editabilityArray[1])
                lastNameView.updateUi(
                    "",
                    lastName,
                    null,
                    text,
                    false,
                    isSaveBtnEnabled = ::saveButtonEnable
                )
                lastNameView.showHideItemDivider(false)
            } else {
                lastNameView.visibility = View.GONE
            }
        }

        val email = nullClearedProfile.email
        if (email != null) {
            if (profileDataState[2] == View.VISIBLE) {
                // The email edit mode is read from emailAddress.first rather than
                // editabilityArray[2]; the cast throws if that value is not a Boolean.
                emailView.setEditMode(nullClearedProfile.fieldPermissionsNullCleared.emailAddress.first as Boolean)
                // Only the email field uses SectionType.EDITABLE_WITH_CUSTOM_TEXTWATCHER; its own
                // watcher, EmailValidator, is attached to this field's edit text in
                // onActivityCreated.
                emailView.updateUi(
                    getString(R.string.bbprofile_component_provide_email_id),
                    email,
                    SectionType.EDITABLE_WITH_CUSTOM_TEXTWATCHER,
                    text,
                    false,
                    isSaveBtnEnabled = ::saveButtonEnable
                )
                emailView.showHideItemDivider(false)
                // Shows the verification hint under the field when showEmailBanner is true;
                // onActivityCreated sets both showEmailBanner and hintText before it first calls
                // this method.
                emailView.showHideErrorField(showEmailBanner, hintText, false, true)
            } else {
                emailView.visibility = View.GONE
            }
        }

        val pronunciation = nullClearedProfile.pronunciation

        if (pronunciation != null) {
            // The pronunciation permission is a pair: second is passed as the visibility flag and
            // first as the editability flag, unlike the name fields, which use the arrays.
            pronunciationView.setVisibility(ProfileUtils.getVisibilityStatus(
                pronunciation,
                nullClearedProfile.fieldPermissionsNullCleared.pronunciation.second as Boolean,
                nullClearedProfile.fieldPermissionsNullCleared.pronunciation.first as Boolean
            ))
            pronunciationView.setEditMode(nullClearedProfile.fieldPermissionsNullCleared.pronunciation.first as Boolean)
            pronunciationView.updateUi(
                getString(R.string.bbprofile_component_provide_pronounciation),
                pronunciation,
                null,
                text,
                false,
                isSaveBtnEnabled = ::saveButtonEnable
            )
        }
    }

    /**
     * Returns false when the fragment has no activity, so in that case
     * showOfflineBarIfNotConnectedToInternet also shows the offline bar.
     */
    fun isConnectedToInternet(): Boolean {
        if (activity == null) {
            return false
        }

        return DeviceUtil.isConnectedToInternet(activity)
    }

    fun setEmailValid(valid: Boolean) {
        this.isEmailValid = valid
    }

    fun isEmailValid(): Boolean {
        return isEmailValid
    }

    /**
     * Enables the button only if the caller's flag and isFormValid are both true, so one valid
     * field cannot enable saving while another field fails.
     */
    internal fun saveButtonEnable(enabled: Boolean) {
        saveButton.isEnabled = enabled && isFormValid()
    }

    /**
     * Reads the live text of the name edit texts, not the profile, so the check reflects unsaved
     * typing. The email part passes when EmailValidator marked the address valid, or when
     * emailAddress.second is true even if the address is invalid.
     */
    fun isFormValid(): Boolean {
        val firstName =
            ProfileUtils.getEditTextItemFromSection(view = firstNameView).text.toString()
        val lastName =
            ProfileUtils.getEditTextItemFromSection(view = lastNameView).text.toString()
        return ProfileUtils.isLengthValid(
            firstName,
            1
        ) && ProfileUtils.isLengthValid(
            lastName,
            1
        ) && (isEmailValid || profile.fieldPermissionsNullCleared.emailAddress.second == true)
    }

    /**
     * Does nothing on phones. On tablets it hides the black top background, makes the save button
     * wrap its width, swaps in the tablet backgrounds and picks padding and margins by
     * orientation; onConfigurationChanged runs it again after rotation.
     */
    fun adjustTabletLayout() {
        if (DeviceUtil.isTablet(activity)) {
            basicInfoBinding.apply {
                viewTopBgBlack.visibility = View.GONE
                // -2 is the value of ViewGroup.LayoutParams.WRAP_CONTENT.
                profileComponentBasicSave.layoutParams.width = -2
                val padding = PixelUtil.getPXFromDIP(activity, 8f)
                val paddingH = PixelUtil.getPXFromDIP(activity, 50f)
                if (DeviceUtil.isPortrait(activity)) {
                    // Portrait gives the save button 50dp horizontal and 8dp vertical padding;
                    // landscape keeps 50dp but uses 4dp vertically.
                    profileComponentBasicSave.setPadding(paddingH, padding, paddingH, padding)
                } else {
                    val paddingV = PixelUtil.getPXFromDIP(activity, 4f)
                    profileComponentBasicSave.setPadding(paddingH, paddingV, paddingH, paddingV)
                }
                profileComponentMainContainer.background = resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bg)
                profileComponentLnrBasicSave.background = resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bottom_bg)
                profileComponentBasicInfoContainer.background = resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_top_bg)

                val layoutParams = profileComponentMainContainer.layoutParams as ViewGroup.MarginLayoutParams
                val margin = PixelUtil.getPXFromDIP(activity, 28f)
                // Portrait gives a 28dp margin on every side; landscape widens left and right to
                // 100dp and keeps 28dp at top and bottom.
                if (DeviceUtil.isPortrait(activity)) {
                    layoutParams.setMargins(margin, margin, margin, margin)
                } else {
                    val wMargin = PixelUtil.getPXFromDIP(activity, 100f)
                    layoutParams.setMargins(wMargin, margin, wMargin, margin)
                }
            }
        }
    }

    /**
     * Gives the submitting dialog the same content for the PREPARE and REPEAT states and routes
     * both dismissal and the primary button to dismissDialogLoading. Turning off cancel by back
     * press and by outside touch leaves those as the only ways to close it.
     */
    fun setupLoadDetailDialog() {
        // Setup prepare & repeat content
        val dialogModalHashMap =
            HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()
        dialogModalHashMap[BbKitAlertDialog.DialogState.PREPARE] =
            BbKitAlertDialog.DialogModal(
                0,
                BbKitR.array.bbkit_dialog_loading_array_prepare,
                "",
                getString(BbKitR.string.bbkit_submitting),
                "",
                0,
                0
            )
        dialogModalHashMap[BbKitAlertDialog.DialogState.REPEAT] =
            BbKitAlertDialog.DialogModal(
                0,
                BbKitR.array.bbkit_dialog_loading_array_repeat,
                "",
                getString(BbKitR.string.bbkit_submitting),
                "",
                0,
                0
            )
        mLoadDetailDialog.setDialogModalHashMap(dialogModalHashMap)
        mLoadDetailDialog.setOnDismissListener {
            dismissDialogLoading()
        }
        mLoadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
            override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                dismissDialogLoading()
            }
        })
        mLoadDetailDialog.setCancelable(false)
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * Order matters here. The profile is restored, views are bound, and showEmailBanner and
     * hintText are set before bindProfileFields reads them. Finally loadProfile requests fresh
     * data, which arrives in onProfileLoaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // After recreation, a saved profile replaces the one given to newInstance.
        savedInstanceState?.getParcelable<Profile>(KEY_STATE_DATA)?.nullCleared()?.let {
            this@BasicInformationDialog.profile = it
        }

        basicInfoBinding = ProfileComponentBottomSheetBasicInfoBinding.bind(bottomSheetView)

        // Init the view
        basicInfoBinding.let {
            offlineView = it.profileComponentFlOfflineBar
            // Asks the presenter whether the email verification banner applies; this decides
            // hintText and what the email field shows under it.
            showEmailBanner = mPresenter.shouldShowEmailVerificationBanner()
            hintText = if (showEmailBanner) {
                getString(R.string.bbprofile_component_email_hint)
            } else {
                ""
            }
            showOfflineBarIfNotConnectedToInternet()

            // A profile must have been supplied by newInstance or the saved state
            checkNotNull(profile)

            firstNameView = it.profileComponentTvItemFirstNameEdit
            lastNameView = it.profileComponentTvItemLastNameEdit
            emailView = it.profileComponentTvItemEmailEdit
            pronunciationView = it.profileComponentTvItemPronounEdit

            ProfileUtils.getEditTextItemFromSection(view = emailView)
            ProfileUtils.getEditTextItemFromSection(view = pronunciationView)

            saveButton = it.profileComponentBasicSave
            closeView =
                it.profileComponentSectionHeaderEdit.binding.profileComponentIvSectionHeaderClose
        }

        // Starts disabled; only saveButtonEnable, called from field edits and EmailValidator, can
        // turn it on.
        saveButton.isEnabled = false

        // Any text that ProfileUtils.isValidString rejects is sent as an empty string. fullName
        // joins first and last with a space and trims, so first "Ana" with an empty last gives
        // "Ana".
        saveButton.setOnClickListener {
            var valueFirst =
                ProfileUtils.getEditTextItemFromSection(view = firstNameView).text.toString()

            if (!ProfileUtils.isValidString(valueFirst)) {
                valueFirst = ""
            }

            var valueLast =
                ProfileUtils.getEditTextItemFromSection(view = lastNameView).text.toString()

            if (!ProfileUtils.isValidString(valueLast)) {
                valueLast = ""
            }

            var valueEmail =
                ProfileUtils.getEditTextItemFromSection(view = emailView).text.toString()

            if (!ProfileUtils.isValidString(valueEmail)) {
                valueEmail = ""
            }

            var valuePronoun =
                ProfileUtils.getEditTextItemFromSection(view = pronunciationView).text.toString()

            if (!ProfileUtils.isValidString(valuePronoun)) {
                valuePronoun = ""
            }
            // Sends a copy and leaves the profile field unchanged; onProfileUpdated closes the
            // sheet when the presenter calls back.
            mPresenter.updateProfile(
                profile.copy(
                    firstName = valueFirst,
                    fullName = "$valueFirst $valueLast".trim(),
                    lastName = valueLast,
                    email = valueEmail,
                    pronunciation = valuePronoun
                )
            )
        }

        closeView.setOnClickListener {
            dialog?.dismiss()
        }

        // The validator holds this dialog and, on every change to the email text, updates
        // isEmailValid, the message under the field and the save button.
        emailValidator = EmailValidator(this)
        emailView
            .binding
            .profileComponentEditTextItem
            .addTextChangedListener(emailValidator)
        bindProfileFields()
        adjustTabletLayout()
        mPresenter?.loadProfile()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustTabletLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, AppKitR.style.DialogStyle)
    }

    /**
     * While the keyboard is showing, the save row is hidden. When the keyboard hides, focus is
     * cleared from all four edit texts, which lets onProfileLoaded rebind again, and the save row
     * returns.
     */
    override fun onKeyboardVisibilityChanged(visibility: Boolean) {
        if (!visibility) {
            basicInfoBinding.let {
                it.profileComponentTvItemFirstNameEdit.binding
                    .profileComponentEditTextItem.clearFocus()
                it.profileComponentTvItemLastNameEdit.binding
                    .profileComponentEditTextItem.clearFocus()
                it.profileComponentTvItemEmailEdit.binding
                    .profileComponentEditTextItem.clearFocus()
                it.profileComponentTvItemPronounEdit.binding
                    .profileComponentEditTextItem.clearFocus()
                it.profileComponentLnrBasicSave.visibility = View.VISIBLE
            }
        } else {
            basicInfoBinding.apply {
                profileComponentLnrBasicSave.visibility = View.GONE
            }
        }
    }

    /**
     * Skips rebinding while any edit text has focus, so a late load cannot overwrite text being
     * typed. It also skips when there is no context, since bindProfileFields calls getString.
     */
    override fun onProfileLoaded(profile: Profile) {
        if (basicInfoBinding.profileComponentTvItemFirstNameEdit
                .binding
                .profileComponentEditTextItem.hasFocus() ||
            basicInfoBinding.profileComponentTvItemLastNameEdit
                .binding
                .profileComponentEditTextItem.hasFocus() ||
            basicInfoBinding.profileComponentTvItemEmailEdit
                .binding
                .profileComponentEditTextItem.hasFocus() ||
            basicInfoBinding.profileComponentTvItemPronounEdit
                .binding
                .profileComponentEditTextItem.hasFocus() ||
            context == null
        ) {
            return
        }

        this.profile = profile
        bindProfileFields()
    }

    /**
     * Posts the event on the default EventBus for other subscribers before closing the sheet.
     */
    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        EventBus.getDefault().post(eventModel)
        dismiss()
    }

    /**
     * Saves the profile field, not the text currently typed into the edit texts.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE_DATA, profile)
    }

    /**
     * Reuses a BbKitAlertDialog already registered under fragmentTag and re-applies its content
     * and listeners; otherwise it creates and shows a new one. When fragmentManager is null,
     * nothing is shown, but mLoadDetailDialog is still assigned.
     */
    override fun showDialogLoading() {
        val dialogFragment: Fragment? = fragmentManager?.findFragmentByTag(fragmentTag)

        if (dialogFragment != null && dialogFragment is BbKitAlertDialog) {
            mLoadDetailDialog = dialogFragment
            setupLoadDetailDialog()
        } else {
            mLoadDetailDialog =
                BbKitAlertDialog.createCompoundDialog(true)

            setupLoadDetailDialog()

            fragmentManager?.let { fragmentManager -> mLoadDetailDialog.show(fragmentManager, fragmentTag)
            }
        }
    }

    /**
     * The message is resolved through the application instance, so it does not depend on this
     * fragment's context.
     */
    override fun showErrorBar(errorInfo: BbKitErrorInfo) {
        errorBar?.dismiss()
        errorBar = BbKitErrorBar(
            errorInfo.style(),
            BbBaseApplication.getInstance()
                .getString(errorInfo.msgResId())
        )
        errorBar?.showFromBottom(basicInfoBinding.root)
    }

    /**
     * Shows the offline bar with a retry action that does nothing.
     */
    fun showOfflineBarIfNotConnectedToInternet() {
        if (!isConnectedToInternet()) {
            showOfflineMsg {}
        }
    }

    /**
     * Reassigns offlineView from the binding before use, so the bar always attaches to the current
     * layout's offline container.
     */
    fun showOfflineMsg(retryAction: BbKitOfflineMsgBar.OfflineRetryListener) {
        offlineView = basicInfoBinding.profileComponentFlOfflineBar
        BbKitOfflineMsgBar(
            offlineView
        ).show(
            getString(BbKitR.string.bbkit_offline_mode_default_message),
            retryAction,
            offlineView
        )
    }
}
