/*
 * Shows and edits a user's contact details (two street lines, city, state, postal code, country,
 * mobile, work and home phone, fax) inside a profile bottom sheet, and sends the changed values
 * through a presenter. The fragment is built from a Bundle holding a Profile. Once its activity
 * exists it asks the presenter for a fresh profile, and populateFields redraws every field from
 * the latest Profile. Each field's editability and visibility flags come from the profile's
 * permission arrays and are resolved into one status per field; that status decides both what is
 * shown and what is sent on save. Saving copies the baseline profile, overlays only the visible
 * fields that changed, shows a blocking loading dialog and drops incoming loads until that dialog
 * closes; a successful update is posted on the default EventBus and the sheet closes.
 */
package com.melnofen.android.profile.contactinformation.edit

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.melnofen.android.appkit.dataprovider.DataProviderManager
import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment
import com.melnofen.android.profile.ProfileDataProvider
import com.melnofen.android.profile.R
import com.melnofen.android.profile.bottomsheet.ProfileBottomSheetPresenter
import com.melnofen.android.profile.bottomsheet.ProfileUpdateEventModel
import com.melnofen.android.profile.bottomsheet.ProfileUpdateViewer
import com.melnofen.android.profile.data.Profile
import com.melnofen.android.profile.data.nullCleared
import com.melnofen.android.profile.databinding.ProfileComponentBottomSheetContactInfoBinding
import com.melnofen.android.profile.utils.ProfileUtils
import com.melnofen.android.profile.view.BbProfileSectionTextItemView
import com.melnofen.android.profile.view.SectionType
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog
import com.melnofen.mobile.android.bbkit.view.BbKitButton
import com.melnofen.mobile.android.bbkit.view.BbKitEditText
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo

import org.greenrobot.eventbus.EventBus

import unnamed.FieldStatusResolver

/**
 * Bottom-sheet fragment that is both the view for ProfileBottomSheetPresenter and its
 * ProfileUpdateViewer callback target. Lifecycle order matters here. onCreateView binds
 * contactInfoBinding, then onActivityCreated fills the fields and starts the load. Every method
 * that touches the binding or the lateinit views must therefore run after onCreateView.
 */
class ContactInformationDialog : BbProfileBottomSheetFragment<ProfileBottomSheetPresenter>(), ProfileUpdateViewer {

    /**
     * Bound in onCreateView; because it is lateinit, reading it earlier throws.
     */
    private lateinit var contactInfoBinding: ProfileComponentBottomSheetContactInfoBinding
    /**
     * Latest profile to display. newInstance sets it first; a restored state or onProfileLoaded
     * can replace it, and onSaveInstanceState saves it.
     */
    private lateinit var profile: Profile
    /**
     * Assigned inside populateFields. shouldEnableDisableSaveButton writes to it, so that callback
     * needs populateFields to have reached the save-button block.
     */
    private lateinit var saveButton: BbKitButton

    /**
     * Section rows. populateFields rebinds all of them from contactInfoBinding on every call and
     * hides any row the resolver does not mark as visible.
     */
    private lateinit var addressOneView: BbProfileSectionTextItemView
    private lateinit var addressTwoView: BbProfileSectionTextItemView
    private lateinit var cityView: BbProfileSectionTextItemView
    private lateinit var stateView: BbProfileSectionTextItemView
    private lateinit var zipView: BbProfileSectionTextItemView
    private lateinit var countryView: BbProfileSectionTextItemView
    private lateinit var mobileNumberView: BbProfileSectionTextItemView
    private lateinit var workNumberView: BbProfileSectionTextItemView
    private lateinit var homeNumberView: BbProfileSectionTextItemView
    private lateinit var faxNumberView: BbProfileSectionTextItemView

    /**
     * Edit texts taken out of the section rows. They drive the focus check in onProfileLoaded and
     * the length checks in shouldEnableDisableSaveButton.
     */
    private lateinit var addressOneField: BbKitEditText
    private lateinit var addressTwoField: BbKitEditText
    private lateinit var cityField: BbKitEditText
    private lateinit var stateField: BbKitEditText
    private lateinit var zipField: BbKitEditText
    private lateinit var mobileNumberField: BbKitEditText
    private lateinit var homeNumberField: BbKitEditText
    private lateinit var workNumberField: BbKitEditText
    private lateinit var countryField: BbKitEditText
    private lateinit var faxNumberField: BbKitEditText

    /**
     * Positional per-field flags from the profile's permissions: index 0 street 1, 1 street 2, 2
     * city, 3 state, 4 postal code, 5 country, 6 mobile, 7 work, 8 home, 9 fax. If either array
     * has fewer than ten entries, populateFields throws ArrayIndexOutOfBoundsException.
     */
    private lateinit var editabilityArray: Array<Boolean>
    private lateinit var visibilityArray: Array<Boolean>

    /**
     * Baseline for the save diff. populateFields sets it to profile, and the save click compares
     * each field's text against it.
     */
    private var currentProfile: Profile? = null

    /**
     * Fragment-manager tag that lets showDialogLoading find and reuse a loading dialog already
     * shown, instead of adding a second one.
     */
    private val dialogTag = "contact_information_tag"
    /**
     * Only showDialogLoading assigns this, so dismissDialogLoading and setupLoadDetailDialog must
     * not run before it.
     */
    private lateinit var mLoadDetailDialog: BbKitAlertDialog

    /**
     * True from the moment a save is sent until the loading dialog is dismissed. While it is true,
     * onProfileLoaded drops incoming profiles, so a load cannot overwrite the text being
     * submitted.
     */
    private var ignoreProfileUpdates = false

    companion object {
        /**
         * Bundle key that onSaveInstanceState and onActivityCreated use to carry profile across
         * recreation.
         */
        const val KEY_STATE_DATA = "current_state_data"
        /**
         * Reads the Profile stored under "profile_data". The !! throws NullPointerException when
         * the bundle lacks it, so despite the nullable return type this always returns the new
         * dialog.
         */
        fun newInstance(bundle: Bundle): ContactInformationDialog? {
            val dialog = ContactInformationDialog()
            dialog.profile = bundle.getParcelable("profile_data")!!
            return dialog
        }
    }

    /**
     * Layout inflated by the base sheet; its generated binding,
     * ProfileComponentBottomSheetContactInfoBinding, is bound in onCreateView.
     */
    override fun getBottomSheetLayout(): Int {
        return R.layout.profile_component_bottom_sheet_contact_info
    }

    override fun getMaxHeightExpanded(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Container in this layout where the base sheet places its offline bar; contactInfoBinding
     * must already be bound.
     */
    override fun attachOfflineBar(): FrameLayout {
        return contactInfoBinding.profileComponentFlOfflineBar
    }

    /**
     * Obtains the "profile" data provider from DataProviderManager and wraps it in a presenter
     * that reports back to this fragment. The cast throws ClassCastException if the registered
     * provider is not a ProfileDataProvider.
     */
    @SuppressLint("VisibleForTests")
    override fun attachPresenter(): ProfileBottomSheetPresenter {
        val presenter =
            DataProviderManager.getInstance()
                .createDataProvider("profile") as ProfileDataProvider
        return ProfileBottomSheetPresenter(this, presenter)
    }

    /**
     * When the keyboard hides, focus is cleared from all ten fields. This matters because
     * onProfileLoaded skips updates while any field has focus, so clearing focus lets the next
     * load refresh the form. The else branch yields Unit so both branches give this
     * expression-bodied override a Unit result.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) = if (!visible) {
        addressOneField.clearFocus()
        addressTwoField.clearFocus()
        cityField.clearFocus()
        stateField.clearFocus()
        zipField.clearFocus()
        countryField.clearFocus()
        mobileNumberField.clearFocus()
        homeNumberField.clearFocus()
        workNumberField.clearFocus()
        faxNumberField.clearFocus()
    } else {
        Unit
    }

    /**
     * Marks the selected phone chip by showing only its close icon. All three icons are hidden
     * first, then the one whose name matches type (ignoring case) is shown; an unrecognised type
     * leaves all three hidden.
     */
    private fun setSelectedPhoneType(type: String) {
        contactInfoBinding.profileComponentChipMobile.isCloseIconVisible = false
        contactInfoBinding.profileComponentChipHome.isCloseIconVisible = false
        contactInfoBinding.profileComponentChipWork.isCloseIconVisible = false
        if (type.equals("mobile", true)) {
            contactInfoBinding.profileComponentChipMobile.isCloseIconVisible = true
        } else if (type.equals("home", true)) {
            contactInfoBinding.profileComponentChipHome.isCloseIconVisible = true
        } else if (type.equals("work", true)) {
            contactInfoBinding.profileComponentChipWork.isCloseIconVisible = true
        }
    }

    /**
     * On recreation, restores profile from KEY_STATE_DATA, then draws the form, applies the tablet
     * layout and asks for a fresh load. The !! throws if a saved state exists without that key.
     * populateFields runs before loadProfile so the lateinit fields exist by the time
     * onProfileLoaded checks their focus.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            val savedProfile = it.getParcelable<Profile>(KEY_STATE_DATA)
            profile = savedProfile?.nullCleared()!!
        }
        populateFields()
        adjustTabletLayout()
        mPresenter?.loadProfile()
    }

    /**
     * Replaces the shown profile only when no field has focus, no save is in flight
     * (ignoreProfileUpdates is false) and the fragment still has a context. Otherwise the loaded
     * profile is dropped, not queued.
     */
    override fun onProfileLoaded(profile: Profile) {
        // Ignore any new profile loads if the user is currently typing
        if (!addressOneField.hasFocus() && !addressTwoField.hasFocus() && !cityField.hasFocus() &&
            !stateField.hasFocus() && !zipField.hasFocus() && !countryField.hasFocus() &&
            !mobileNumberField.hasFocus() && !homeNumberField.hasFocus() && !workNumberField.hasFocus() && !ignoreProfileUpdates &&
            !faxNumberField.hasFocus() && context != null
        ) {
            this.profile = profile
            populateFields()
        }
    }

    /**
     * Posts the update result on the default EventBus, then closes this sheet.
     */
    override fun onProfileUpdated(eventModel: ProfileUpdateEventModel) {
        EventBus.getDefault().post(eventModel)
        dismiss()
    }

    /**
     * Shows the error bar from the bottom of this sheet's root view when getErrorBar returns one;
     * when it returns null, nothing is shown.
     */
    override fun showErrorBar(errorInfo: BbKitErrorInfo) {
        getErrorBar(errorInfo)?.showFromBottom(contactInfoBinding.root)
    }

    /**
     * Set once the user changed the checked phone chip.
     */
    var hasChanges = false

    /**
     * Public entry that switches the visible phone row exactly as a chip tap does.
     */
    fun updateCheckedChip(checkedChipId: Int) {
        updatePhoneFieldVisibility(checkedChipId)
    }

    /**
     * Routes chip taps in the phone group through updatePhoneFieldVisibility. populateFields calls
     * this only after checking the initial chip, so on the first pass that choice does not reach
     * this listener.
     */
    private fun initChipSelect() {
        with(contactInfoBinding) {
            profileComponentChipGroupPhoneNumber.setOnCheckedChangeListener { _, checkedId ->
                updatePhoneFieldVisibility(checkedId)
            }
        }
    }

    /**
     * Shows only the phone row that matches the chip, hides the other two, then marks that chip.
     * The fax row is unaffected. An id that matches none of the three chips, such as View.NO_ID
     * when nothing is checked, changes nothing. populateFields may hide the chosen row again
     * afterwards if its resolved status is not visible.
     */
    private fun updatePhoneFieldVisibility(checkedChipId: Int) {
        when {
            checkedChipId == R.id.profile_component_chip_mobile -> {
                // mobile
                mobileNumberView.visibility = View.VISIBLE
                workNumberView.visibility = View.GONE
                homeNumberView.visibility = View.GONE
                setSelectedPhoneType("mobile")
            }
            checkedChipId == R.id.profile_component_chip_home -> {
                // home
                homeNumberView.visibility = View.VISIBLE
                mobileNumberView.visibility = View.GONE
                workNumberView.visibility = View.GONE
                setSelectedPhoneType("home")
            }
            checkedChipId == R.id.profile_component_chip_work -> {
                mobileNumberView.visibility = View.GONE
                workNumberView.visibility = View.VISIBLE
                homeNumberView.visibility = View.GONE
                setSelectedPhoneType("work")
            }
        }
    }


    /**
     * Rebuilds the whole form from profile; it runs at start and on every accepted load. It binds
     * the rows and edit texts, resolves each field's status, chooses the initial phone chip, and
     * fills or hides each row. It then wires the chip listener, the save button and the close
     * button. The save listener captures this call's statuses, so each call replaces it with one
     * that matches the latest permissions.
     */
    private fun populateFields() {
        val saveButtonContentDescription =
            getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_accessibility_textfield)

        // Snapshot used as the save diff baseline. It moves with every accepted load, so edits are
        // compared against the most recently displayed profile.
        currentProfile = profile

        with(contactInfoBinding) {
            // Setup Profile Views
            addressOneView = profileComponentTvItemAddress1Edit
            addressTwoView = profileComponentTvItemAddress2Edit
            cityView = profileComponentTvItemCityEdit
            stateView = profileComponentTvItemStateEdit
            zipView = profileComponentTvItemZipEdit
            countryView = profileComponentTvItemCountryEdit
            mobileNumberView = profileComponentTvItemMobileEdit
            homeNumberView = profileComponentTvItemHomeEdit
            workNumberView = profileComponentTvItemWorkEdit
            faxNumberView = profileComponentTvItemFaxEdit

            // Setup Profile Fields
            addressOneField = ProfileUtils.getEditTextItemFromSection(addressOneView)
            addressTwoField = ProfileUtils.getEditTextItemFromSection(addressTwoView)
            cityField = ProfileUtils.getEditTextItemFromSection(cityView)
            stateField = ProfileUtils.getEditTextItemFromSection(stateView)
            zipField = ProfileUtils.getEditTextItemFromSection(zipView)
            countryField = ProfileUtils.getEditTextItemFromSection(countryView)
            mobileNumberField = ProfileUtils.getEditTextItemFromSection(mobileNumberView)
            homeNumberField = ProfileUtils.getEditTextItemFromSection(homeNumberView)
            workNumberField = ProfileUtils.getEditTextItemFromSection(workNumberView)
            faxNumberField = ProfileUtils.getEditTextItemFromSection(faxNumberView)

            // Each header falls back to an empty string when the fragment has no context.
            val addressHeader1Text = context?.getString(R.string.bbprofile_component_provide_address_line_1) ?: ""
            val addressHeader2Text = context?.getString(R.string.bbprofile_component_provide_address_line_2) ?: ""
            val cityHeaderText = context?.getString(R.string.bbprofile_component_provide_city) ?: ""
            val stateHeaderText = context?.getString(R.string.bbprofile_component_provide_state) ?: ""
            val zipHeaderText = context?.getString(R.string.bbprofile_component_provide_postal_code) ?: ""
            val countryHeaderText = context?.getString(R.string.bbprofile_component_provide_country) ?: ""
            val mobilePhoneNumberHeaderText = context?.getString(R.string.bbprofile_component_provide_phone_number) ?: ""
            val faxHeaderText = context?.getString(R.string.bbprofile_component_provide_fax_number) ?: ""

            // nullCleared is applied before any value is read. The !! on each value below still
            // throws NullPointerException if that value is null afterwards.
            val nullCleardProfile = profile.nullCleared()
            editabilityArray = nullCleardProfile.fieldPermissionsNullCleared.contactInformationSectionFieldsEditability

            visibilityArray = nullCleardProfile.fieldPermissionsNullCleared.contactInformationSectionFieldsVisibility

            // Each resolver call takes the field's editability flag, ProfileUtils, its value and
            // its visibility flag. The resulting status is compared against View.VISIBLE both in
            // the row blocks and in the save listener.
            val addressOneVisibility = FieldStatusResolver.resolve(
                editabilityArray[0],
                ProfileUtils,
                nullCleardProfile.street1!!,
                visibilityArray[0]
            )
            val addressTwoVisibility = FieldStatusResolver.resolve(
                editabilityArray[1],
                ProfileUtils,
                nullCleardProfile.street2!!,
                visibilityArray[1]
            )
            val cityVisibility =
                FieldStatusResolver.resolve(editabilityArray[2], ProfileUtils, nullCleardProfile.city!!, visibilityArray[2])
            val stateVisibility =
                FieldStatusResolver.resolve(editabilityArray[3], ProfileUtils, nullCleardProfile.state!!, visibilityArray[3])
            val zipVisibility =
                FieldStatusResolver.resolve(editabilityArray[4], ProfileUtils, nullCleardProfile.zipCode!!, visibilityArray[4])
            val countryVisibility =
                FieldStatusResolver.resolve(editabilityArray[5], ProfileUtils, nullCleardProfile.country!!, visibilityArray[5])
            val mobilePhoneVisibility = FieldStatusResolver.resolve(
                editabilityArray[6],
                ProfileUtils,
                nullCleardProfile.mobilePhoneNumber!!,
                visibilityArray[6]
            )
            val businessPhoneVisibility = FieldStatusResolver.resolve(
                editabilityArray[7],
                ProfileUtils,
                nullCleardProfile.businessPhoneNumber!!,
                visibilityArray[7]
            )
            val homePhoneVisibility = FieldStatusResolver.resolve(
                editabilityArray[8],
                ProfileUtils,
                nullCleardProfile.homePhoneNumber!!,
                visibilityArray[8]
            )
            val faxVisibility =
                FieldStatusResolver.resolve(editabilityArray[9], ProfileUtils, nullCleardProfile.faxNumber!!, visibilityArray[9])

            // Statuses of the three phones in chip order. indexOf(0) finds the first status equal
            // to View.VISIBLE, which is 0. Example: mobile GONE, work VISIBLE and home VISIBLE
            // give index 1, so the work chip is chosen. If no phone is visible, the result is -1
            // and the mobile chip is used as a fallback; the mobile block below then hides its row
            // again. sliceArray(0..2) covers the whole three-entry array.
            val phoneEditable =
                arrayOf(mobilePhoneVisibility, businessPhoneVisibility, homePhoneVisibility)

            // Select the chip of the first visible phone number: mobile, work, home
            val firstPhoneType = when (phoneEditable.sliceArray(0..2).indexOf(0)) {
                0 -> profileComponentChipMobile
                1 -> profileComponentChipWork
                2 -> profileComponentChipHome
                else -> profileComponentChipMobile
            }

            // Checking the chip and then calling updatePhoneFieldVisibility directly keeps the
            // rows in step even on the first call, when initChipSelect has not yet attached the
            // group listener.
            firstPhoneType.isChecked = true
            firstPhoneType.isCloseIconVisible = true
            updatePhoneFieldVisibility(firstPhoneType.id)
            /* Streets */
            nullCleardProfile.street1?.let {
                // A resolver result of View.VISIBLE is the only value that shows and binds a field; any other
                // value hides its view.
                if (addressOneVisibility == View.VISIBLE) {
                    // Edit mode follows the raw editability flag, so a visible field can still be
                    // read-only. updateUi receives the header, the current value, the section type
                    // (null for plain text), the description string and
                    // shouldEnableDisableSaveButton as a callback.
                    addressOneView.setEditMode(editabilityArray[0])
                    addressOneView.updateUi(
                        addressHeader1Text,
                        it,
                        null,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    addressOneView.showHideItemDivider(false)
                } else {
                    addressOneView.visibility = View.GONE
                }
            }
            nullCleardProfile.street2?.let {
                if (addressTwoVisibility == View.VISIBLE) {
                    addressTwoView.setEditMode(editabilityArray[1])
                    addressTwoView.updateUi(
                        addressHeader2Text,
                        it,
                        null,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    addressTwoView.showHideItemDivider(false)
                } else {
                    addressTwoView.visibility = View.GONE
                }
            }
            /* Cities */
            nullCleardProfile.city?.let {
                if (cityVisibility == View.VISIBLE) {
                    cityView.setEditMode(editabilityArray[2])
                    cityView.updateUi(
                        cityHeaderText,
                        it,
                        null,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    cityView.showHideItemDivider(false)
                } else {
                    cityView.visibility = View.GONE
                }
            }

            /* States */
            nullCleardProfile.state?.let {
                if (stateVisibility == View.VISIBLE) {
                    stateView.setEditMode(editabilityArray[3])
                    stateView.updateUi(
                        stateHeaderText,
                        it,
                        null,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    stateView.showHideItemDivider(false)
                } else {
                    stateView.visibility = View.GONE
                }
            }

            /* Zip Code */
            nullCleardProfile.zipCode?.let {
                if (zipVisibility == View.VISIBLE) {
                    zipView.setEditMode(editabilityArray[4])
                    // The postal code row passes SectionType.EDITABLE_ZIP_CODE instead of null.
                    zipView.updateUi(
                        zipHeaderText,
                        it,
                        SectionType.EDITABLE_ZIP_CODE,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    zipView.showHideItemDivider(false)
                } else {
                    zipView.visibility = View.GONE
                }
            }

            /* Countries */
            nullCleardProfile.country?.let {
                if (countryVisibility == View.VISIBLE) {
                    countryView.setEditMode(editabilityArray[5])
                    countryView.updateUi(
                        countryHeaderText,
                        it,
                        null,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    countryView.showHideItemDivider(false)
                } else {
                    countryView.visibility = View.GONE
                }
            }

            /* Mobile */
            nullCleardProfile.mobilePhoneNumber?.let {
                if (mobilePhoneVisibility == View.VISIBLE) {
                    // Phone rows also show or hide their chip, so a phone the resolver hides
                    // cannot be picked in the chip group.
                    profileComponentChipMobile.visibility = View.VISIBLE
                    mobileNumberView.setEditMode(editabilityArray[6])
                    mobileNumberView.updateUi(
                        mobilePhoneNumberHeaderText,
                        it,
                        SectionType.EDITABLE_PHONE_NUMBER,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    mobileNumberView.showHideItemDivider(false)
                } else {
                    profileComponentChipMobile.visibility = View.GONE
                    mobileNumberView.visibility = View.GONE
                }
            }

            nullCleardProfile.businessPhoneNumber?.let {
                if (businessPhoneVisibility == View.VISIBLE) {
                    profileComponentChipWork.visibility = View.VISIBLE
                    workNumberView.setEditMode(editabilityArray[7])
                    workNumberView.updateUi(
                        mobilePhoneNumberHeaderText,
                        it,
                        SectionType.EDITABLE_PHONE_NUMBER,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    workNumberView.showHideItemDivider(false)
                } else {
                    profileComponentChipWork.visibility = View.GONE
                    workNumberView.visibility = View.GONE
                }
            }

            nullCleardProfile.homePhoneNumber?.let {
                if (homePhoneVisibility == View.VISIBLE) {
                    profileComponentChipHome.visibility = View.VISIBLE
                    homeNumberView.setEditMode(editabilityArray[8])
                    homeNumberView.updateUi(
                        mobilePhoneNumberHeaderText,
                        it,
                        SectionType.EDITABLE_PHONE_NUMBER,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton,
                        null
                    )
                    homeNumberView.showHideItemDivider(false)
                } else {
                    profileComponentChipHome.visibility = View.GONE
                    homeNumberView.visibility = View.GONE
                }
            }

            // Fax has no chip; it is shown or hidden on its own and the phone chips never toggle
            // it.
            nullCleardProfile.faxNumber?.let {
                if (faxVisibility == View.VISIBLE) {
                    faxNumberView.setEditMode(editabilityArray[9])
                    faxNumberView.updateUi(
                        faxHeaderText,
                        it,
                        SectionType.EDITABLE_FAX_NUMBER,
                        saveButtonContentDescription,
                        false,
                        this@ContactInformationDialog::shouldEnableDisableSaveButton, null
                    )
                    faxNumberView.showHideItemDivider(false)
                } else {
                    faxNumberView.visibility = View.GONE
                }
            }

            // Attached after the initial chip is checked; each later call replaces the previous
            // listener.
            initChipSelect()

            profileComponentContactSave.profileComponentSaveButton.apply {
                saveButton = this
                // Enabled on every rebuild. After that, shouldEnableDisableSaveButton disables it
                // whenever an edit fails a length check.
                isEnabled = true
                setOnClickListener {
                    // The loading dialog appears before the request is sent; its later dismissal
                    // clears ignoreProfileUpdates.
                    showDialogLoading()
                    // The update sends the whole profile, so it starts as a copy of the
                    // currentProfile baseline; only fields whose text differs are set below.
                    val contactInformation = currentProfile?.copy() ?: Profile()

                    // Text is read from the live edit texts at click time. Hidden rows are read
                    // too, but the checks below ignore them.
                    val streetOne = ProfileUtils.getEditTextItemFromSection(addressOneView).text.toString()
                    val streetTwo = ProfileUtils.getEditTextItemFromSection(addressTwoView).text.toString()
                    val city = ProfileUtils.getEditTextItemFromSection(cityView).text.toString()
                    val state = ProfileUtils.getEditTextItemFromSection(stateView).text.toString()
                    val zip = ProfileUtils.getEditTextItemFromSection(zipView).text.toString()
                    val country = ProfileUtils.getEditTextItemFromSection(countryView).text.toString()
                    val mobilePhone = ProfileUtils.getEditTextItemFromSection(mobileNumberView).text.toString()
                    val businessPhone = ProfileUtils.getEditTextItemFromSection(workNumberView).text.toString()
                    val homePhone = ProfileUtils.getEditTextItemFromSection(homeNumberView).text.toString()
                    val fax = ProfileUtils.getEditTextItemFromSection(faxNumberView).text.toString()

                    // A field is sent only when its row is visible and its text differs from the
                    // baseline. String?.equals returns false when a null baseline is compared with
                    // any text, so a null stored value always counts as changed. Example: with
                    // baseline city "Lyon", the text "Lyon" keeps the copied value, while "Paris"
                    // sets city to "Paris".
                    if (addressOneVisibility == View.VISIBLE && !currentProfile?.street1.equals(streetOne)) {
                        contactInformation.street1 = streetOne
                    }
                    if (addressTwoVisibility == View.VISIBLE && !currentProfile?.street2.equals(streetTwo)) {
                        contactInformation.street2 = streetTwo
                    }
                    if (cityVisibility == View.VISIBLE && !currentProfile?.city.equals(city)) {
                        contactInformation.city = city
                    }
                    if (stateVisibility == View.VISIBLE && !currentProfile?.state.equals(state)) {
                        contactInformation.state = state
                    }
                    if (zipVisibility == View.VISIBLE && !currentProfile?.zipCode.equals(zip)) {
                        contactInformation.zipCode = zip
                    }
                    if (countryVisibility == View.VISIBLE && !currentProfile?.country.equals(country)) {
                        contactInformation.country = country
                    }
                    if (mobilePhoneVisibility == View.VISIBLE && !currentProfile?.mobilePhoneNumber.equals(mobilePhone)) {
                        contactInformation.mobilePhoneNumber = mobilePhone
                    }
                    if (businessPhoneVisibility == View.VISIBLE && !currentProfile?.businessPhoneNumber.equals(businessPhone)) {
                        contactInformation.businessPhoneNumber = businessPhone
                    }
                    if (homePhoneVisibility == View.VISIBLE && !currentProfile?.homePhoneNumber.equals(homePhone)) {
                        contactInformation.homePhoneNumber = homePhone
                    }
                    if (faxVisibility == View.VISIBLE && !currentProfile?.faxNumber.equals(fax)) {
                        contactInformation.faxNumber = fax
                    }
                    // Set before calling the presenter, so any load that arrives during the
                    // request is skipped in onProfileLoaded.
                    ignoreProfileUpdates = true
                    mPresenter?.updateProfile(contactInformation)
                }
            }

            // The close icon in the section header dismisses the sheet without saving.
            profileComponentSectionHeaderEdit.binding.profileComponentIvSectionHeaderClose.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Callback passed to every row's updateUi. The button is enabled only when isEdited is true
     * and every field checked here passes ProfileUtils.isLengthValid. Postal code, the three
     * phones and fax use a 50-character limit; the others use isLengthValid's default. Any failed
     * check, or isEdited being false, disables it.
     */
    override fun shouldEnableDisableSaveButton(isEdited: Boolean) {
        val isAddressValid = ProfileUtils.isLengthValid(addressOneField.text.toString())
                && ProfileUtils.isLengthValid(addressTwoField.text.toString())
        val isStateValid = ProfileUtils.isLengthValid(stateField.text.toString())
        val isZipValid = ProfileUtils.isLengthValid(zipField.text.toString(), maxLength = 50)
        val isCountryValid = ProfileUtils.isLengthValid(countryField.text.toString())
        val isMobileNumberValid = ProfileUtils.isLengthValid(mobileNumberField.text.toString(), maxLength = 50)
        val isHomeNumberValid = ProfileUtils.isLengthValid(homeNumberField.text.toString(), maxLength = 50)
        val isWorkNumberValid = ProfileUtils.isLengthValid(workNumberField.text.toString(), maxLength = 50)
        val isFaxNumberValid = ProfileUtils.isLengthValid(faxNumberField.text.toString(), maxLength = 50)

        if (isEdited && isAddressValid && isStateValid && isZipValid && isCountryValid && isMobileNumberValid && isHomeNumberValid && isWorkNumberValid && isFaxNumberValid) {
            saveButton.isEnabled = isEdited
        } else {
            saveButton.isEnabled = false
        }
    }

    /**
     * Applies tablet-only styling; on other devices nothing changes. It runs at start and on each
     * configuration change, so the orientation-specific spacing is recomputed each time.
     */
    private fun adjustTabletLayout() {
        if (DeviceUtil.isTablet(activity)) {
            contactInfoBinding.viewTopBgBlack.visibility = View.GONE

            with(contactInfoBinding.profileComponentContactSave.profileComponentSaveButton) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                // Sizes given in dip are converted by PixelUtil. Portrait uses 50 side and 8
                // top/bottom padding; landscape keeps 50 at the sides with 4 at top and bottom.
                val paddingY = PixelUtil.getPXFromDIP(activity, 8f)
                val paddingX = PixelUtil.getPXFromDIP(activity, 50f)
                if (DeviceUtil.isPortrait(activity)) {
                    setPadding(paddingX, paddingY, paddingX, paddingY)
                } else {
                    val paddingLandscapeY = PixelUtil.getPXFromDIP(activity, 4f)
                    setPadding(paddingX, paddingLandscapeY, paddingX, paddingLandscapeY)
                }
            }

            contactInfoBinding.profileComponentMainContainer.background =
                resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bg)
            contactInfoBinding.profileComponentContactSave.profileComponentBottomButtonContainer.background =
                resources.getDrawable(R.drawable.profile_component_bottom_sheet_tablet_bottom_bg)

            // The cast throws ClassCastException if the container's layout params are not
            // MarginLayoutParams. Portrait uses 28 dip margins on every side; landscape uses 100
            // dip left and right with 28 dip top and bottom.
            val params =
                contactInfoBinding.profileComponentMainContainer.layoutParams as ViewGroup.MarginLayoutParams
            val margin = PixelUtil.getPXFromDIP(activity, 28f)
            if (DeviceUtil.isPortrait(activity)) {
                params.setMargins(margin, margin, margin, margin)
            } else {
                val landscapeMargin = PixelUtil.getPXFromDIP(activity, 100f)
                params.setMargins(landscapeMargin, margin, landscapeMargin, margin)
            }
        }
    }

    /**
     * Configures mLoadDetailDialog. The PREPARE and REPEAT states both show the submitting text,
     * each with its own loading array. This runs for both a reused and a new dialog, so the
     * listeners point at this fragment instance. Dismissal clears ignoreProfileUpdates, the
     * primary button closes the dialog, and it cannot be cancelled by back or by tapping outside.
     */
    private fun setupLoadDetailDialog() {
        val dialogModelHashMap = HashMap<BbKitAlertDialog.DialogState, BbKitAlertDialog.DialogModal>()
        dialogModelHashMap[BbKitAlertDialog.DialogState.PREPARE] = BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_prepare,
            "",
            getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting),
            "",
            0,
            0
        )

        dialogModelHashMap[BbKitAlertDialog.DialogState.REPEAT] = BbKitAlertDialog.DialogModal(
            0,
            com.melnofen.mobile.android.bbkit.R.array.bbkit_dialog_loading_array_repeat,
            "",
            getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_submitting),
            "",
            0,
            0
        )
        mLoadDetailDialog.setDialogModalHashMap(dialogModelHashMap)
        mLoadDetailDialog.setOnDismissListener {
            ignoreProfileUpdates = false
            dismissDialogLoading()
        }
        mLoadDetailDialog.setAlertDialogListener(object : BbKitAlertDialog.AlertDialogListenerAdapter() {
            override fun onTapPrimaryButton(alertDialog: BbKitAlertDialog) {
                dismissDialogLoading()
            }
        })
        mLoadDetailDialog.isCancelable = false
        mLoadDetailDialog.setCanceledOnTouchOutside(false)
    }

    /**
     * showDialogLoading must have run first. dismissAllowingStateLoss lets the call go ahead even
     * after the state has been saved.
     */
    override fun dismissDialogLoading() {
        mLoadDetailDialog.dismissAllowingStateLoss()
    }

    /**
     * Looks up the loading dialog by dialogTag first, so a dialog already in the fragment manager
     * (for example after recreation) is reused and reconfigured instead of adding another. Only a
     * newly created dialog is shown, and only when fragmentManager is non-null.
     */
    override fun showDialogLoading() {
        val fm = fragmentManager
        val loadingDialog = fm?.findFragmentByTag(dialogTag)
        if (loadingDialog != null && loadingDialog is BbKitAlertDialog) {
            mLoadDetailDialog = loadingDialog
            setupLoadDetailDialog()
        } else {
            mLoadDetailDialog = BbKitAlertDialog.createCompoundDialog(true)
            setupLoadDetailDialog()
            fragmentManager?.let {
                mLoadDetailDialog.show(it, dialogTag)
            }
        }
    }

    /**
     * Re-applies tablet sizing for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustTabletLayout()
    }

    /**
     * Saves the last displayed profile, not the text in the fields; onActivityCreated restores it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_STATE_DATA, profile)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the app's DialogStyle with STYLE_NORMAL before the view is created.
        this.setStyle(DialogFragment.STYLE_NORMAL, com.melnofen.android.appkit.R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds to the view from getBottomSheetView before calling super. Every later use of
        // contactInfoBinding depends on this running first.
        contactInfoBinding = ProfileComponentBottomSheetContactInfoBinding.bind(getBottomSheetView())
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
